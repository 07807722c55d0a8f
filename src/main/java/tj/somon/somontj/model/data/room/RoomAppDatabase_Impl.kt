/*
 * Implements the database for five tables: category, lite_category, lite_ad, cities and districts.
 * Room opens the database through the delegate from createOpenDelegate, which creates the tables
 * on a fresh file, drops them on a destructive reset, and checks the on-disk schema against the
 * expected one after migrations. The five DAO objects are built lazily around this database and
 * share it, and the invalidation tracker watches the same five table names so their observers
 * learn of writes. The converter map, the empty auto-migration spec set and the auto-migration
 * list tell Room what it must wire up before the first connection is opened.
 */
package tj.somon.somontj.model.data.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import kotlin.jvm.JvmField
import tj.somon.somontj.model.repository.categories.CategoryDao
import tj.somon.somontj.model.repository.categories.CategoryDao_Impl
import tj.somon.somontj.model.repository.categories.LiteAdDao
import tj.somon.somontj.model.repository.categories.LiteAdDao_Impl
import tj.somon.somontj.model.repository.categories.LiteCategoryDao
import tj.somon.somontj.model.repository.categories.LiteCategoryDao_Impl
import tj.somon.somontj.model.repository.city.CityDao
import tj.somon.somontj.model.repository.city.CityDao_Impl
import tj.somon.somontj.model.repository.city.DistrictDao
import tj.somon.somontj.model.repository.city.DistrictDao_Impl

/**
 * Concrete database whose open delegate, tracker and DAO accessors all refer to the same five
 * table names, so a table added to one place must be added to every other (create, drop, validate,
 * clear, tracker).
 */
class RoomAppDatabase_Impl : RoomAppDatabase() {
  /**
   * Each DAO is held in a Kotlin lazy with the default synchronized mode, so the first call to its
   * accessor builds exactly one instance even under concurrent access, and later calls return that
   * same object.
   */
  @JvmField
  val _categoryDao: Lazy<CategoryDao> = lazy {
    // The DAO receives this database, so its queries and transactions go through the same
    // connections and invalidation tracker.
    CategoryDao_Impl(this)
  }

  @JvmField
  val _liteCategoryDao: Lazy<LiteCategoryDao> = lazy {
    LiteCategoryDao_Impl(this)
  }

  @JvmField
  val _liteAdDao: Lazy<LiteAdDao> = lazy {
    LiteAdDao_Impl(this)
  }

  @JvmField
  val _cityDao: Lazy<CityDao> = lazy {
    CityDao_Impl(this)
  }

  @JvmField
  val _districtDao: Lazy<DistrictDao> = lazy {
    DistrictDao_Impl(this)
  }

  /**
   * Builds the delegate Room calls while opening a connection: it creates, drops, migrates around
   * and validates the schema described below.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 22; the second is the identity hash that
    // createAllTables stores in room_master_table, and on later opens the stored hash is compared
    // with this one, so the two strings must stay identical. The third hash is accepted as an
    // alternate identity when comparing.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(22,
        "5a99bd3f7ffd6289d0b7fa32169440e4", "9a8324b33bf48f930eaf21227f508316") {
      // Runs on a brand-new database; every statement uses IF NOT EXISTS, so running it over
      // tables that already exist leaves them untouched rather than failing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The column list, types, NOT NULL flags, primary key and the DEFAULT false on
        // collect_vins_enabled must match the expectations in onValidateSchema column for column,
        // otherwise validation rejects the very table just created.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `path` TEXT, `image` TEXT, `adverts_count` INTEGER NOT NULL, `logo` TEXT, `auto_title` INTEGER NOT NULL, `allow_free_stuff` INTEGER NOT NULL, `free_stuff_rubric` INTEGER NOT NULL, `price_required` INTEGER NOT NULL, `job_rubric` INTEGER NOT NULL, `service_rubric` INTEGER NOT NULL, `server_order` INTEGER NOT NULL, `parent` INTEGER, `default_view_type` TEXT NOT NULL, `available_view_type` TEXT NOT NULL, `outdated` INTEGER NOT NULL, `root_parent_id` INTEGER NOT NULL, `is_delivery_rubric` INTEGER NOT NULL, `is_virtual_tour_rubric` INTEGER NOT NULL, `is_shop_delivery_rubric` INTEGER NOT NULL, `is_floor_plan_enable` INTEGER NOT NULL, `can_phone_hide` INTEGER NOT NULL, `cloudinary_video_enabled` INTEGER NOT NULL, `imei_check_enabled` INTEGER NOT NULL, `exchange_possible` INTEGER NOT NULL, `show_other_regions_adverts` INTEGER NOT NULL, `panorama_enabled` INTEGER NOT NULL, `collect_vins_enabled` INTEGER NOT NULL DEFAULT false, `features` TEXT, PRIMARY KEY(`id`))")
        // The two category indexes carry the exact names that validation looks for; a renamed
        // index fails the comparison even if its columns are right.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_category_parent` ON `category` (`parent`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_category_outdated` ON `category` (`outdated`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lite_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT, `imageRes` INTEGER, `server_order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // lite_ad is keyed by the TEXT column internalKey, not by id, so the same id may be stored
        // in several rows as long as their internalKey values differ.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lite_ad` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `title` TEXT NOT NULL, `price` TEXT NOT NULL, `currency_id` INTEGER, `startPrice` TEXT, `priceDescription` TEXT NOT NULL, `inTop` INTEGER, `inPremium` INTEGER, `allImages` TEXT NOT NULL, `attrsVisible` TEXT, `inFavorite` INTEGER NOT NULL, `thumbUrl` TEXT, `imgCount` INTEGER, `cityId` INTEGER NOT NULL, `templatedTitle` TEXT, `freeStuff` INTEGER NOT NULL, `phoneHide` INTEGER NOT NULL, `districtIds` TEXT NOT NULL, `raised` INTEGER, `created` INTEGER NOT NULL, `coordinates` TEXT, `creditType` TEXT, `creditAttrs` TEXT, `creditLink` TEXT, `cloudinaryVideo` TEXT, `flatplan` INTEGER NOT NULL, `isCarcheck` INTEGER NOT NULL, `whatsapp` TEXT, `disallowChat` INTEGER NOT NULL, `virtualTourLink` TEXT, `isFromPrice` INTEGER NOT NULL, `videoLink` TEXT, `recombeeSource` TEXT, `viewType` TEXT, `currency` TEXT, `labels` TEXT, `internalKey` TEXT NOT NULL, `listId` TEXT, `order` INTEGER, `top` INTEGER, `premium` INTEGER, `viewed` INTEGER, `favorite` INTEGER, `newAd` INTEGER, `city` TEXT, `districts` TEXT, `user_id` INTEGER NOT NULL, `user_phone` TEXT, `user_name` TEXT NOT NULL, `user_joined` INTEGER NOT NULL, `user_hasEmail` INTEGER NOT NULL, `user_verified` INTEGER NOT NULL, `user_accountType` TEXT, `user_logo` TEXT, `user_companyName` TEXT, `user_legalName` TEXT, `user_website` TEXT, `user_contactPhone` TEXT, `user_customFields` TEXT NOT NULL, `user_cardHeaderColour` TEXT, `user_emongolia_isEmongoliaVerify` INTEGER, `user_emongolia_verificationMessage` TEXT, PRIMARY KEY(`internalKey`))")
        // order is an SQL keyword, so the backticks around it are required; the index lists order
        // before id and validation expects that column order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_lite_ad_order_id` ON `lite_ad` (`order`, `id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `coordinates` TEXT, `serverOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_cities_serverOrder` ON `cities` (`serverOrder`)")
        // districts gets no index and no foreign key to cities; cityId is a plain integer column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `districts` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `codes` TEXT, `coordinates` TEXT, `cityId` INTEGER NOT NULL, `serverOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Room's bookkeeping table; the fixed id 42 together with INSERT OR REPLACE keeps a single
        // row holding the identity hash, and that hash must equal the one passed to the delegate
        // constructor.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a99bd3f7ffd6289d0b7fa32169440e4')")
      }

      // Removes only the five entity tables; their indexes go with them, while room_master_table
      // stays in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `category`")
        connection.execSQL("DROP TABLE IF EXISTS `lite_category`")
        connection.execSQL("DROP TABLE IF EXISTS `lite_ad`")
        connection.execSQL("DROP TABLE IF EXISTS `cities`")
        connection.execSQL("DROP TABLE IF EXISTS `districts`")
      }

      // Nothing extra runs after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Hooks the invalidation tracker to this connection on each open so that writes to the
      // tracked tables reach observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration, removing any FTS sync triggers Room has installed so that
      // migrations can alter tables without leftover triggers firing.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Nothing extra runs after migrations; onValidateSchema does the checking.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn it builds the expected TableInfo, reads the actual one from the
      // connection and compares the two; it returns at the first mismatch, so only that table is
      // reported, in the order category, lite_category, lite_ad, cities, districts.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // A LinkedHashMap keeps the columns in insertion order for the expected-versus-found
        // message. In each Column the arguments are name, SQL type, whether the column is NOT
        // NULL, its position in the primary key (0 when not part of it) and the default value
        // text.
        val _columnsCategory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Example: id is INTEGER, NOT NULL and primary key position 1, matching PRIMARY KEY(`id`)
        // in the create statement.
        _columnsCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Nullable columns such as path pass false for the not-null flag because their create
        // statement has no NOT NULL.
        _columnsCategory.put("path", TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("adverts_count", TableInfo.Column("adverts_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("logo", TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("auto_title", TableInfo.Column("auto_title", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("allow_free_stuff", TableInfo.Column("allow_free_stuff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("free_stuff_rubric", TableInfo.Column("free_stuff_rubric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("price_required", TableInfo.Column("price_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("job_rubric", TableInfo.Column("job_rubric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("service_rubric", TableInfo.Column("service_rubric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("server_order", TableInfo.Column("server_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("parent", TableInfo.Column("parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("default_view_type", TableInfo.Column("default_view_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("available_view_type", TableInfo.Column("available_view_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("outdated", TableInfo.Column("outdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("root_parent_id", TableInfo.Column("root_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_delivery_rubric", TableInfo.Column("is_delivery_rubric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_virtual_tour_rubric", TableInfo.Column("is_virtual_tour_rubric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_shop_delivery_rubric", TableInfo.Column("is_shop_delivery_rubric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("is_floor_plan_enable", TableInfo.Column("is_floor_plan_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("can_phone_hide", TableInfo.Column("can_phone_hide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("cloudinary_video_enabled", TableInfo.Column("cloudinary_video_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("imei_check_enabled", TableInfo.Column("imei_check_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("exchange_possible", TableInfo.Column("exchange_possible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("show_other_regions_adverts", TableInfo.Column("show_other_regions_adverts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("panorama_enabled", TableInfo.Column("panorama_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is compared as the text "false", so it must read exactly as in the DEFAULT
        // clause of the create statement; a device table whose default differs fails here.
        _columnsCategory.put("collect_vins_enabled", TableInfo.Column("collect_vins_enabled", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("features", TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty set matches a table with no FOREIGN KEY clauses; adding a key to the create
        // statement without adding it here breaks validation.
        val _foreignKeysCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, whether it is unique (false here), the column list and one
        // sort order per column.
        _indicesCategory.add(TableInfo.Index("index_category_parent", false, listOf("parent"),
            listOf("ASC")))
        _indicesCategory.add(TableInfo.Index("index_category_outdated", false, listOf("outdated"),
            listOf("ASC")))
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        // Reads the columns, foreign keys and indexes of category as they exist in the open
        // database file.
        val _existingCategory: TableInfo = read(connection, "category")
        // Example: a database migrated without adding collect_vins_enabled reads one column fewer
        // than expected, the comparison fails, and the result below carries both descriptions.
        if (!_infoCategory.equals(_existingCategory)) {
          // A false result makes the open fail; the message names the table and the entity type,
          // followed by the expected and found schemas for comparison.
          return RoomOpenDelegate.ValidationResult(false, """
              |category(tj.somon.somontj.model.data.room.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        // lite_category has no indexes, so its expected index set stays empty; an index created on
        // the device would fail the comparison.
        val _columnsLiteCategory: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLiteCategory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteCategory.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteCategory.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteCategory.put("imageRes", TableInfo.Column("imageRes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteCategory.put("server_order", TableInfo.Column("server_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiteCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLiteCategory: MutableSet<TableInfo.Index> = mutableSetOf()
        // The table name passed here must be the same one handed to read below and used in the
        // create statement.
        val _infoLiteCategory: TableInfo = TableInfo("lite_category", _columnsLiteCategory,
            _foreignKeysLiteCategory, _indicesLiteCategory)
        val _existingLiteCategory: TableInfo = read(connection, "lite_category")
        if (!_infoLiteCategory.equals(_existingLiteCategory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |lite_category(tj.somon.somontj.model.data.server.response.LiteCategoryRemote).
              | Expected:
              |""".trimMargin() + _infoLiteCategory + """
              |
              | Found:
              |""".trimMargin() + _existingLiteCategory)
        }
        // lite_ad carries the most columns; each one must appear both here and in its create
        // statement with the same type and nullability.
        val _columnsLiteAd: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // id is NOT NULL but its primary key position is 0, since the key of this table is
        // internalKey.
        _columnsLiteAd.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("price", TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("currency_id", TableInfo.Column("currency_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("startPrice", TableInfo.Column("startPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("priceDescription", TableInfo.Column("priceDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("inTop", TableInfo.Column("inTop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("inPremium", TableInfo.Column("inPremium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // allImages, districtIds and user_customFields are TEXT and NOT NULL, so inserts must
        // supply a value for them.
        _columnsLiteAd.put("allImages", TableInfo.Column("allImages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("attrsVisible", TableInfo.Column("attrsVisible", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("inFavorite", TableInfo.Column("inFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("thumbUrl", TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("imgCount", TableInfo.Column("imgCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("cityId", TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("templatedTitle", TableInfo.Column("templatedTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("freeStuff", TableInfo.Column("freeStuff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("phoneHide", TableInfo.Column("phoneHide", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("districtIds", TableInfo.Column("districtIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("raised", TableInfo.Column("raised", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("coordinates", TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("creditType", TableInfo.Column("creditType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("creditAttrs", TableInfo.Column("creditAttrs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("creditLink", TableInfo.Column("creditLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("cloudinaryVideo", TableInfo.Column("cloudinaryVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("flatplan", TableInfo.Column("flatplan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("isCarcheck", TableInfo.Column("isCarcheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("whatsapp", TableInfo.Column("whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("disallowChat", TableInfo.Column("disallowChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("virtualTourLink", TableInfo.Column("virtualTourLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("isFromPrice", TableInfo.Column("isFromPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("videoLink", TableInfo.Column("videoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("recombeeSource", TableInfo.Column("recombeeSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("viewType", TableInfo.Column("viewType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("labels", TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // internalKey is the only column with primary key position 1, matching PRIMARY
        // KEY(`internalKey`).
        _columnsLiteAd.put("internalKey", TableInfo.Column("internalKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("listId", TableInfo.Column("listId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected name is plain order; the backticks exist only in the SQL text.
        _columnsLiteAd.put("order", TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("top", TableInfo.Column("top", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("premium", TableInfo.Column("premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("viewed", TableInfo.Column("viewed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("favorite", TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("newAd", TableInfo.Column("newAd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("districts", TableInfo.Column("districts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The user_ columns are stored as ordinary columns in the same lite_ad row, so changing
        // one needs matching edits here and in the create statement.
        _columnsLiteAd.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_phone", TableInfo.Column("user_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_name", TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_joined", TableInfo.Column("user_joined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_hasEmail", TableInfo.Column("user_hasEmail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_verified", TableInfo.Column("user_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_accountType", TableInfo.Column("user_accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_logo", TableInfo.Column("user_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_companyName", TableInfo.Column("user_companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_legalName", TableInfo.Column("user_legalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_website", TableInfo.Column("user_website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_contactPhone", TableInfo.Column("user_contactPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_customFields", TableInfo.Column("user_customFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_cardHeaderColour", TableInfo.Column("user_cardHeaderColour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_emongolia_isEmongoliaVerify", TableInfo.Column("user_emongolia_isEmongoliaVerify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLiteAd.put("user_emongolia_verificationMessage", TableInfo.Column("user_emongolia_verificationMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLiteAd: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLiteAd: MutableSet<TableInfo.Index> = mutableSetOf()
        // A two-column index: both columns are listed in the order order, id, each with its own
        // ASC entry, and swapping them fails validation.
        _indicesLiteAd.add(TableInfo.Index("index_lite_ad_order_id", false, listOf("order", "id"),
            listOf("ASC", "ASC")))
        val _infoLiteAd: TableInfo = TableInfo("lite_ad", _columnsLiteAd, _foreignKeysLiteAd,
            _indicesLiteAd)
        val _existingLiteAd: TableInfo = read(connection, "lite_ad")
        if (!_infoLiteAd.equals(_existingLiteAd)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |lite_ad(tj.somon.somontj.model.data.server.response.LiteAdRemote).
              | Expected:
              |""".trimMargin() + _infoLiteAd + """
              |
              | Found:
              |""".trimMargin() + _existingLiteAd)
        }
        // cities is checked with an index on serverOrder, matching the index created after its
        // table.
        val _columnsCities: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("coordinates", TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCities.put("serverOrder", TableInfo.Column("serverOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCities: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCities.add(TableInfo.Index("index_cities_serverOrder", false, listOf("serverOrder"),
            listOf("ASC")))
        val _infoCities: TableInfo = TableInfo("cities", _columnsCities, _foreignKeysCities,
            _indicesCities)
        val _existingCities: TableInfo = read(connection, "cities")
        if (!_infoCities.equals(_existingCities)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |cities(tj.somon.somontj.model.data.server.response.CityRemote).
              | Expected:
              |""".trimMargin() + _infoCities + """
              |
              | Found:
              |""".trimMargin() + _existingCities)
        }
        // districts expects no indexes and no foreign keys, matching its bare create statement.
        val _columnsDistricts: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsDistricts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("codes", TableInfo.Column("codes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("coordinates", TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("cityId", TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDistricts.put("serverOrder", TableInfo.Column("serverOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDistricts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDistricts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDistricts: TableInfo = TableInfo("districts", _columnsDistricts,
            _foreignKeysDistricts, _indicesDistricts)
        val _existingDistricts: TableInfo = read(connection, "districts")
        if (!_infoDistricts.equals(_existingDistricts)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |districts(tj.somon.somontj.model.data.server.response.DistrictRemote).
              | Expected:
              |""".trimMargin() + _infoDistricts + """
              |
              | Found:
              |""".trimMargin() + _existingDistricts)
        }
        // Reached only when all five tables matched their expected definitions.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Deletes every row of the five tables in one transaction; the schema stays. None of the tables
   * has foreign keys, so no key check is needed.
   */
  public override fun clearAllTables() {
    super.performClear(false, "category", "lite_category", "lite_ad", "cities", "districts")
  }

  /**
   * The shadow-table map is empty and no views are registered, so only the five listed tables are
   * tracked; a table left out of this list would never notify its observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "category", "lite_category",
        "lite_ad", "cities", "districts")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so Room
   * can match those classes against the converters registered on the database.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CategoryDao::class, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LiteCategoryDao::class, LiteCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LiteAdDao::class, LiteAdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CityDao::class, CityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DistrictDao::class, DistrictDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty, so none of the auto migrations below requires a spec instance.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The specs map goes unused because no spec class is required. By their names these cover the
   * steps 14→17, 17→18, 18→19 and 19→20; for example, a database at version 18 would run 18→19
   * then 19→20 and reach 20. No entry here goes past 20, while the schema version is 22.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(RoomAppDatabase_AutoMigration_14_17_Impl())
    _autoMigrations.add(RoomAppDatabase_AutoMigration_17_18_Impl())
    _autoMigrations.add(RoomAppDatabase_AutoMigration_18_19_Impl())
    _autoMigrations.add(RoomAppDatabase_AutoMigration_19_20_Impl())
    return _autoMigrations
  }

  /**
   * Each accessor reads the lazy field, so repeated calls return the same DAO instance for the
   * life of this database object.
   */
  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun liteCategoryDao(): LiteCategoryDao = _liteCategoryDao.value

  public override fun liteAdDao(): LiteAdDao = _liteAdDao.value

  public override fun cityDao(): CityDao = _cityDao.value

  public override fun districtDao(): DistrictDao = _districtDao.value
}
