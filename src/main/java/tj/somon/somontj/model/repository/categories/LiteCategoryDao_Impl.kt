/*
 * Stores and reads LiteCategoryRemote rows in the lite_category table through Room's statement
 * API. Writes are Completables that Room runs inside a transaction. getAll returns a Maybe, and
 * categoryById blocks the calling thread. Every read maps rows through readCategory, which finds
 * columns by name, so the column order of SELECT * does not matter.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Maybe

import kotlin.reflect.KClass

import tj.somon.somontj.model.data.server.response.LiteCategoryRemote

/**
 * Room's implementation of LiteCategoryDao, written by hand in the pattern of the other DAOs. The
 * entity's table is `lite_category` with the column `server_order`, as RoomAppDatabase_Impl creates
 * it; the queries use that table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LiteCategoryDao_Impl(
  __db: RoomDatabase,
) : LiteCategoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLiteCategoryRemote: EntityInsertAdapter<LiteCategoryRemote>
  init {
    this.__db = __db
    this.__insertAdapterOfLiteCategoryRemote = object : EntityInsertAdapter<LiteCategoryRemote>() {
      // OR REPLACE means a clashing row is replaced instead of failing the whole insert.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `lite_category` (`id`,`name`,`imageUrl`,`imageRes`,`server_order`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LiteCategoryRemote) {
        // Placeholders are 1-based and follow the column list above. Name and server_order are
        // bound without null checks, so they are treated as non-null.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        // imageUrl and imageRes are optional: a null is bound as SQL NULL instead of text or a
        // number.
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
        val _tmpImageRes: Int? = entity.imageRes
        if (_tmpImageRes == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpImageRes.toLong())
        }
        statement.bindLong(5, entity.serverOrder.toLong())
      }
    }
  }

  /**
   * All the categories go in one transaction, so a failure part way through leaves none of this
   * call's rows written.
   */
  public override fun insertAll(vararg categories: LiteCategoryRemote): Completable = RxRoom.createCompletable(__db, false, true) { _connection ->
    __insertAdapterOfLiteCategoryRemote.insert(_connection, categories)
  }

  public override fun deleteAll(): Completable {
    // Removes every row; on an empty table it still completes normally.
    val _sql: String = "DELETE FROM lite_category"
    return RxRoom.createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun categoryById(id: Int): LiteCategoryRemote? {
    val _sql: String = "SELECT * FROM lite_category WHERE id = ?"
    // Runs on the caller's thread, read-only and outside a transaction.
    // LocalLiteCategoryRepository calls it from Dispatchers.IO.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        // Only the first matching row is read; when no row matches, the result is null.
        if (_stmt.step()) readCategory(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): Maybe<List<LiteCategoryRemote>> {
    val _sql: String = "SELECT * FROM lite_category"
    return RxRoom.createMaybe(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<LiteCategoryRemote> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readCategory(_stmt))
        }
        // An empty table gives an empty list, not an empty Maybe.
        return@createMaybe _result
      } finally {
        _stmt.close()
      }
    }
  }

  private fun readCategory(_stmt: SQLiteStatement): LiteCategoryRemote {
    // Column indexes are looked up again for every row, and a missing column throws.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
    val _columnIndexOfImageRes: Int = getColumnIndexOrThrow(_stmt, "imageRes")
    val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "server_order")
    val _tmpImageUrl: String? = if (_stmt.isNull(_columnIndexOfImageUrl)) null else _stmt.getText(_columnIndexOfImageUrl)
    val _tmpImageRes: Int? = if (_stmt.isNull(_columnIndexOfImageRes)) null else _stmt.getLong(_columnIndexOfImageRes).toInt()
    return LiteCategoryRemote(_stmt.getLong(_columnIndexOfId).toInt(), _stmt.getText(_columnIndexOfName), _tmpImageUrl,
        _tmpImageRes, _stmt.getLong(_columnIndexOfServerOrder).toInt())
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
