/*
 * Stores cities in SQLite through the RoomDatabase passed in, and reads them back as CityEntity
 * objects, each paired with its list of districts. A city is written through an insert adapter
 * that binds a CityRemote to an INSERT OR REPLACE statement, with coordinates turned into text by
 * Converters. Every read runs in two passes over one prepared statement. The first pass collects
 * city ids into a LongSparseArray of empty lists, and the private district fetcher fills those
 * lists from the districts table. The statement is then reset and stepped again to build the
 * results, which are returned as Rx Maybe values or from suspend functions.
 */
package tj.somon.somontj.model.repository.city

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import io.reactivex.Completable
import io.reactivex.Maybe

import kotlin.reflect.KClass

import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.model.data.room.CityEntity
import tj.somon.somontj.model.data.room.Converters
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote

/**
 * Implements CityDao on top of __db. Each method gets its connection from a Room helper and closes
 * every statement it prepares in a finally block, so a failing step or conversion does not leave a
 * statement open.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CityDao_Impl(
  private val __db: RoomDatabase,
) : CityDao {
  /**
   * Binds a CityRemote to the five positional parameters in the column order of the INSERT text.
   * On a conflict, OR REPLACE overwrites the existing row instead of making the insert fail.
   */
  private val __insertAdapterOfCityRemote: EntityInsertAdapter<CityRemote> =
      object : EntityInsertAdapter<CityRemote>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cities` (`id`,`name`,`slug`,`coordinates`,`serverOrder`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CityRemote) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.slug)
        // Coordinates are stored as text. When the converter yields null, column 4 is bound as SQL
        // NULL, because bindText takes only a non-null String.
        val _tmpCoordinates: String? = Converters.fromCoordinates(entity.coordinates)
        if (_tmpCoordinates == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCoordinates)
        }
        // serverOrder is widened from Int to Long because SQLite integers are bound as 64-bit
        // values. The read paths narrow it back with toInt.
        statement.bindLong(5, entity.serverOrder.toLong())
      }
    }

  private val __insertAdapterOfDistrictRemote: EntityInsertAdapter<DistrictRemote> =
      object : EntityInsertAdapter<DistrictRemote>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `districts` (`id`,`name`,`slug`,`codes`,`coordinates`,`cityId`,`serverOrder`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DistrictRemote) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.slug)
        val _tmpCodes: String? = Converters.fromIntList(entity.codes)
        if (_tmpCodes == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCodes)
        }
        val _tmpCoordinates: String? = Converters.fromCoordinates(entity.coordinates)
        if (_tmpCoordinates == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCoordinates)
        }
        statement.bindLong(6, entity.cityId.toLong())
        statement.bindLong(7, entity.serverOrder.toLong())
      }
    }

  /**
   * Blocks the calling thread and runs the insert as a write inside a transaction. Passing a city
   * whose id is already stored replaces that row.
   */
  public override fun insertCity(city: CityRemote): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfCityRemote.insert(_connection, city)
  }

  /**
   * Builds one placeholder per id. For example, ids [3, 7] give "WHERE id IN (?,?) ORDER BY
   * serverOrder", with 3 bound at index 1 and 7 at index 2. The SQL must be rebuilt for each call
   * because its length depends on ids.size.
   */
  public override fun getCities(ids: List<Int>): Maybe<List<CityEntity>> {
    val _sql: String = buildString {
      append("SELECT * FROM cities  WHERE id IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(this, _inputSize)
      append(") ORDER BY serverOrder")
    }
    // Runs the query read-only inside a transaction, so the cities and their districts come from
    // one consistent view. The block here always returns a list, which may be empty, so the Maybe
    // emits a value when the query succeeds.
    return RxRoom.createMaybe(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Resolves the column positions by name from the SELECT * result. It throws if the table
        // lacks one of these columns, rather than reading a wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            androidx.collection.LongSparseArray<MutableList<tj.somon.somontj.model.data.server.response.DistrictRemote>>()
        // First pass: gives each distinct city id its own empty list. The containsKey check keeps
        // the first list if an id repeats, so rows with the same id share one list.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_key)) {
            _collectionDistricts.put(_key, mutableListOf())
          }
        }
        // Rewinds the statement so that the second pass steps through the same rows. The bound ids
        // are kept, so they need not be bound again.
        _stmt.reset()
        // Fills the lists in place before any CityEntity is built, so each entity receives a list
        // that already holds its districts.
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: MutableList<CityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CityEntity
          val _tmpCity: CityRemote
          val _tmpId: Int
          // Ids are read as Long and narrowed to Int because CityRemote holds an Int. The map
          // lookup below uses the raw Long, matching the keys stored in the first pass.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates_1: CoordinatesRemote?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates_1 = Converters.toCoordinates(_tmp_5)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _tmpCity = CityRemote(_tmpId,_tmpName,_tmpSlug,_tmpCoordinates_1,_tmpServerOrder)
          // Every id stepped in this pass was given a list in the first pass. A missing entry
          // makes error() throw an IllegalStateException, which fails the Maybe instead of
          // producing a city without its district list.
          val _tmpDistrictsCollection: MutableList<DistrictRemote>? =
              _collectionDistricts.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpDistrictsCollection == null) {
            error("Required value was null.")
          }
          _item_1 = CityEntity(_tmpCity,_tmpDistrictsCollection)
          _result.add(_item_1)
        }
        return@createMaybe _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same two-pass read as getCities but keeps the cities whose ids are not in
   * excludedCityIds. For example, [5] gives "WHERE id NOT IN (?)" with 5 bound, which returns
   * every other city ordered by serverOrder.
   */
  public override fun getCitiesWithOutExecuted(excludedCityIds: List<Int>): Maybe<List<CityEntity>> {
    val _sql: String = buildString {
      append("SELECT * FROM cities  WHERE id NOT IN (")
      val _inputSize: Int = excludedCityIds.size
      appendPlaceholders(this, _inputSize)
      append(") ORDER BY serverOrder")
    }
    return RxRoom.createMaybe(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in excludedCityIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            androidx.collection.LongSparseArray<MutableList<tj.somon.somontj.model.data.server.response.DistrictRemote>>()
        // The first pass visits every city that is not excluded. The district fetcher below
        // therefore queries for all of these cities at once.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_key)) {
            _collectionDistricts.put(_key, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: MutableList<CityEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: CityEntity
          val _tmpCity: CityRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_5)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _tmpCity = CityRemote(_tmpId,_tmpName,_tmpSlug,_tmpCoordinates,_tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>? =
              _collectionDistricts.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpDistrictsCollection == null) {
            error("Required value was null.")
          }
          _item_1 = CityEntity(_tmpCity,_tmpDistrictsCollection)
          _result.add(_item_1)
        }
        return@createMaybe _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one city by id. When no row matches, the block returns null and the Maybe completes
   * without emitting a value.
   */
  public override fun getCity(id: Int): Maybe<CityEntity> {
    val _sql: String = "SELECT * FROM cities WHERE id =? "
    return RxRoom.createMaybe(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            androidx.collection.LongSparseArray<MutableList<tj.somon.somontj.model.data.server.response.DistrictRemote>>()
        // At most one row is expected here, but the same two-pass layout is kept so that the
        // district fetcher has a key to fill.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_key)) {
            _collectionDistricts.put(_key, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: CityEntity?
        if (_stmt.step()) {
          val _tmpCity: CityRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp_3)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _tmpCity = CityRemote(_tmpId,_tmpName,_tmpSlug,_tmpCoordinates,_tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>? =
              _collectionDistricts.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpDistrictsCollection == null) {
            error("Required value was null.")
          }
          _result = CityEntity(_tmpCity,_tmpDistrictsCollection)
        } else {
          _result = null
        }
        return@createMaybe _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The coroutine counterpart of getCity. performSuspending runs the read-only transaction off the
   * caller's coroutine context, and the function returns null when no city has this id.
   */
  public override suspend fun getCitySuspend(id: Int): CityEntity? {
    val _sql: String = "SELECT * FROM cities WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            LongSparseArray<MutableList<DistrictRemote>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_key)) {
            _collectionDistricts.put(_key, mutableListOf())
          }
        }
        // Rewinds the statement before the district fetch so that the single row can be read a
        // second time for the result.
        _stmt.reset()
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: CityEntity?
        if (_stmt.step()) {
          val _tmpCity: CityRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _tmpCity = CityRemote(_tmpId,_tmpName,_tmpSlug,_tmpCoordinates,_tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>? =
              _collectionDistricts.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpDistrictsCollection == null) {
            error("Required value was null.")
          }
          _result = CityEntity(_tmpCity,_tmpDistrictsCollection)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query and does the same mapping as getCitySuspend. Callers get identical results
   * from either method.
   */
  public override suspend fun cityById(id: Int): CityEntity? {
    val _sql: String = "SELECT * FROM cities WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinates")
        val _columnIndexOfServerOrder: Int = getColumnIndexOrThrow(_stmt, "serverOrder")
        val _collectionDistricts: LongSparseArray<MutableList<DistrictRemote>> =
            LongSparseArray<MutableList<DistrictRemote>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDistricts.containsKey(_key)) {
            _collectionDistricts.put(_key, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            _collectionDistricts)
        val _result: CityEntity?
        if (_stmt.step()) {
          val _tmpCity: CityRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCoordinates: CoordinatesRemote?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCoordinates)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCoordinates)
          }
          _tmpCoordinates = Converters.toCoordinates(_tmp)
          val _tmpServerOrder: Int
          _tmpServerOrder = _stmt.getLong(_columnIndexOfServerOrder).toInt()
          _tmpCity = CityRemote(_tmpId,_tmpName,_tmpSlug,_tmpCoordinates,_tmpServerOrder)
          val _tmpDistrictsCollection: MutableList<DistrictRemote>? =
              _collectionDistricts.get(_stmt.getLong(_columnIndexOfId))
          if (_tmpDistrictsCollection == null) {
            error("Required value was null.")
          }
          _result = CityEntity(_tmpCity,_tmpDistrictsCollection)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of the cities table in a write transaction when the Completable is
   * subscribed to. This statement does not touch the districts table.
   */
  public override fun deleteAll(): Completable = RxRoom.createCompletable(__db, false, true,
      object : Function1<SQLiteConnection, Unit> {
    public override fun invoke(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM cities"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE, and the statement returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  })

  /**
   * Fills each list in _map with the districts whose cityId equals that list's key. All three read
   * paths call this between their two passes. When the map is empty it returns at once, so no
   * query with an empty IN list is prepared.
   */
  private fun __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<DistrictRemote>>) {
    if (_map.isEmpty()) {
      return
    }
    // A map of more than 999 keys is split by recursiveFetchLongSparseArray into smaller maps, and
    // this function is called again for each one. This keeps every IN list within SQLite's limit
    // on bound parameters.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipdistrictsAstjSomonSomontjModelDataServerResponseDistrictRemote(_connection,
            it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are named explicitly in a fixed order, which is why the positions below are
    // hard-coded from 0 to 6 instead of being looked up by name.
    _stringBuilder.append("SELECT `id`,`name`,`slug`,`codes`,`coordinates`,`cityId`,`serverOrder` FROM `districts` WHERE `cityId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the map keys in index order. LongSparseArray keeps its keys sorted, so for example
    // keys {4, 9} bind 4 at index 1 and 9 at index 2.
    for (_mapIndex: Int in 0 until _map.size()) {
      val _item: Long = _map.keyAt(_mapIndex)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when cityId is absent from the result. In that case no districts
      // are added, the lists stay empty, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "cityId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfSlug: Int = 2
      val _columnIndexOfCodes: Int = 3
      val _columnIndexOfCoordinates: Int = 4
      val _columnIndexOfCityId: Int = 5
      val _columnIndexOfServerOrder: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows whose cityId has no list in the map are skipped, because _map.get returns null for
        // an unknown key.
        val _tmpRelation: MutableList<DistrictRemote>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DistrictRemote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpCodes: List<Int>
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
          _item_1 =
              DistrictRemote(_tmpId,_tmpName,_tmpSlug,_tmpCodes,_tmpCoordinates,_tmpCityId,_tmpServerOrder)
          // Districts are appended in the order SQLite returns them. The query has no ORDER BY, so
          // it does not fix the order within each city's list.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list because Converters is called directly by name. No converter instance has
   * to be registered with the database for this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
