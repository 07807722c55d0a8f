package tj.somon.somontj.toothpick.provider

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import tj.somon.somontj.model.data.room.AppDatabase

class RoomDBProvider @Inject constructor(private val context: Context) : Provider<AppDatabase> {

    override fun get(): AppDatabase {
        // Every get() delegates to AppDatabase.build; this provider keeps no instance itself.
        return AppDatabase.build(context)
    }
}
