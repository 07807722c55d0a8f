/*
 * Room DAO for the LiteCategoryRemote table. It offers a bulk insert that overwrites on key
 * conflict and a bulk delete, both as Completables. It also has a blocking lookup by id that
 * returns null when absent, and a Maybe of all rows.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote

@Dao
interface LiteCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg categories: LiteCategoryRemote): Completable

    @Query("DELETE FROM LiteCategoryRemote")
    fun deleteAll(): Completable

    @Query("SELECT * FROM LiteCategoryRemote WHERE id = :id")
    fun categoryById(id: Int): LiteCategoryRemote?

    @Query("SELECT * FROM LiteCategoryRemote")
    fun getAll(): Maybe<List<LiteCategoryRemote>>
}
