/*
 * Moves the schema from 18 to 19 by adding a nullable logo column to category. Existing rows read
 * NULL for it.
 */
package tj.somon.somontj.model.data.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class RoomAppDatabase_AutoMigration_18_19_Impl : Migration(18, 19) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `category` ADD COLUMN `logo` TEXT DEFAULT NULL")
    }
}
