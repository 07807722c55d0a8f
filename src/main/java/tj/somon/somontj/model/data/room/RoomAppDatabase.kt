/*
 * Defines the app's Room SQLite database, stored in a file named "classified". It lists five
 * entity tables, gives one DAO accessor per table, and holds a chain of hand-written schema
 * migrations plus one declared auto migration. build() opens the database by passing the
 * migrations() array to Room's builder. When an older file is opened, Room chains the migrations
 * whose from/to versions lead up to the declared version. Many earlier migrations alter a table,
 * empty a cached table, and call clearOkHttpUrlCache() and ServerTimeProvider.clearTreeTime in the
 * same step, so stored rows and stored HTTP responses are discarded together.
 */
package tj.somon.somontj.model.data.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syverix.core.network.providers.ServerTimeProvider
import java.io.File
import okhttp3.Cache
import tj.somon.somontj.Application
import tj.somon.somontj.Environment
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote
import tj.somon.somontj.model.data.server.response.LiteAdRemote
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.repository.categories.CategoryDao
import tj.somon.somontj.model.repository.categories.LiteAdDao
import tj.somon.somontj.model.repository.categories.LiteCategoryDao
import tj.somon.somontj.model.repository.city.CityDao
import tj.somon.somontj.model.repository.city.DistrictDao

/**
 * Room checks the on-disk schema against these entities when the database opens, and the version
 * is the number that the migration chain must reach. The auto migration from 14 to 17 has Room
 * generate its SQL by comparing the exported schemas of those two versions, with the spec class
 * naming the columns to drop.
 */
@Database(
        entities = [
            CategoryEntity::class,
            LiteAdRemote::class,
            LiteCategoryRemote::class,
            CityRemote::class,
            DistrictRemote::class
        ],
        version = 21,
        autoMigrations = [
            AutoMigration(from = 14, to = 17, spec = RoomAppDatabase.AutoMigrationSpec_14_17::class)
        ],
)
/**
 * Room applies the conversion methods of Converters to every entity and DAO in this database
 * wherever a field type has no direct SQLite column type.
 */
@TypeConverters(Converters::class)
abstract class RoomAppDatabase : RoomDatabase() {

    /**
     * Room generates the bodies of these abstract accessors, and each one returns the DAO for one
     * of the entity tables.
     */
    abstract fun categoryDao(): CategoryDao
    abstract fun liteCategoryDao(): LiteCategoryDao
    abstract fun liteAdDao(): LiteAdDao
    abstract fun cityDao(): CityDao
    abstract fun districtDao(): DistrictDao
    /**
     * Room's auto migration cannot infer a removed column by itself and needs it named here. These
     * two annotations make the 14 to 17 step drop region from cities and sliderImages from
     * districts.
     */
    @DeleteColumn(tableName = "cities", columnName = "region")
    @DeleteColumn(tableName = "districts", columnName = "sliderImages")
    class AutoMigrationSpec_14_17 : AutoMigrationSpec

    companion object {
        /**
         * Adds three integer flag columns to category, then empties category. SQLite accepts ADD
         * COLUMN with NOT NULL only when a non-null DEFAULT is given, so every column here carries
         * DEFAULT (0).
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The column changes, the row deletion and the cache clearing happen while this
                // transaction is open, and the transaction commits only because
                // setTransactionSuccessful runs before endTransaction.
                db.beginTransaction()
                val supportedRubrics = listOf("is_delivery_rubric",
                        "is_virtual_tour_rubric",
                        "is_shop_delivery_rubric")
                // SQLite's ALTER TABLE adds one column per statement, so the code issues one ADD
                // COLUMN for each name in the list.
                supportedRubrics.forEach { rubric ->
                    db.execSQL("ALTER TABLE category ADD COLUMN $rubric INTEGER NOT NULL DEFAULT (0)")
                }
                // After this delete, no existing row keeps the default 0 in the new columns.
                // Clearing the HTTP cache in the same step means a later request cannot be
                // answered from a stored response.
                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Follows the same pattern as the step from 1 to 2, but adds a single flag column before
         * emptying category and clearing the caches.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                db.execSQL("ALTER TABLE category ADD COLUMN is_floor_plan_enable INTEGER NOT NULL DEFAULT (0)")
                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Adds two flag columns through the same loop as the step from 1 to 2, then empties
         * category and clears the caches.
         */
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                val supportedRubrics = listOf("can_phone_hide",
                        "cloudinary_video_enabled")
                supportedRubrics.forEach { rubric ->
                    db.execSQL("ALTER TABLE category ADD COLUMN $rubric INTEGER NOT NULL DEFAULT (0)")
                }
                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Adds one flag column with default 0, then empties category and clears the caches.
         */
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                db.execSQL("ALTER TABLE category ADD COLUMN imei_check_enabled INTEGER NOT NULL DEFAULT (0)")
                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Creates four new tables: lite_category, lite_ad, cities and districts. No rows exist
         * yet, so nothing is deleted. The HTTP cache and clearTreeTime are still cleared.
         */
        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {

            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                // lite_category is keyed by id, and its image is held either as imageUrl or as
                // imageRes, both nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS lite_category (`id` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, `imageUrl` TEXT, `imageRes` INTEGER, " +
                        "`server_order` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                // The primary key is internalKey, not id, so the same ad id can appear in several
                // rows as long as their internalKey values differ. The user_ prefix groups the
                // columns that hold the ad owner's fields.
                db.execSQL("CREATE TABLE IF NOT EXISTS lite_ad (`id` INTEGER NOT NULL, " +
                        "`categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                        "`price` TEXT NOT NULL, `startPrice` TEXT, `priceDescription` TEXT NOT NULL, " +
                        "`inTop` INTEGER NOT NULL, `inPremium` INTEGER NOT NULL, `allImages` TEXT NOT NULL, " +
                        "`inFavorite` INTEGER NOT NULL, `thumbUrl` TEXT, `imgCount` INTEGER, " +
                        "`cityId` INTEGER NOT NULL, `templatedTitle` TEXT, `freeStuff` INTEGER NOT NULL, " +
                        "`phoneHide` INTEGER NOT NULL, `districtIds` TEXT NOT NULL, " +
                        "`raised` INTEGER, `created` INTEGER NOT NULL, `coordinates` TEXT, " +
                        "`creditType` TEXT, `creditAttrs` TEXT, `creditLink` TEXT, " +
                        "`cloudinaryVideo` TEXT, `flatplan` INTEGER NOT NULL, " +
                        "`imeiChecked` INTEGER NOT NULL, `isCarcheck` INTEGER NOT NULL, " +
                        "`whatsapp` TEXT, `disallowChat` INTEGER NOT NULL, " +
                        "`hasOnlineViewing` INTEGER NOT NULL, `hasCarcheckReport` INTEGER NOT NULL, " +
                        "`delivery` INTEGER NOT NULL, `virtualTourLink` TEXT, " +
                        "`newInStockLabel` INTEGER NOT NULL, `newToOrderLabel` INTEGER NOT NULL, " +
                        "`isFromPrice` INTEGER NOT NULL, `videoLink` TEXT, " +
                        "`internalKey` TEXT NOT NULL, `listId` TEXT, `order` INTEGER, " +
                        "`top` INTEGER, `premium` INTEGER, `viewed` INTEGER, `favorite` INTEGER, " +
                        "`newAd` INTEGER, `city` TEXT, `districts` TEXT, `user_id` INTEGER NOT NULL, " +
                        "`user_phone` TEXT, `user_name` TEXT NOT NULL," +
                        " `user_joined` INTEGER NOT NULL, `user_hasEmail` INTEGER NOT NULL, " +
                        "`user_verified` INTEGER NOT NULL, `user_accountType` TEXT," +
                        " `user_logo` TEXT, `user_companyName` TEXT, `user_legalName` TEXT, " +
                        "`user_website` TEXT, `user_contactPhone` TEXT, " +
                        "`user_customFields` TEXT NOT NULL, PRIMARY KEY(`internalKey`))")

                // The composite index orders by `order` first and then by id, so queries that sort
                // on order with id as a tie-breaker can read it in index order.
                db.execSQL("CREATE INDEX index_lite_ad_order_id ON  lite_ad(`order`, id)")

                // cities is keyed by id, and serverOrder holds the sort position supplied for each
                // row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL," +
                        " `name` TEXT NOT NULL, `slug` TEXT NOT NULL, " +
                        "`coordinates` TEXT, `serverOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                // Indexes serverOrder so that city lists sorted by that column need no separate
                // sort step.
                db.execSQL("CREATE INDEX index_cities_serverOrder ON  cities(serverOrder)")

                // districts links to a city through cityId but gets no index here. serverOrder is
                // added to this table later, in the step from 13 to 14.
                db.execSQL("CREATE TABLE IF NOT EXISTS `districts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `codes` TEXT, `coordinates` TEXT, `cityId` INTEGER NOT NULL, PRIMARY KEY(`id`))")

                // The four tables are new, so only the caches are cleared and no DELETE is needed.
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Adds exchange_possible to category with default 0, then empties category and clears the
         * caches.
         */
        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                db.execSQL("ALTER TABLE category ADD COLUMN exchange_possible INTEGER NOT NULL DEFAULT (0)")
                db.execSQL("DELETE FROM category")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * Changes both tables but empties only lite_ad. Existing category rows are kept and read 0
         * in show_other_regions_adverts. currency_id is nullable, so it needs no default.
         */
        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.beginTransaction()
                db.execSQL("ALTER TABLE category ADD COLUMN show_other_regions_adverts INTEGER NOT NULL DEFAULT (0)")
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN currency_id INTEGER")
                db.execSQL("DELETE FROM lite_ad")
                clearOkHttpUrlCache()
                ServerTimeProvider.clearTreeTime(Application.instance)
                db.setTransactionSuccessful()
                db.endTransaction()
            }
        }

        /**
         * From here on, each step is a single ALTER statement with no explicit transaction and no
         * cache clearing. Existing rows keep their data and read NULL in this nullable column.
         */
        private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN user_cardHeaderColour TEXT")
            }
        }

        /**
         * Existing category rows stay in place and read 0 in panorama_enabled until they are
         * rewritten.
         */
        private val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE category ADD COLUMN panorama_enabled INTEGER NOT NULL DEFAULT (0)")
            }
        }

        /**
         * Adds a nullable TEXT column, so existing ads read NULL for recombeeSource.
         */
        private val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN recombeeSource TEXT")
            }
        }

        /**
         * Adds nullable viewType to lite_ad, and existing rows read NULL.
         */
        private val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN viewType TEXT")
            }
        }

        /**
         * Adds nullable attrsVisible to lite_ad, and existing rows read NULL.
         */
        private val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN attrsVisible TEXT")
            }
        }

        /**
         * Every existing district gets serverOrder 0, so their relative order is undefined until
         * the rows are rewritten.
         */
        private val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE districts ADD COLUMN serverOrder INTEGER NOT NULL DEFAULT (0)")
            }
        }

        /**
         * Adds columns to two tables in one step: collect_vins_enabled to category with default 0,
         * and nullable labels to lite_ad.
         */
        private val MIGRATION_14_15: Migration = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE category ADD COLUMN collect_vins_enabled INTEGER NOT NULL DEFAULT (0)")
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN labels TEXT")
            }
        }

        // Rebuilds lite_ad with only the columns that are still in use
        private val MIGRATION_15_16: Migration = object : Migration(15, 16) {
            // The new shape is built by copying rows into a new table, because SQLite on older
            // platform versions cannot drop a column in place.
            override fun migrate(db: SupportSQLiteDatabase) {
                // This column list defines the new lite_ad. Compared with the previous table it
                // leaves out eight columns: imeiChecked, hasOnlineViewing, hasCarcheckReport,
                // delivery, newInStockLabel, newToOrderLabel, currency_id and
                // user_cardHeaderColour.
                db.execSQL(
                        """
                    CREATE TABLE IF NOT EXISTS temp_lite_ad (
                        `id` INTEGER NOT NULL,
                        `categoryId` INTEGER NOT NULL,
                        `title` TEXT NOT NULL,
                        `price` TEXT NOT NULL,
                        `startPrice` TEXT,
                        `priceDescription` TEXT NOT NULL,
                        `inTop` INTEGER NOT NULL,
                        `inPremium` INTEGER NOT NULL,
                        `allImages` TEXT NOT NULL,
                        `attrsVisible` TEXT,
                        `inFavorite` INTEGER NOT NULL,
                        `thumbUrl` TEXT,
                        `imgCount` INTEGER,
                        `cityId` INTEGER NOT NULL,
                        `templatedTitle` TEXT,
                        `freeStuff` INTEGER NOT NULL,
                        `phoneHide` INTEGER NOT NULL,
                        `districtIds` TEXT NOT NULL,
                        `raised` INTEGER,
                        `created` INTEGER NOT NULL,
                        `coordinates` TEXT,
                        `user_id` INTEGER NOT NULL,
                        `user_phone` TEXT,
                        `user_name` TEXT NOT NULL,
                        `user_joined` INTEGER NOT NULL,
                        `user_hasEmail` INTEGER NOT NULL,
                        `user_verified` INTEGER NOT NULL,
                        `user_accountType` TEXT,
                        `user_logo` TEXT,
                        `user_companyName` TEXT,
                        `user_legalName` TEXT,
                        `user_website` TEXT,
                        `user_contactPhone` TEXT,
                        `user_customFields` TEXT NOT NULL,
                        `creditType` TEXT,
                        `creditAttrs` TEXT,
                        `creditLink` TEXT,
                        `cloudinaryVideo` TEXT,
                        `flatplan` INTEGER NOT NULL,
                        `isCarcheck` INTEGER NOT NULL,
                        `whatsapp` TEXT,
                        `disallowChat` INTEGER NOT NULL,
                        `virtualTourLink` TEXT,
                        `isFromPrice` INTEGER NOT NULL,
                        `videoLink` TEXT,
                        `recombeeSource` TEXT,
                        `viewType` TEXT,
                        `labels` TEXT,
                        `internalKey` TEXT NOT NULL,
                        `listId` TEXT,
                        `order` INTEGER,
                        `top` INTEGER,
                        `premium` INTEGER,
                        `viewed` INTEGER,
                        `favorite` INTEGER,
                        `newAd` INTEGER,
                        `city` TEXT,
                        `districts` TEXT,
                        PRIMARY KEY(`internalKey`)
                    )
                    """.trimIndent()
                )

                // INSERT ... SELECT matches columns by position, not by name. The two lists must
                // therefore stay identical in order, or values land in the wrong columns.
                db.execSQL(
                        """
                    INSERT INTO temp_lite_ad (
                        `id`, `categoryId`, `title`, `price`, `startPrice`, `priceDescription`, `inTop`, `inPremium`,
                        `allImages`, `attrsVisible`, `inFavorite`, `thumbUrl`, `imgCount`, `cityId`, `templatedTitle`,
                        `freeStuff`, `phoneHide`, `districtIds`, `raised`, `created`, `coordinates`, `user_id`, `user_phone`,
                        `user_name`, `user_joined`, `user_hasEmail`, `user_verified`, `user_accountType`, `user_logo`,
                        `user_companyName`, `user_legalName`, `user_website`, `user_contactPhone`, `user_customFields`,
                        `creditType`, `creditAttrs`, `creditLink`, `cloudinaryVideo`, `flatplan`, `isCarcheck`, `whatsapp`,
                        `disallowChat`, `virtualTourLink`, `isFromPrice`, `videoLink`, `recombeeSource`, `viewType`, `labels`,
                        `internalKey`, `listId`, `order`, `top`, `premium`, `viewed`, `favorite`, `newAd`, `city`, `districts`
                    )
                    SELECT
                        `id`, `categoryId`, `title`, `price`, `startPrice`, `priceDescription`, `inTop`, `inPremium`,
                        `allImages`, `attrsVisible`, `inFavorite`, `thumbUrl`, `imgCount`, `cityId`, `templatedTitle`,
                        `freeStuff`, `phoneHide`, `districtIds`, `raised`, `created`, `coordinates`, `user_id`, `user_phone`,
                        `user_name`, `user_joined`, `user_hasEmail`, `user_verified`, `user_accountType`, `user_logo`,
                        `user_companyName`, `user_legalName`, `user_website`, `user_contactPhone`, `user_customFields`,
                        `creditType`, `creditAttrs`, `creditLink`, `cloudinaryVideo`, `flatplan`, `isCarcheck`, `whatsapp`,
                        `disallowChat`, `virtualTourLink`, `isFromPrice`, `videoLink`, `recombeeSource`, `viewType`, `labels`,
                        `internalKey`, `listId`, `order`, `top`, `premium`, `viewed`, `favorite`, `newAd`, `city`, `districts`
                    FROM lite_ad
                    """.trimIndent()
                )

                // The old table must be dropped before the rename can reuse the name lite_ad.
                // Dropping it also drops index_lite_ad_order_id.
                db.execSQL("DROP TABLE lite_ad")

                db.execSQL("ALTER TABLE temp_lite_ad RENAME TO lite_ad")

                // Recreates the index that the DROP removed, with the same name and columns as in
                // the step from 5 to 6.
                db.execSQL("CREATE INDEX index_lite_ad_order_id ON lite_ad(`order`, id)")
            }
        }

        /**
         * Adds service_rubric to category with default 0 and keeps all existing rows.
         */
        private val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE category ADD COLUMN service_rubric INTEGER NOT NULL DEFAULT (0)")
            }
        }

        /**
         * Adds a nullable currency TEXT column to lite_ad, and existing ads read NULL.
         */
        private val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE lite_ad ADD COLUMN currency TEXT")
            }
        }

        /**
         * Room picks migrations by their from/to numbers, not by their position in this array, so
         * the listing order only helps readability.
         */
        internal fun migrations() = arrayOf(MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_20_21,
                MIGRATION_21_22)

        /**
         * Passing applicationContext keeps the database from holding a shorter-lived context. Room
         * opens the file lazily on first use, and with no fallback configured, opening a version
         * that no migration path reaches throws.
         */
        fun build(aContext: Context): RoomAppDatabase =
                Room.databaseBuilder(
                        aContext.applicationContext,
                        RoomAppDatabase::class.java,
                        "classified"
                ).addMigrations(*migrations()).build()

        // Drops every entry from the OkHttp disk cache so data is loaded anew
        fun clearOkHttpUrlCache() {
            // This empties only the responses stored under cacheDir/okhttp. The size argument
            // bounds this Cache instance and does not limit what is deleted.
            val cacheDir = Application.instance.cacheDir
            val okHttpDir = File(cacheDir, "okhttp")
            val cache = Cache(okHttpDir, Environment.CACHE_SIZE_BYTES)
            // In OkHttp, calling remove() on this iterator evicts the stored response for the URL
            // that was just returned. next() must run before each remove(), which is why the URL
            // is read and then discarded.
            val iterator = cache.urls()
            while (iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
            // Closing the Cache releases its journal file, so the instance does not keep the
            // directory open after the loop.
            cache.close()
        }
    }
}
