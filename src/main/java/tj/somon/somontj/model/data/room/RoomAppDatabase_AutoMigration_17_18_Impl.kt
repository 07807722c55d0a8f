/*
 * Moves the schema from 17 to 18 by adding two nullable columns to lite_ad in place. Existing rows
 * get NULL in both, so no table rebuild is needed.
 */
package tj.somon.somontj.model.data.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class RoomAppDatabase_AutoMigration_17_18_Impl : Migration(17, 18) {

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `lite_ad` ADD COLUMN `user_emongolia_isEmongoliaVerify` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `lite_ad` ADD COLUMN `user_emongolia_verificationMessage` TEXT DEFAULT NULL")
    }
}
