/*
 * Moves the app database from schema 14 straight to 17 in a single step. It adds a flag column to
 * category, then rebuilds lite_ad by creating a replacement table, copying the rows, dropping the
 * old table and renaming the new one. It then recreates the order/id index and finally hands the
 * connection to the spec's onPostMigrate hook. The statements depend on each other and must run in
 * this order.
 */
package tj.somon.somontj.model.data.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class RoomAppDatabase_AutoMigration_14_17_Impl : Migration(14, 17) {

    /**
     * Spec from RoomAppDatabase for this step, created once per migration object and used only
     * after all SQL below has run.
     */
    private val callback: AutoMigrationSpec = RoomAppDatabase.AutoMigrationSpec_14_17()

    override fun migrate(connection: SQLiteConnection) {
        // Existing category rows take the DEFAULT value, which is what allows a NOT NULL column to
        // be added to a table that already holds rows.
        connection.execSQL("ALTER TABLE `category` ADD COLUMN `collect_vins_enabled` INTEGER NOT NULL DEFAULT false")
        // Replacement table keyed on internalKey, built under a temporary name because SQLite's
        // ALTER TABLE cannot change a table's primary key in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_lite_ad` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `currency_id` INTEGER, `startPrice` TEXT, `priceDescription` TEXT NOT NULL, `inTop` INTEGER, `inPremium` INTEGER, `allImages` TEXT NOT NULL, `attrsVisible` TEXT, `inFavorite` INTEGER NOT NULL, `thumbUrl` TEXT, `imgCount` INTEGER, `cityId` INTEGER NOT NULL, `templatedTitle` TEXT, `freeStuff` INTEGER NOT NULL, `phoneHide` INTEGER NOT NULL, `districtIds` TEXT NOT NULL, `raised` INTEGER, `created` INTEGER NOT NULL, `coordinates` TEXT, `creditType` TEXT, `creditAttrs` TEXT, `creditLink` TEXT, `cloudinaryVideo` TEXT, `flatplan` INTEGER NOT NULL, `isCarcheck` INTEGER NOT NULL, `whatsapp` TEXT, `disallowChat` INTEGER NOT NULL, `virtualTourLink` TEXT, `isFromPrice` INTEGER NOT NULL, `videoLink` TEXT, `recombeeSource` TEXT, `viewType` TEXT, `labels` TEXT, `internalKey` TEXT NOT NULL, `listId` TEXT, `order` INTEGER, `top` INTEGER, `premium` INTEGER, `viewed` INTEGER, `favorite` INTEGER, `newAd` INTEGER, `city` TEXT, `districts` TEXT, `user_id` INTEGER NOT NULL, `user_phone` TEXT, `user_name` TEXT NOT NULL, `user_joined` INTEGER NOT NULL, `user_hasEmail` INTEGER NOT NULL, `user_verified` INTEGER NOT NULL, `user_accountType` TEXT, `user_logo` TEXT, `user_companyName` TEXT, `user_legalName` TEXT, `user_website` TEXT, `user_contactPhone` TEXT, `user_customFields` TEXT NOT NULL, `user_cardHeaderColour` TEXT, PRIMARY KEY(`internalKey`))")
        // Copies the columns shared with the old table. labels is left out of both lists, so
        // copied rows get NULL there. A repeated internalKey, or a NULL in any column that is NOT
        // NULL here, makes this insert fail and the migration throw.
        connection.execSQL("INSERT INTO `_new_lite_ad` (`id`,`categoryId`,`title`,`price`,`currency_id`,`startPrice`,`priceDescription`,`inTop`,`inPremium`,`allImages`,`attrsVisible`,`inFavorite`,`thumbUrl`,`imgCount`,`cityId`,`templatedTitle`,`freeStuff`,`phoneHide`,`districtIds`,`raised`,`created`,`coordinates`,`creditType`,`creditAttrs`,`creditLink`,`cloudinaryVideo`,`flatplan`,`isCarcheck`,`whatsapp`,`disallowChat`,`virtualTourLink`,`isFromPrice`,`videoLink`,`recombeeSource`,`viewType`,`internalKey`,`listId`,`order`,`top`,`premium`,`viewed`,`favorite`,`newAd`,`city`,`districts`,`user_id`,`user_phone`,`user_name`,`user_joined`,`user_hasEmail`,`user_verified`,`user_accountType`,`user_logo`,`user_companyName`,`user_legalName`,`user_website`,`user_contactPhone`,`user_customFields`,`user_cardHeaderColour`) SELECT `id`,`categoryId`,`title`,`price`,`currency_id`,`startPrice`,`priceDescription`,`inTop`,`inPremium`,`allImages`,`attrsVisible`,`inFavorite`,`thumbUrl`,`imgCount`,`cityId`,`templatedTitle`,`freeStuff`,`phoneHide`,`districtIds`,`raised`,`created`,`coordinates`,`creditType`,`creditAttrs`,`creditLink`,`cloudinaryVideo`,`flatplan`,`isCarcheck`,`whatsapp`,`disallowChat`,`virtualTourLink`,`isFromPrice`,`videoLink`,`recombeeSource`,`viewType`,`internalKey`,`listId`,`order`,`top`,`premium`,`viewed`,`favorite`,`newAd`,`city`,`districts`,`user_id`,`user_phone`,`user_name`,`user_joined`,`user_hasEmail`,`user_verified`,`user_accountType`,`user_logo`,`user_companyName`,`user_legalName`,`user_website`,`user_contactPhone`,`user_customFields`,`user_cardHeaderColour` FROM `lite_ad`")
        // Dropped only after the copy so no rows are lost; any indexes on the old table go with
        // it.
        connection.execSQL("DROP TABLE `lite_ad`")
        // Gives the rebuilt table the name the rest of the schema refers to.
        connection.execSQL("ALTER TABLE `_new_lite_ad` RENAME TO `lite_ad`")
        // Created after the rename so the index is attached to the final lite_ad table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lite_ad_order_id` ON `lite_ad` (`order`, `id`)")
        // Runs last, once the schema already has its version 17 shape.
        callback.onPostMigrate(connection)
    }
}
