/*
 * Room DAO that clears lite_ad or sets favorite on the listed ids, each returned as a Completable.
 */
package tj.somon.somontj.model.repository.categories

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Completable

@Dao
interface LiteAdDao {

    @Query("DELETE FROM lite_ad")
    fun deleteAll(): Completable

    @Query("UPDATE lite_ad SET favorite= :state WHERE id IN (:ids)")
    fun updateFavoriteState(state: Boolean, vararg ids: Int): Completable
}
