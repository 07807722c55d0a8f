package tj.somon.somontj.model.data.room

import androidx.room.RoomDatabase
import tj.somon.somontj.model.repository.categories.CategoryDao

/**
 * The earlier category-only database (schema version 4), implemented by AppDatabase_Impl; the app
 * itself opens the newer app-wide database.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao
}
