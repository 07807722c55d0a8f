/*
 * Creates one RoomAppDatabase per component from the Context and exposes its DAOs as singletons,
 * each taken from that same database instance. Because every DAO provider depends on get(), the
 * database is built when the first DAO is requested.
 */
package tj.somon.somontj.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tj.somon.somontj.model.data.room.RoomAppDatabase

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun get(context: Context) = RoomAppDatabase.build(context)

    @Singleton
    @Provides
    fun provideCategoryDao(db: RoomAppDatabase) = db.categoryDao()

    @Singleton
    @Provides
    fun provideLiteAdDao(db: RoomAppDatabase) = db.liteAdDao()

    @Singleton
    @Provides
    fun provideCityDao(db: RoomAppDatabase) = db.cityDao()

    @Singleton
    @Provides
    fun provideDistrictDao(db: RoomAppDatabase) = db.districtDao()

    @Singleton
    @Provides
    fun provideLiteCategoryDao(db: RoomAppDatabase) = db.liteCategoryDao()
}
