/*
 * Stores categories in the SQLite table `category` and reads them back, through a RoomDatabase
 * passed in by the caller. Writes go through an insert-or-replace adapter, a delete-by-id adapter
 * and five reusable UPDATE or DELETE statements, and each write runs inside its own transaction on
 * `__db`. Reads build a RoomSQLiteQuery and map every cursor row into a CategoryEntity column by
 * column, so the read mapping must stay in step with the insert column list. Most reads are
 * wrapped in an RxJava Single or Maybe that runs the query only when subscribed. A few reads run
 * at once on the calling thread, and one runs through a coroutine. The three list methods getAll,
 * updateData and updateLite delegate to the interface's default bodies but hold one transaction
 * around the whole body.
 */
package tj.somon.somontj.model.repository.categories;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import tj.somon.somontj.model.data.room.CategoryEntity;
import tj.somon.somontj.model.data.room.CategoryLiteEntity;
import tj.somon.somontj.model.data.room.Converters;
import tj.somon.somontj.model.data.server.response.CountResponse;

@SuppressWarnings({"unchecked", "deprecation", "TryFinallyCanBeTryWithResources"})
public final class CategoryDao_Impl implements CategoryDao {
  // Every statement, query and transaction in this class goes through this one database, so all of
  // them share its connection and transaction state.
  private final RoomDatabase __db;

  // Writes all 31 columns. The column list in createQuery fixes the positions that bind must
  // follow.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  // Deletes by primary key only. Any field of the passed entity other than its id is ignored.
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  // Rewrites nine columns of one row chosen by id. Other columns, such as features, adverts_count,
  // auto_title and the later flag columns, keep their stored values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  // Sets the outdated flag on every row at once, because its SQL has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOutdated;

  // Removes every row whose outdated flag equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotExistsCategories;

  // Empties the whole table in one statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Sets adverts_count for one row chosen by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCount;

  // Only builds the adapters and statement holders. Each one gets its SQL through createQuery, and
  // none of them is run here.
  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one CategoryEntity onto the 31 placeholders of the INSERT OR REPLACE below. Both insert
    // and bind depend on positions, so a column added to one must be added to the other at the
    // same index.
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is deleted and inserted again with
        // these values. Every column is overwritten, not merged. The column order here fixes bind
        // positions 1 to 31 below.
        return "INSERT OR REPLACE INTO `category`(`features`,`id`,`name`,`slug`,`path`,`image`,`adverts_count`,`auto_title`,`allow_free_stuff`,`free_stuff_rubric`,`price_required`,`job_rubric`,`server_order`,`parent`,`default_view_type`,`available_view_type`,`outdated`,`root_parent_id`,`is_delivery_rubric`,`is_virtual_tour_rubric`,`is_shop_delivery_rubric`,`is_floor_plan_enable`,`can_phone_hide`,`cloudinary_video_enabled`,`logo`,`service_rubric`,`imei_check_enabled`,`exchange_possible`,`show_other_regions_adverts`,`panorama_enabled`,`collect_vins_enabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds by fixed position. Nullable strings become SQL NULL when absent, booleans become 1
      // or 0, and the string list goes through Converters. A column shifted here without changing
      // createQuery would silently land in the wrong column, not fail.
      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // A null features string is stored as NULL. The readers copy it back with getString, which
        // returns null for NULL, so null survives a round trip.
        if (value.getFeatures() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFeatures());
        }
        // The id is an int widened to long. With OR REPLACE, a second entity with the same id
        // replaces the first row rather than raising a conflict.
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        // The stored count is whatever the entity carries. Separate calls can later overwrite it
        // through updateCount without touching the rest of the row.
        stmt.bindLong(7, value.getAdvertsCount());
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as the integer 1 for true and 0 for
        // false. The readers turn any nonzero value back into true.
        _tmp = value.getAutoTitle() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAllowFreeStuff() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getFreeStuffRubric() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getPriceRequired() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getJobRubric() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        // server_order is what getRootLevel and getCategoryListByParent sort by.
        stmt.bindLong(13, value.getServerOrder());
        // A null parent must be stored as SQL NULL, not 0. The root-level queries match with
        // `parent IS NULL`, and a 0 there would make the row look like a child of id 0.
        if (value.getParent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getParent());
        }
        if (value.getDefaultViewType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDefaultViewType());
        }
        // The list is first turned into one string by Converters.fromStringList. When that returns
        // null the column gets NULL, and the readers pass the stored value back through
        // Converters.fromString.
        final String _tmp_5 = Converters.fromStringList(value.getAvailableViewTypes());
        if (_tmp_5 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_5);
        }
        // outdated is the flag that updateOutdated sets on every row and that
        // deleteNotExistsCategories selects on.
        final int _tmp_6;
        _tmp_6 = value.getOutdated() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        // root_parent_id is bound as a plain int, so an entity cannot carry a null here. Every row
        // gets a number.
        stmt.bindLong(18, value.getRootParentId());
        final int _tmp_7;
        _tmp_7 = value.isDeliveryRubric() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isVirtualTourRubric() ? 1 : 0;
        stmt.bindLong(20, _tmp_8);
        final int _tmp_9;
        // getHasItemLinkRubric is stored at position 21, the `is_shop_delivery_rubric` column. The
        // readers read that same column back into the matching constructor slot, so the two names
        // stay paired.
        _tmp_9 = value.getHasItemLinkRubric() ? 1 : 0;
        stmt.bindLong(21, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isFloorPlanEnable() ? 1 : 0;
        stmt.bindLong(22, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isPhoneHide() ? 1 : 0;
        stmt.bindLong(23, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isCloudinaryVideoEnabled() ? 1 : 0;
        stmt.bindLong(24, _tmp_12);
        // A null logo becomes SQL NULL. The readers fetch logo by name at each row, so it may be
        // moved in this list as long as createQuery moves with it.
        if (value.getLogo() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLogo());
        }
        // These last six flags are bound inline with the same 1 or 0 rule as the earlier ones.
        // They are read back by name inside the CategoryEntity constructor call, not through
        // precomputed indices.
        stmt.bindLong(26, value.getServiceRubric() ? 1 : 0);
        stmt.bindLong(27, value.isImeiCheckEnabled() ? 1 : 0);
        stmt.bindLong(28, value.isExchangePossible() ? 1 : 0);
        stmt.bindLong(29, value.isShowOtherRegionsAdverts() ? 1 : 0);
        stmt.bindLong(30, value.isPanoramaEnabled() ? 1 : 0);
        stmt.bindLong(31, value.isCollectVinsEnabled() ? 1 : 0);
      }
    };
    // handle and handleMultiple on this adapter compile one DELETE and run it once for each entity
    // passed.
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id. An id with no row deletes nothing and raises no error.
        return "DELETE FROM `category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        // Only the id is bound. The rest of the entity is not compared, so a stale copy still
        // deletes the current row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Placeholders 1 to 10 are bound in updateCategory in exactly this SET order, with id last for
    // the WHERE clause.
    this.__preparedStmtOfUpdateCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE category SET name = ?, slug = ?, path = ?, image =?, price_required =?, job_rubric =?, server_order = ?, parent = ?, outdated = ? WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOutdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row gets the same flag value. Rows later rewritten by updateCategory or insertAll
        // take their own outdated value, and the rest keep this one.
        final String _query = "UPDATE category SET outdated = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotExistsCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Combined with updateOutdated, this removes every row whose flag was not changed since.
        // Example: mark all rows 1, rewrite the rows still wanted with outdated 0, then call this
        // with true to drop the others.
        final String _query = "DELETE FROM category WHERE outdated = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row but keeps the table and its schema.
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the count and the second the id, matching the bind order in
        // updateCount(int, int).
        final String _query = "UPDATE category SET adverts_count = ? WHERE id =?";
        return _query;
      }
    };
  }

  // Inserts each entity in array order in one transaction. If two entities in the array share an
  // id, the later one wins, because OR REPLACE deletes and reinserts. An empty array opens and
  // commits a transaction that writes nothing.
  @Override
  public void insertAll(final CategoryEntity... categories) {
    // Opening the transaction first makes the batch atomic. If insert throws, endTransaction runs
    // without the success mark and every row written so far is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categories);
      // This mark has to come after the last write and before endTransaction. Without it,
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed. Otherwise a failed
      // insert would leave the database locked in an open transaction.
      __db.endTransaction();
    }
  }

  // Deletes each entity by id in one transaction, so either all of the listed ids are removed or
  // none are.
  public void deleteCategories(final CategoryEntity... categories) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the shared DELETE once for each element. Entities whose id is not in
      // the table are skipped without error.
      __deletionAdapterOfCategoryEntity.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same as deleteCategories for a single entity, still wrapped in its own transaction.
  public void delete(final CategoryEntity category) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoryEntity.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default updateData body with this DAO as the receiver. Every call that
  // body makes on this instance is then part of one outer transaction.
  @Override
  public void updateData(final CategoryEntity... categories) {
    __db.beginTransaction();
    try {
      // Any write methods the default body calls open their own transactions. Those nest inside
      // this one, and a throw anywhere in the body rolls back all of it.
      CategoryDao.DefaultImpls.updateData(CategoryDao_Impl.this, categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as updateData: the default updateLite body runs inside a single transaction, so a
  // partial failure leaves the table unchanged.
  @Override
  public void updateLite(final CategoryLiteEntity[] categories) {
    __db.beginTransaction();
    try {
      CategoryDao.DefaultImpls.updateLite(CategoryDao_Impl.this, categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The default list-based updateCount body runs inside one transaction. A run of per-row count
  // updates is therefore committed together or not at all.
  @Override
  public void updateCount(final List<CountResponse> categories) {
    __db.beginTransaction();
    try {
      CategoryDao.DefaultImpls.updateCount(CategoryDao_Impl.this, categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites nine columns of the row with this id. The parameter order differs from the bind
  // order: parent comes before serverOrder here but is bound after it, and condition is written to
  // job_rubric.
  @Override
  public void updateCategory(final String name, final String slug, final String path,
      final String image, final boolean reqPrice, final boolean condition, final Integer parent,
      final int serverOrder, final boolean outdated, final int id) {
    // The shared statement is acquired before the transaction opens and released only after it
    // ends. While acquired, the same compiled statement is not handed to another caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategory.acquire();
    __db.beginTransaction();
    try {
      // Each index must match the placeholder order in the UPDATE string. Example: name goes to 1
      // and id goes to 10, the WHERE placeholder.
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (slug == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, slug);
      }
      _argIndex = 3;
      if (path == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, path);
      }
      _argIndex = 4;
      if (image == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image);
      }
      _argIndex = 5;
      final int _tmp = reqPrice ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 6;
      // The condition flag is stored in the job_rubric column as 1 or 0.
      final int _tmp_1 = condition ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 7;
      // serverOrder is bound at 7 even though it is the eighth parameter, matching `server_order =
      // ?` in the SQL.
      _stmt.bindLong(_argIndex, serverOrder);
      _argIndex = 8;
      // A null parent is written as NULL. This turns the row into a root category for getRootLevel
      // and removes it from every getCategoryListByParent result.
      if (parent == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, parent);
      }
      _argIndex = 9;
      final int _tmp_2 = outdated ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 10;
      _stmt.bindLong(_argIndex, id);
      // The count of changed rows is ignored. An id with no row changes nothing and raises no
      // error, and this method never inserts.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release so the statement is handed back only after its work
      // has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfUpdateCategory.release(_stmt);
    }
  }

  // Writes the flag into every row in one transaction. Example: true stores 1 in each row's
  // outdated column.
  @Override
  public void updateOutdated(final boolean beforeUpdate) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOutdated.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = beforeUpdate ? 1 : 0;
      // The boolean is bound as 1 or 0, because that is how the column stores it everywhere else
      // in this class.
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOutdated.release(_stmt);
    }
  }

  // Deletes every row whose outdated column equals the flag. Example: true deletes the rows
  // holding 1 and leaves the rows holding 0.
  @Override
  public void deleteNotExistsCategories(final boolean outdated) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotExistsCategories.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = outdated ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      // Rows with some other stored integer, or NULL, match neither true nor false and are never
      // deleted here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotExistsCategories.release(_stmt);
    }
  }

  // Removes every category row in one transaction.
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No arguments are bound, because the DELETE has no placeholders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Sets adverts_count of the row whose id is category. Example: updateCount(12, 40) stores 40 for
  // id 12. A missing id changes nothing.
  @Override
  public void updateCount(final int category, final int adsCount) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // adsCount is bound first because adverts_count is the first placeholder. Swapping these two
      // binds would write the id as the count.
      _stmt.bindLong(_argIndex, adsCount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, category);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCount.release(_stmt);
    }
  }

  // Returns every row mapped to a CategoryEntity. The statement is built and bound now, but the
  // query runs only when the Single is subscribed.
  @Override
  public Single<List<CategoryEntity>> getAll() {
    // There is no ORDER BY, so SQL does not fix the order of the rows.
    final String _sql = "SELECT * FROM category";
    // The 0 is the number of bind arguments, and this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Single.fromCallable calls call() again on each subscription. Resubscribing reruns the query
    // and reflects the table at that moment.
    return Single.fromCallable(new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // The query runs on whatever thread subscribes, and that thread blocks until the cursor is
        // read.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each index is looked up once, before the loop, and reused for every row.
          // getColumnIndexOrThrow throws if the table lacks the column.
          final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAdvertsCount = _cursor.getColumnIndexOrThrow("adverts_count");
          final int _cursorIndexOfAutoTitle = _cursor.getColumnIndexOrThrow("auto_title");
          final int _cursorIndexOfAllowFreeStuff = _cursor.getColumnIndexOrThrow("allow_free_stuff");
          final int _cursorIndexOfFreeStuffRubric = _cursor.getColumnIndexOrThrow("free_stuff_rubric");
          final int _cursorIndexOfPriceRequired = _cursor.getColumnIndexOrThrow("price_required");
          final int _cursorIndexOfJobRubric = _cursor.getColumnIndexOrThrow("job_rubric");
          final int _cursorIndexOfServerOrder = _cursor.getColumnIndexOrThrow("server_order");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfDefaultViewType = _cursor.getColumnIndexOrThrow("default_view_type");
          final int _cursorIndexOfAvailableViewType = _cursor.getColumnIndexOrThrow("available_view_type");
          final int _cursorIndexOfOutdated = _cursor.getColumnIndexOrThrow("outdated");
          final int _cursorIndexOfRootParentId = _cursor.getColumnIndexOrThrow("root_parent_id");
          final int _cursorIndexOfIsDeliveryRubric = _cursor.getColumnIndexOrThrow("is_delivery_rubric");
          final int _cursorIndexOfIsVirtualTourRubric = _cursor.getColumnIndexOrThrow("is_virtual_tour_rubric");
          final int _cursorIndexOfHasItemLinkRubric = _cursor.getColumnIndexOrThrow("is_shop_delivery_rubric");
          final int _cursorIndexOfIsFloorPlanEnable = _cursor.getColumnIndexOrThrow("is_floor_plan_enable");
          final int _cursorIndexOfIsPhoneHide = _cursor.getColumnIndexOrThrow("can_phone_hide");
          final int _cursorIndexOfIsCloudinaryVideoEnabled = _cursor.getColumnIndexOrThrow("cloudinary_video_enabled");
          // The list is sized to the cursor's row count. An empty table gives an empty list, not
          // an error.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final int _tmpId;
            // Android cursors return 0 from getInt on a NULL value, which is why nullable numbers
            // such as parent need the isNull check below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpAdvertsCount;
            _tmpAdvertsCount = _cursor.getInt(_cursorIndexOfAdvertsCount);
            final boolean _tmpAutoTitle;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoTitle);
            // A stored flag counts as true when nonzero. Example: 1 gives true, 0 gives false, and
            // a NULL read through getInt gives 0 and so false.
            _tmpAutoTitle = _tmp != 0;
            final boolean _tmpAllowFreeStuff;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFreeStuff);
            _tmpAllowFreeStuff = _tmp_1 != 0;
            final boolean _tmpFreeStuffRubric;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreeStuffRubric);
            _tmpFreeStuffRubric = _tmp_2 != 0;
            final boolean _tmpPriceRequired;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPriceRequired);
            _tmpPriceRequired = _tmp_3 != 0;
            final boolean _tmpJobRubric;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfJobRubric);
            _tmpJobRubric = _tmp_4 != 0;
            final int _tmpServerOrder;
            _tmpServerOrder = _cursor.getInt(_cursorIndexOfServerOrder);
            final Integer _tmpParent;
            // Without this check, a NULL parent would come back as 0, and root categories would
            // look like children of id 0.
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final String _tmpDefaultViewType;
            // getString returns null for NULL, so no isNull check is needed for the string
            // columns.
            _tmpDefaultViewType = _cursor.getString(_cursorIndexOfDefaultViewType);
            final ArrayList<String> _tmpAvailableViewType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAvailableViewType);
            // Decodes the string written by Converters.fromStringList at bind position 16.
            _tmpAvailableViewType = Converters.fromString(_tmp_5);
            final boolean _tmpOutdated;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOutdated);
            _tmpOutdated = _tmp_6 != 0;
            final int _tmpRootParentId;
            _tmpRootParentId = _cursor.getInt(_cursorIndexOfRootParentId);
            final boolean _tmpIsDeliveryRubric;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeliveryRubric);
            _tmpIsDeliveryRubric = _tmp_7 != 0;
            final boolean _tmpIsVirtualTourRubric;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtualTourRubric);
            _tmpIsVirtualTourRubric = _tmp_8 != 0;
            final boolean _tmpHasItemLinkRubric;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasItemLinkRubric);
            _tmpHasItemLinkRubric = _tmp_9 != 0;
            final boolean _tmpIsFloorPlanEnable;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFloorPlanEnable);
            _tmpIsFloorPlanEnable = _tmp_10 != 0;
            final boolean _tmpIsPhoneHide;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsPhoneHide);
            _tmpIsPhoneHide = _tmp_11 != 0;
            final boolean _tmpIsCloudinaryVideoEnabled;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsCloudinaryVideoEnabled);
            _tmpIsCloudinaryVideoEnabled = _tmp_12 != 0;
            // The constructor order differs from the column order: logo is the seventh argument
            // and service_rubric the thirteenth. The last six flag columns and logo are looked up
            // by name at each row, inside this call.
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpSlug,_tmpPath,_tmpImage,_tmpAdvertsCount,_cursor.getString(_cursor.getColumnIndexOrThrow("logo")),_tmpAutoTitle,_tmpAllowFreeStuff,_tmpFreeStuffRubric,_tmpPriceRequired,_tmpJobRubric,_cursor.getInt(_cursor.getColumnIndexOrThrow("service_rubric")) != 0,_tmpServerOrder,_tmpParent,_tmpDefaultViewType,_tmpAvailableViewType,_tmpOutdated,_tmpRootParentId,_tmpIsDeliveryRubric,_tmpIsVirtualTourRubric,_tmpHasItemLinkRubric,_tmpIsFloorPlanEnable,_tmpIsPhoneHide,_tmpIsCloudinaryVideoEnabled,_cursor.getInt(_cursor.getColumnIndexOrThrow("imei_check_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("exchange_possible")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("show_other_regions_adverts")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("panorama_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("collect_vins_enabled")) != 0);
            final String _tmpFeatures;
            _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            // features is not a constructor argument, so it is set after the entity is built.
            _item.setFeatures(_tmpFeatures);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, so a failed read does not leak it.
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized. That keeps it usable for
      // every resubscription of the returned Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CategoryEntity>> getRootLevel() {
    // Only rows whose parent is NULL are returned, ordered by server_order ascending. Rows that
    // share a server_order have no fixed order between them.
    final String _sql = "SELECT * FROM category WHERE parent IS NULL ORDER BY server_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        // Each subscription runs the query again and maps the rows with the same column rules as
        // getAll.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAdvertsCount = _cursor.getColumnIndexOrThrow("adverts_count");
          final int _cursorIndexOfAutoTitle = _cursor.getColumnIndexOrThrow("auto_title");
          final int _cursorIndexOfAllowFreeStuff = _cursor.getColumnIndexOrThrow("allow_free_stuff");
          final int _cursorIndexOfFreeStuffRubric = _cursor.getColumnIndexOrThrow("free_stuff_rubric");
          final int _cursorIndexOfPriceRequired = _cursor.getColumnIndexOrThrow("price_required");
          final int _cursorIndexOfJobRubric = _cursor.getColumnIndexOrThrow("job_rubric");
          final int _cursorIndexOfServerOrder = _cursor.getColumnIndexOrThrow("server_order");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfDefaultViewType = _cursor.getColumnIndexOrThrow("default_view_type");
          final int _cursorIndexOfAvailableViewType = _cursor.getColumnIndexOrThrow("available_view_type");
          final int _cursorIndexOfOutdated = _cursor.getColumnIndexOrThrow("outdated");
          final int _cursorIndexOfRootParentId = _cursor.getColumnIndexOrThrow("root_parent_id");
          final int _cursorIndexOfIsDeliveryRubric = _cursor.getColumnIndexOrThrow("is_delivery_rubric");
          final int _cursorIndexOfIsVirtualTourRubric = _cursor.getColumnIndexOrThrow("is_virtual_tour_rubric");
          final int _cursorIndexOfHasItemLinkRubric = _cursor.getColumnIndexOrThrow("is_shop_delivery_rubric");
          final int _cursorIndexOfIsFloorPlanEnable = _cursor.getColumnIndexOrThrow("is_floor_plan_enable");
          final int _cursorIndexOfIsPhoneHide = _cursor.getColumnIndexOrThrow("can_phone_hide");
          final int _cursorIndexOfIsCloudinaryVideoEnabled = _cursor.getColumnIndexOrThrow("cloudinary_video_enabled");
          // An empty result, such as when no root categories are stored, gives an empty list
          // rather than an error.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpAdvertsCount;
            _tmpAdvertsCount = _cursor.getInt(_cursorIndexOfAdvertsCount);
            final boolean _tmpAutoTitle;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoTitle);
            _tmpAutoTitle = _tmp != 0;
            final boolean _tmpAllowFreeStuff;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFreeStuff);
            _tmpAllowFreeStuff = _tmp_1 != 0;
            final boolean _tmpFreeStuffRubric;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreeStuffRubric);
            _tmpFreeStuffRubric = _tmp_2 != 0;
            final boolean _tmpPriceRequired;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPriceRequired);
            _tmpPriceRequired = _tmp_3 != 0;
            final boolean _tmpJobRubric;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfJobRubric);
            _tmpJobRubric = _tmp_4 != 0;
            final int _tmpServerOrder;
            _tmpServerOrder = _cursor.getInt(_cursorIndexOfServerOrder);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final String _tmpDefaultViewType;
            _tmpDefaultViewType = _cursor.getString(_cursorIndexOfDefaultViewType);
            final ArrayList<String> _tmpAvailableViewType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAvailableViewType);
            _tmpAvailableViewType = Converters.fromString(_tmp_5);
            final boolean _tmpOutdated;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOutdated);
            _tmpOutdated = _tmp_6 != 0;
            final int _tmpRootParentId;
            _tmpRootParentId = _cursor.getInt(_cursorIndexOfRootParentId);
            final boolean _tmpIsDeliveryRubric;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeliveryRubric);
            _tmpIsDeliveryRubric = _tmp_7 != 0;
            final boolean _tmpIsVirtualTourRubric;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtualTourRubric);
            _tmpIsVirtualTourRubric = _tmp_8 != 0;
            final boolean _tmpHasItemLinkRubric;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasItemLinkRubric);
            _tmpHasItemLinkRubric = _tmp_9 != 0;
            final boolean _tmpIsFloorPlanEnable;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFloorPlanEnable);
            _tmpIsFloorPlanEnable = _tmp_10 != 0;
            final boolean _tmpIsPhoneHide;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsPhoneHide);
            _tmpIsPhoneHide = _tmp_11 != 0;
            final boolean _tmpIsCloudinaryVideoEnabled;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsCloudinaryVideoEnabled);
            _tmpIsCloudinaryVideoEnabled = _tmp_12 != 0;
            // The argument order of this constructor call must match the one in getAll. A
            // difference would swap fields without any error.
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpSlug,_tmpPath,_tmpImage,_tmpAdvertsCount,_cursor.getString(_cursor.getColumnIndexOrThrow("logo")),_tmpAutoTitle,_tmpAllowFreeStuff,_tmpFreeStuffRubric,_tmpPriceRequired,_tmpJobRubric,_cursor.getInt(_cursor.getColumnIndexOrThrow("service_rubric")) != 0,_tmpServerOrder,_tmpParent,_tmpDefaultViewType,_tmpAvailableViewType,_tmpOutdated,_tmpRootParentId,_tmpIsDeliveryRubric,_tmpIsVirtualTourRubric,_tmpHasItemLinkRubric,_tmpIsFloorPlanEnable,_tmpIsPhoneHide,_tmpIsCloudinaryVideoEnabled,_cursor.getInt(_cursor.getColumnIndexOrThrow("imei_check_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("exchange_possible")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("show_other_regions_adverts")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("panorama_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("collect_vins_enabled")) != 0);
            final String _tmpFeatures;
            _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            _item.setFeatures(_tmpFeatures);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only on finalization, so it stays valid while the Single can
      // still be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CategoryEntity>> getCategoryListByParent(final int category) {
    // Returns the direct children of one category, sorted by server_order. Grandchildren are not
    // included, and a NULL parent never equals the bound value.
    final String _sql = "SELECT * FROM category WHERE parent =? ORDER BY server_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, so every subscription queries the same parent.
    _statement.bindLong(_argIndex, category);
    return Single.fromCallable(new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAdvertsCount = _cursor.getColumnIndexOrThrow("adverts_count");
          final int _cursorIndexOfAutoTitle = _cursor.getColumnIndexOrThrow("auto_title");
          final int _cursorIndexOfAllowFreeStuff = _cursor.getColumnIndexOrThrow("allow_free_stuff");
          final int _cursorIndexOfFreeStuffRubric = _cursor.getColumnIndexOrThrow("free_stuff_rubric");
          final int _cursorIndexOfPriceRequired = _cursor.getColumnIndexOrThrow("price_required");
          final int _cursorIndexOfJobRubric = _cursor.getColumnIndexOrThrow("job_rubric");
          final int _cursorIndexOfServerOrder = _cursor.getColumnIndexOrThrow("server_order");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfDefaultViewType = _cursor.getColumnIndexOrThrow("default_view_type");
          final int _cursorIndexOfAvailableViewType = _cursor.getColumnIndexOrThrow("available_view_type");
          final int _cursorIndexOfOutdated = _cursor.getColumnIndexOrThrow("outdated");
          final int _cursorIndexOfRootParentId = _cursor.getColumnIndexOrThrow("root_parent_id");
          final int _cursorIndexOfIsDeliveryRubric = _cursor.getColumnIndexOrThrow("is_delivery_rubric");
          final int _cursorIndexOfIsVirtualTourRubric = _cursor.getColumnIndexOrThrow("is_virtual_tour_rubric");
          final int _cursorIndexOfHasItemLinkRubric = _cursor.getColumnIndexOrThrow("is_shop_delivery_rubric");
          final int _cursorIndexOfIsFloorPlanEnable = _cursor.getColumnIndexOrThrow("is_floor_plan_enable");
          final int _cursorIndexOfIsPhoneHide = _cursor.getColumnIndexOrThrow("can_phone_hide");
          final int _cursorIndexOfIsCloudinaryVideoEnabled = _cursor.getColumnIndexOrThrow("cloudinary_video_enabled");
          // A category with no children gives an empty list.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpAdvertsCount;
            _tmpAdvertsCount = _cursor.getInt(_cursorIndexOfAdvertsCount);
            final boolean _tmpAutoTitle;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoTitle);
            _tmpAutoTitle = _tmp != 0;
            final boolean _tmpAllowFreeStuff;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFreeStuff);
            _tmpAllowFreeStuff = _tmp_1 != 0;
            final boolean _tmpFreeStuffRubric;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreeStuffRubric);
            _tmpFreeStuffRubric = _tmp_2 != 0;
            final boolean _tmpPriceRequired;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPriceRequired);
            _tmpPriceRequired = _tmp_3 != 0;
            final boolean _tmpJobRubric;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfJobRubric);
            _tmpJobRubric = _tmp_4 != 0;
            final int _tmpServerOrder;
            _tmpServerOrder = _cursor.getInt(_cursorIndexOfServerOrder);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final String _tmpDefaultViewType;
            _tmpDefaultViewType = _cursor.getString(_cursorIndexOfDefaultViewType);
            final ArrayList<String> _tmpAvailableViewType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAvailableViewType);
            _tmpAvailableViewType = Converters.fromString(_tmp_5);
            final boolean _tmpOutdated;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOutdated);
            _tmpOutdated = _tmp_6 != 0;
            final int _tmpRootParentId;
            _tmpRootParentId = _cursor.getInt(_cursorIndexOfRootParentId);
            final boolean _tmpIsDeliveryRubric;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeliveryRubric);
            _tmpIsDeliveryRubric = _tmp_7 != 0;
            final boolean _tmpIsVirtualTourRubric;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtualTourRubric);
            _tmpIsVirtualTourRubric = _tmp_8 != 0;
            final boolean _tmpHasItemLinkRubric;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasItemLinkRubric);
            _tmpHasItemLinkRubric = _tmp_9 != 0;
            final boolean _tmpIsFloorPlanEnable;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFloorPlanEnable);
            _tmpIsFloorPlanEnable = _tmp_10 != 0;
            final boolean _tmpIsPhoneHide;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsPhoneHide);
            _tmpIsPhoneHide = _tmp_11 != 0;
            final boolean _tmpIsCloudinaryVideoEnabled;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsCloudinaryVideoEnabled);
            _tmpIsCloudinaryVideoEnabled = _tmp_12 != 0;
            // Same mapping as getAll, including the by-name lookups for logo and the last six
            // flags at each row.
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpSlug,_tmpPath,_tmpImage,_tmpAdvertsCount,_cursor.getString(_cursor.getColumnIndexOrThrow("logo")),_tmpAutoTitle,_tmpAllowFreeStuff,_tmpFreeStuffRubric,_tmpPriceRequired,_tmpJobRubric,_cursor.getInt(_cursor.getColumnIndexOrThrow("service_rubric")) != 0,_tmpServerOrder,_tmpParent,_tmpDefaultViewType,_tmpAvailableViewType,_tmpOutdated,_tmpRootParentId,_tmpIsDeliveryRubric,_tmpIsVirtualTourRubric,_tmpHasItemLinkRubric,_tmpIsFloorPlanEnable,_tmpIsPhoneHide,_tmpIsCloudinaryVideoEnabled,_cursor.getInt(_cursor.getColumnIndexOrThrow("imei_check_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("exchange_possible")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("show_other_regions_adverts")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("panorama_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("collect_vins_enabled")) != 0);
            final String _tmpFeatures;
            _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            _item.setFeatures(_tmpFeatures);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCountSubCategoriesByParent(final int category) {
    // COUNT(*) without GROUP BY always returns exactly one row, even when no row matches. Example:
    // no children gives 0, not an empty result.
    final String _sql = "SELECT Count(*) FROM category WHERE parent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // moveToFirst fails only if the cursor has no row, which COUNT(*) does not produce.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A missing or NULL value is turned into an EmptyResultSetException, which the Single
          // delivers as an error rather than a null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCountSubCategoriesByParent() {
    // Same as the one-argument form but counts the root categories, those with a NULL parent.
    final String _sql = "SELECT Count(*) FROM category WHERE parent IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL here would still raise EmptyResultSetException below, but COUNT(*) returns 0
            // for no matches.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> getSumAdsByParent(final int category) {
    // Adds up adverts_count over the direct children of one category. Example: children with
    // counts 3 and 7 give 10.
    final String _sql = "SELECT SUM(adverts_count) FROM category WHERE parent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // SUM over zero rows is NULL, not 0, so a parent with no children reaches this null
            // branch.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Maybe.fromCallable completes empty when the callable returns null. A parent without
          // children therefore yields no value, while children whose counts are all 0 yield 0.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<Integer> getSumAdsByParent() {
    // Sums adverts_count over the root categories only. Their children's counts are not added
    // unless they are also stored on the roots.
    final String _sql = "SELECT SUM(adverts_count) FROM category WHERE parent IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // As in the other overload, no matching rows give an empty Maybe rather than 0.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CategoryEntity> getCategory(final int id) {
    // Looks up one category by id and returns a Maybe. The query runs when subscribed and the id
    // is bound once, here.
    final String _sql = "SELECT * FROM category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<CategoryEntity>() {
      @Override
      public CategoryEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAdvertsCount = _cursor.getColumnIndexOrThrow("adverts_count");
          final int _cursorIndexOfAutoTitle = _cursor.getColumnIndexOrThrow("auto_title");
          final int _cursorIndexOfAllowFreeStuff = _cursor.getColumnIndexOrThrow("allow_free_stuff");
          final int _cursorIndexOfFreeStuffRubric = _cursor.getColumnIndexOrThrow("free_stuff_rubric");
          final int _cursorIndexOfPriceRequired = _cursor.getColumnIndexOrThrow("price_required");
          final int _cursorIndexOfJobRubric = _cursor.getColumnIndexOrThrow("job_rubric");
          final int _cursorIndexOfServerOrder = _cursor.getColumnIndexOrThrow("server_order");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfDefaultViewType = _cursor.getColumnIndexOrThrow("default_view_type");
          final int _cursorIndexOfAvailableViewType = _cursor.getColumnIndexOrThrow("available_view_type");
          final int _cursorIndexOfOutdated = _cursor.getColumnIndexOrThrow("outdated");
          final int _cursorIndexOfRootParentId = _cursor.getColumnIndexOrThrow("root_parent_id");
          final int _cursorIndexOfIsDeliveryRubric = _cursor.getColumnIndexOrThrow("is_delivery_rubric");
          final int _cursorIndexOfIsVirtualTourRubric = _cursor.getColumnIndexOrThrow("is_virtual_tour_rubric");
          final int _cursorIndexOfHasItemLinkRubric = _cursor.getColumnIndexOrThrow("is_shop_delivery_rubric");
          final int _cursorIndexOfIsFloorPlanEnable = _cursor.getColumnIndexOrThrow("is_floor_plan_enable");
          final int _cursorIndexOfIsPhoneHide = _cursor.getColumnIndexOrThrow("can_phone_hide");
          final int _cursorIndexOfIsCloudinaryVideoEnabled = _cursor.getColumnIndexOrThrow("cloudinary_video_enabled");
          final CategoryEntity _result;
          // Only the first row is mapped. Any further rows with the same id would be ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final int _tmpAdvertsCount;
            _tmpAdvertsCount = _cursor.getInt(_cursorIndexOfAdvertsCount);
            final boolean _tmpAutoTitle;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAutoTitle);
            _tmpAutoTitle = _tmp != 0;
            final boolean _tmpAllowFreeStuff;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFreeStuff);
            _tmpAllowFreeStuff = _tmp_1 != 0;
            final boolean _tmpFreeStuffRubric;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreeStuffRubric);
            _tmpFreeStuffRubric = _tmp_2 != 0;
            final boolean _tmpPriceRequired;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPriceRequired);
            _tmpPriceRequired = _tmp_3 != 0;
            final boolean _tmpJobRubric;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfJobRubric);
            _tmpJobRubric = _tmp_4 != 0;
            final int _tmpServerOrder;
            _tmpServerOrder = _cursor.getInt(_cursorIndexOfServerOrder);
            final Integer _tmpParent;
            if (_cursor.isNull(_cursorIndexOfParent)) {
              _tmpParent = null;
            } else {
              _tmpParent = _cursor.getInt(_cursorIndexOfParent);
            }
            final String _tmpDefaultViewType;
            _tmpDefaultViewType = _cursor.getString(_cursorIndexOfDefaultViewType);
            final ArrayList<String> _tmpAvailableViewType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfAvailableViewType);
            _tmpAvailableViewType = Converters.fromString(_tmp_5);
            final boolean _tmpOutdated;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOutdated);
            _tmpOutdated = _tmp_6 != 0;
            final int _tmpRootParentId;
            _tmpRootParentId = _cursor.getInt(_cursorIndexOfRootParentId);
            final boolean _tmpIsDeliveryRubric;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeliveryRubric);
            _tmpIsDeliveryRubric = _tmp_7 != 0;
            final boolean _tmpIsVirtualTourRubric;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtualTourRubric);
            _tmpIsVirtualTourRubric = _tmp_8 != 0;
            final boolean _tmpHasItemLinkRubric;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasItemLinkRubric);
            _tmpHasItemLinkRubric = _tmp_9 != 0;
            final boolean _tmpIsFloorPlanEnable;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFloorPlanEnable);
            _tmpIsFloorPlanEnable = _tmp_10 != 0;
            final boolean _tmpIsPhoneHide;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsPhoneHide);
            _tmpIsPhoneHide = _tmp_11 != 0;
            final boolean _tmpIsCloudinaryVideoEnabled;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsCloudinaryVideoEnabled);
            _tmpIsCloudinaryVideoEnabled = _tmp_12 != 0;
            // Same constructor order as the list queries, with logo and the last six flags read by
            // name.
            _result = new CategoryEntity(_tmpId,_tmpName,_tmpSlug,_tmpPath,_tmpImage,_tmpAdvertsCount,_cursor.getString(_cursor.getColumnIndexOrThrow("logo")),_tmpAutoTitle,_tmpAllowFreeStuff,_tmpFreeStuffRubric,_tmpPriceRequired,_tmpJobRubric,_cursor.getInt(_cursor.getColumnIndexOrThrow("service_rubric")) != 0,_tmpServerOrder,_tmpParent,_tmpDefaultViewType,_tmpAvailableViewType,_tmpOutdated,_tmpRootParentId,_tmpIsDeliveryRubric,_tmpIsVirtualTourRubric,_tmpHasItemLinkRubric,_tmpIsFloorPlanEnable,_tmpIsPhoneHide,_tmpIsCloudinaryVideoEnabled,_cursor.getInt(_cursor.getColumnIndexOrThrow("imei_check_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("exchange_possible")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("show_other_regions_adverts")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("panorama_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("collect_vins_enabled")) != 0);
            final String _tmpFeatures;
            _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
            _result.setFeatures(_tmpFeatures);
          } else {
            // With no row, the callable returns null and the Maybe completes without a value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the query at once on the calling thread and returns the entity, or null when no row has
  // this id.
  @Override
  public CategoryEntity getCategoryById(final int categoryId) {
    final String _sql = "SELECT * FROM category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // Unlike the Rx methods, this runs now, so the caller's thread blocks until the row is read.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfAdvertsCount = _cursor.getColumnIndexOrThrow("adverts_count");
      final int _cursorIndexOfAutoTitle = _cursor.getColumnIndexOrThrow("auto_title");
      final int _cursorIndexOfAllowFreeStuff = _cursor.getColumnIndexOrThrow("allow_free_stuff");
      final int _cursorIndexOfFreeStuffRubric = _cursor.getColumnIndexOrThrow("free_stuff_rubric");
      final int _cursorIndexOfPriceRequired = _cursor.getColumnIndexOrThrow("price_required");
      final int _cursorIndexOfJobRubric = _cursor.getColumnIndexOrThrow("job_rubric");
      final int _cursorIndexOfServerOrder = _cursor.getColumnIndexOrThrow("server_order");
      final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
      final int _cursorIndexOfDefaultViewType = _cursor.getColumnIndexOrThrow("default_view_type");
      final int _cursorIndexOfAvailableViewType = _cursor.getColumnIndexOrThrow("available_view_type");
      final int _cursorIndexOfOutdated = _cursor.getColumnIndexOrThrow("outdated");
      final int _cursorIndexOfRootParentId = _cursor.getColumnIndexOrThrow("root_parent_id");
      final int _cursorIndexOfIsDeliveryRubric = _cursor.getColumnIndexOrThrow("is_delivery_rubric");
      final int _cursorIndexOfIsVirtualTourRubric = _cursor.getColumnIndexOrThrow("is_virtual_tour_rubric");
      final int _cursorIndexOfHasItemLinkRubric = _cursor.getColumnIndexOrThrow("is_shop_delivery_rubric");
      final int _cursorIndexOfIsFloorPlanEnable = _cursor.getColumnIndexOrThrow("is_floor_plan_enable");
      final int _cursorIndexOfIsPhoneHide = _cursor.getColumnIndexOrThrow("can_phone_hide");
      final int _cursorIndexOfIsCloudinaryVideoEnabled = _cursor.getColumnIndexOrThrow("cloudinary_video_enabled");
      final CategoryEntity _result;
      // A missing id skips straight to null. The column lookups above still run and still throw if
      // a column is absent.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final int _tmpAdvertsCount;
        _tmpAdvertsCount = _cursor.getInt(_cursorIndexOfAdvertsCount);
        final boolean _tmpAutoTitle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoTitle);
        _tmpAutoTitle = _tmp != 0;
        final boolean _tmpAllowFreeStuff;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowFreeStuff);
        _tmpAllowFreeStuff = _tmp_1 != 0;
        final boolean _tmpFreeStuffRubric;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreeStuffRubric);
        _tmpFreeStuffRubric = _tmp_2 != 0;
        final boolean _tmpPriceRequired;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPriceRequired);
        _tmpPriceRequired = _tmp_3 != 0;
        final boolean _tmpJobRubric;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfJobRubric);
        _tmpJobRubric = _tmp_4 != 0;
        final int _tmpServerOrder;
        _tmpServerOrder = _cursor.getInt(_cursorIndexOfServerOrder);
        final Integer _tmpParent;
        if (_cursor.isNull(_cursorIndexOfParent)) {
          _tmpParent = null;
        } else {
          _tmpParent = _cursor.getInt(_cursorIndexOfParent);
        }
        final String _tmpDefaultViewType;
        _tmpDefaultViewType = _cursor.getString(_cursorIndexOfDefaultViewType);
        final ArrayList<String> _tmpAvailableViewType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAvailableViewType);
        _tmpAvailableViewType = Converters.fromString(_tmp_5);
        final boolean _tmpOutdated;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOutdated);
        _tmpOutdated = _tmp_6 != 0;
        final int _tmpRootParentId;
        _tmpRootParentId = _cursor.getInt(_cursorIndexOfRootParentId);
        final boolean _tmpIsDeliveryRubric;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsDeliveryRubric);
        _tmpIsDeliveryRubric = _tmp_7 != 0;
        final boolean _tmpIsVirtualTourRubric;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtualTourRubric);
        _tmpIsVirtualTourRubric = _tmp_8 != 0;
        final boolean _tmpHasItemLinkRubric;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasItemLinkRubric);
        _tmpHasItemLinkRubric = _tmp_9 != 0;
        final boolean _tmpIsFloorPlanEnable;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsFloorPlanEnable);
        _tmpIsFloorPlanEnable = _tmp_10 != 0;
        final boolean _tmpIsPhoneHide;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsPhoneHide);
        _tmpIsPhoneHide = _tmp_11 != 0;
        final boolean _tmpIsCloudinaryVideoEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsCloudinaryVideoEnabled);
        _tmpIsCloudinaryVideoEnabled = _tmp_12 != 0;
        _result = new CategoryEntity(_tmpId,_tmpName,_tmpSlug,_tmpPath,_tmpImage,_tmpAdvertsCount,_cursor.getString(_cursor.getColumnIndexOrThrow("logo")),_tmpAutoTitle,_tmpAllowFreeStuff,_tmpFreeStuffRubric,_tmpPriceRequired,_tmpJobRubric,_cursor.getInt(_cursor.getColumnIndexOrThrow("service_rubric")) != 0,_tmpServerOrder,_tmpParent,_tmpDefaultViewType,_tmpAvailableViewType,_tmpOutdated,_tmpRootParentId,_tmpIsDeliveryRubric,_tmpIsVirtualTourRubric,_tmpHasItemLinkRubric,_tmpIsFloorPlanEnable,_tmpIsPhoneHide,_tmpIsCloudinaryVideoEnabled,_cursor.getInt(_cursor.getColumnIndexOrThrow("imei_check_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("exchange_possible")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("show_other_regions_adverts")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("panorama_enabled")) != 0,_cursor.getInt(_cursor.getColumnIndexOrThrow("collect_vins_enabled")) != 0);
        final String _tmpFeatures;
        _tmpFeatures = _cursor.getString(_cursorIndexOfFeatures);
        _result.setFeatures(_tmpFeatures);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released here, because nothing keeps the statement
      // for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // A suspending form of getCategoryById that resumes with the entity or null.
  @Override
  public Object categoryById(final int categoryId,
      final Continuation<? super CategoryEntity> $completion) {
    // The false argument runs the lookup outside a transaction. CoroutinesRoom.execute runs the
    // callable and resumes the continuation with its result.
    return CoroutinesRoom.execute(__db, false, new Callable<CategoryEntity>() {
      @Override
      public CategoryEntity call() throws Exception {
        return getCategoryById(categoryId);
      }
    }, $completion);
  }

  // Null when no row has this id.
  @Override
  public Boolean isJobCategoryById(final int categoryId) {
    // A NULL job_rubric also yields null. Any nonzero stored value yields true, and 0 yields
    // false.
    return queryBoolean("SELECT job_rubric FROM category WHERE id = ?", categoryId);
  }

  // Returns the service_rubric flag of the category itself. The row is found only when its parent
  // id matches an existing category row.
  @Override
  public Boolean isServiceCategoryById(final int categoryId) {
    // The comma join with `c.parent = c2.id` drops root categories, whose parent is NULL, and
    // categories whose parent row is absent. For those the result is null.
    return queryBoolean("SELECT c.service_rubric FROM category c, category c2 WHERE c.id = ? AND c.parent = c2.id", categoryId);
  }

  // Runs a one-argument query and reads the first column of the first row as a three-state
  // Boolean. It uses the cursor's first column, so the SQL must select the flag first.
  private Boolean queryBoolean(final String _sql, final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is the only placeholder. A query with a second placeholder would leave it unbound.
    _statement.bindLong(1, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Both checks are needed: no row and a NULL value both lead to null. A plain getInt would
      // read NULL as 0 and report false.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        // Example: a stored 1 returns true and a stored 0 returns false.
        return _cursor.getInt(0) != 0;
      }
      // Callers must handle null, because unboxing this result into a primitive boolean throws.
      return null;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, even when reading throws.
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters from the database builder.
   */
  public static java.util.List<kotlin.reflect.KClass<?>> getRequiredConverters() {
    // The same immutable empty list is returned on every call, so callers cannot add to it.
    return java.util.Collections.emptyList();
  }
}
