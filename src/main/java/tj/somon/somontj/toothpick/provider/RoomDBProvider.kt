package tj.somon.somontj.toothpick.provider

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import tj.somon.somontj.model.data.room.RoomAppDatabase

class RoomDBProvider @Inject constructor(private val context: Context) : Provider<RoomAppDatabase> {

    override fun get(): RoomAppDatabase {
        // Every get() delegates to RoomAppDatabase.build; this provider keeps no instance itself.
        return RoomAppDatabase.build(context)
    }
}
