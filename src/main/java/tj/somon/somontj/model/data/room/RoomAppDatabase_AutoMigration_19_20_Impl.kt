/*
 * Moves the schema version from 19 to 20 without running any SQL on the connection.
 */
package tj.somon.somontj.model.data.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class RoomAppDatabase_AutoMigration_19_20_Impl : Migration(19, 20) {

    override fun migrate(connection: SQLiteConnection) {
    }
}
