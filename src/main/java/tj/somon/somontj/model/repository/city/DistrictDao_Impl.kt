/*
 * Maps DistrictRemote objects to and from the districts table through Room's SQLite driver API.
 * Writes go through one insert adapter that binds each field to a numbered parameter, storing the
 * codes list and the coordinates as text via Converters. The three id lookups each build an IN
 * query with one placeholder per id and rebuild the objects column by column, again through
 * Converters. They differ only in how the result is delivered: as an RxJava Single or from a
 * suspend call. deleteAll empties the table as a Completable, and every operation runs against the
 * RoomDatabase passed to the constructor.
 */
package tj.somon.somontj.model.repository.city

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createCompletable
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.reflect.KClass

import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.model.data.room.Converters
import tj.somon.somontj.model.data.server.response.DistrictRemote

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DistrictDao_Impl(
  __db: RoomDatabase,
) : DistrictDao {
  /**
   * Database that every query and insert runs against; the adapter below writes through
   * connections that it provides.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertDistricts call; it holds the SQL text and the
   * mapping from fields to parameters.
   */
  private val __insertAdapterOfDistrictRemote: EntityInsertAdapter<DistrictRemote>
  init {
    this.__db = __db
    this.__insertAdapterOfDistrictRemote = object : EntityInsertAdapter<DistrictRemote>() {
      // OR REPLACE means a row that clashes with an existing unique key is removed and rewritten
      // instead of raising an error, so saving the same districts again refreshes them. The column
      // order here fixes the parameter numbers used in bind.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `districts` (`id`,`name`,`slug`,`codes`,`coordinates`,`cityId`,`serverOrder`) VALUES (?,?,?,?,?,?,?)"

      // Parameters are 1-based and must follow the column order in createQuery; shifting one index
      // would write fields into the wrong columns without any error.
      protected override fun bind(statement: SQLiteStatement, entity: DistrictRemote) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.slug)
        // codes and coordinates have no direct SQLite type, so they are stored as text; when the
        // converter yields null, the column gets SQL NULL instead.
        val _tmp: String? = Converters.fromIntList(entity.codes)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        val _tmp_1: String? = Converters.fromCoordinates(entity.coordinates)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp_1)
        }
        // Ints are widened to Long because the statement binds integers only as 64-bit values.
        statement.bindLong(6, entity.cityId.toLong())
        statement.bindLong(7, entity.serverOrder.toLong())
      }
    }
  }

  /**
   * Runs the whole list through the adapter inside one blocking write transaction, so the calling
   * thread waits and a failure partway leaves none of the list stored.
   */
  public override fun insertDistricts(districts: List<DistrictRemote>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDistrictRemote.insert(_connection, districts)
    }
  }

  /**
   * Builds the SQL now but runs it only when the Single is subscribed, as a read-only query. For
   * ids [4, 9, 4] the text becomes SELECT * FROM districts WHERE id IN (?,?,?) ORDER BY
   * serverOrder, with 4, 9 and 4 bound in that order. The repeated 4 matches its row once, so the
   * result holds at most two districts, sorted by serverOrder rather than by the order of ids.
   */
  public override fun getDistricts(ids: List<Int>): Single<List<DistrictRemote>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM districts WHERE id IN (")
    val _inputSize: Int = ids.size
    // Appends one comma-separated ? per id; with an empty list nothing is appended and the clause
    // reads IN ().
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY serverOrder")
    val _sql: String = _stringBuilder.toString()
    return createSingle(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement whether reading succeeds or throws.
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Columns are looked up by name once before the loop, since SELECT * gives no fixed
        // positions; a missing column throws here instead of reading wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCodes: Int = getColumnIndexOrThrow(_stmt, "codes")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _result: MutableList<DistrictRemote> = mutableListOf()
        // step() advances one row per call and returns false after the last, so no matching rows
        // yields an empty list, never null.
        while (_stmt.step()) {
          val _item_1: DistrictRemote
          val _tmpId: Int
          // getLong is narrowed with toInt, which keeps only the low 32 bits if a stored value is
          // outside the Int range.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCodes: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCodes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCodes)
          }
          _tmpCodes = Converters.fromStringToIntList(_tmp)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_1)
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          // Constructor arguments are positional and must match the parameter order of
          // DistrictRemote.
          _item_1 = DistrictRemote(_tmpId,_tmpName,_tmpSlug,_tmpCodes,_tmpCoordinates,_tmpCityId,_tmpServerOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query, binding and row mapping as getDistricts, but it runs when the coroutine calls it
   * and suspends until the rows are read, instead of returning a deferred Single.
   */
  public override suspend fun getDistrictsSuspend(ids: List<Int>): List<DistrictRemote> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM districts WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY serverOrder")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCodes: Int = getColumnIndexOrThrow(_stmt, "codes")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _result: MutableList<DistrictRemote> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DistrictRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCodes: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCodes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCodes)
          }
          _tmpCodes = Converters.fromStringToIntList(_tmp)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_1)
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _item_1 = DistrictRemote(_tmpId,_tmpName,_tmpSlug,_tmpCodes,_tmpCoordinates,_tmpCityId,_tmpServerOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Identical in SQL, binding and mapping to getDistrictsSuspend; any change to the query or the
   * columns has to be made in all three lookups.
   */
  public override suspend fun districtsById(ids: List<Int>): List<DistrictRemote> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM districts WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY serverOrder")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCodes: Int = getColumnIndexOrThrow(_stmt, "codes")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfCityId: Int = getColumnIndexOrThrow(_stmt, "cityId")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _result: MutableList<DistrictRemote> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: DistrictRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCodes: List<Int>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCodes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCodes)
          }
          _tmpCodes = Converters.fromStringToIntList(_tmp)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_1)
          val _tmpCityId: Int
          _tmpCityId = _stmt.getLong(_columnIndexOfCityId).toInt()
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _item_1 = DistrictRemote(_tmpId,_tmpName,_tmpSlug,_tmpCodes,_tmpCoordinates,_tmpCityId,_tmpServerOrder)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deferred until subscribed, then runs in a write transaction. step() is called once because
   * DELETE returns no rows, and with no WHERE clause it removes every district.
   */
  public override fun deleteAll(): Completable {
    return createCompletable(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM districts")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes that must be supplied from outside; the Converters calls above
     * are made directly on Converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
