/*
 * Builds and opens the Room-backed SQLite database, which holds one table, `category`, and hands
 * out its CategoryDao. createOpenHelper wraps a RoomOpenHelper delegate in the configured platform
 * open-helper factory. On a fresh file the delegate creates the schema, after a migration it
 * checks that schema, and on open it stores the database handle and starts invalidation tracking
 * before running the registered callbacks. clearAllTables empties the table, and categoryDao
 * creates the DAO lazily and then keeps returning that same instance.
 */
package tj.somon.somontj.model.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import tj.somon.somontj.model.repository.categories.CategoryDao;
import tj.somon.somontj.model.repository.categories.CategoryDao_Impl;

@SuppressWarnings(value = "unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Declared volatile so that a DAO assigned inside the synchronized block in categoryDao is
     * visible to threads that read it on the unlocked fast path.
     */
    private volatile CategoryDao _categoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 4 is given to the delegate, and the two strings after it are hashes that
        // RoomOpenHelper compares with the one stored in the file to tell whether the schema on
        // disk matches what this code expects.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types, NOT NULL flags and the single primary key `id` must match the
                // TableInfo built in validateMigration, or a migrated database fails that check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`features` TEXT, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `path` TEXT, `image` TEXT, `adverts_count` INTEGER NOT NULL, `auto_title` INTEGER NOT NULL, `allow_free_stuff` INTEGER NOT NULL, `free_stuff_rubric` INTEGER NOT NULL, `price_required` INTEGER NOT NULL, `job_rubric` INTEGER NOT NULL, `server_order` INTEGER NOT NULL, `parent` INTEGER, `default_view_type` TEXT NOT NULL, `available_view_type` TEXT NOT NULL, `outdated` INTEGER NOT NULL, `root_parent_id` INTEGER NOT NULL, `is_delivery_rubric` INTEGER NOT NULL, `is_virtual_tour_rubric` INTEGER NOT NULL, `is_shop_delivery_rubric` INTEGER NOT NULL, `is_floor_plan_enable` INTEGER NOT NULL, `can_phone_hide` INTEGER NOT NULL, `cloudinary_video_enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Both indexes also appear in the expected index set in validateMigration, so
                // renaming or dropping one here means changing it there too.
                _db.execSQL("CREATE  INDEX `index_category_parent` ON `category` (`parent`)");
                _db.execSQL("CREATE  INDEX `index_category_outdated` ON `category` (`outdated`)");
                // room_master_table keeps the identity hash inserted on the next line, and
                // RoomOpenHelper reads it back on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8b280268914dc1e5a64da0b7ce482e46\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only `category` is dropped, because it is the only entity table this database
                // defines.
                _db.execSQL("DROP TABLE IF EXISTS `category`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks can be null when no callbacks were registered, so the loop runs only
                // when the list exists, and it calls them in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the invalidation tracker initialised before any
                // callback runs, so a callback's onOpen already finds the database set up.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The third Column argument is the NOT NULL flag and the fourth is the position in
                // the primary key, where 0 means the column is not part of it. For example `id` is
                // ("INTEGER", true, 1), while the nullable `parent` is ("INTEGER", false, 0).
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(24);
                _columnsCategory.put("features", new TableInfo.Column("features", "TEXT", false, 0));
                _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                _columnsCategory.put("slug", new TableInfo.Column("slug", "TEXT", true, 0));
                _columnsCategory.put("path", new TableInfo.Column("path", "TEXT", false, 0));
                _columnsCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsCategory.put("adverts_count", new TableInfo.Column("adverts_count", "INTEGER", true, 0));
                _columnsCategory.put("auto_title", new TableInfo.Column("auto_title", "INTEGER", true, 0));
                _columnsCategory.put("allow_free_stuff", new TableInfo.Column("allow_free_stuff", "INTEGER", true, 0));
                _columnsCategory.put("free_stuff_rubric", new TableInfo.Column("free_stuff_rubric", "INTEGER", true, 0));
                _columnsCategory.put("price_required", new TableInfo.Column("price_required", "INTEGER", true, 0));
                _columnsCategory.put("job_rubric", new TableInfo.Column("job_rubric", "INTEGER", true, 0));
                _columnsCategory.put("server_order", new TableInfo.Column("server_order", "INTEGER", true, 0));
                _columnsCategory.put("parent", new TableInfo.Column("parent", "INTEGER", false, 0));
                _columnsCategory.put("default_view_type", new TableInfo.Column("default_view_type", "TEXT", true, 0));
                _columnsCategory.put("available_view_type", new TableInfo.Column("available_view_type", "TEXT", true, 0));
                _columnsCategory.put("outdated", new TableInfo.Column("outdated", "INTEGER", true, 0));
                _columnsCategory.put("root_parent_id", new TableInfo.Column("root_parent_id", "INTEGER", true, 0));
                _columnsCategory.put("is_delivery_rubric", new TableInfo.Column("is_delivery_rubric", "INTEGER", true, 0));
                _columnsCategory.put("is_virtual_tour_rubric", new TableInfo.Column("is_virtual_tour_rubric", "INTEGER", true, 0));
                _columnsCategory.put("is_shop_delivery_rubric", new TableInfo.Column("is_shop_delivery_rubric", "INTEGER", true, 0));
                _columnsCategory.put("is_floor_plan_enable", new TableInfo.Column("is_floor_plan_enable", "INTEGER", true, 0));
                _columnsCategory.put("can_phone_hide", new TableInfo.Column("can_phone_hide", "INTEGER", true, 0));
                _columnsCategory.put("cloudinary_video_enabled", new TableInfo.Column("cloudinary_video_enabled", "INTEGER", true, 0));
                // There are no foreign keys, so this set stays empty, but equals still compares it
                // with whatever the existing table reports.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(2);
                _indicesCategory.add(new TableInfo.Index("index_category_parent", false, Arrays.asList("parent")));
                _indicesCategory.add(new TableInfo.Index("index_category_outdated", false, Arrays.asList("outdated")));
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                // TableInfo.read inspects the real table in _db. Any difference in columns, types,
                // nullability, key position, foreign keys or indexes makes equals false, and the
                // exception text then shows both descriptions.
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (! _infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category(tj.somon.somontj.model.data.room.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
            }
        }, "8b280268914dc1e5a64da0b7ce482e46", "e9eeb49fa8d5b417f9395aa6a26d8dd2");
        // The RoomOpenHelper is set as the platform helper's callback, so its create, upgrade and
        // open hooks run when the file named by configuration.name is opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only `category` is registered, so the tracker reports changes to that table alone.
        return new InvalidationTracker(this, "category");
    }

    @Override
    public void clearAllTables() {
        // The delete, checkpoint and VACUUM below can block, so this goes through Room's
        // main-thread check first.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. If execSQL throws before setTransactionSuccessful,
            // endTransaction in the finally block rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is forced and its cursor is closed
            // at once. VACUUM then rebuilds the file, but SQLite refuses VACUUM inside a
            // transaction, so it is skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CategoryDao categoryDao() {
        // This is double-checked creation. The first read takes no lock, and the second check
        // inside the lock makes sure that two threads racing past the first check create only one
        // CategoryDao_Impl.
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDao_Impl(this);
                }
                return _categoryDao;
            }
        }
    }
}
