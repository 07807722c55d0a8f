/*
 * Declares district storage keyed by integer ids, offering lookups as suspend calls or an RxJava
 * Single, plus an insert and a Completable-based deleteAll.
 */
package tj.somon.somontj.model.repository.city

import io.reactivex.Completable
import io.reactivex.Single
import tj.somon.somontj.model.data.server.response.DistrictRemote

interface DistrictDao {
    suspend fun districtsById(ids: List<Int>): List<DistrictRemote>

    /**
     * Neither suspend nor reactive, so the insert runs synchronously on the calling thread.
     */
    fun insertDistricts(districts: List<DistrictRemote>)

    fun getDistricts(ids: List<Int>): Single<List<DistrictRemote>>

    suspend fun getDistrictsSuspend(ids: List<Int>): List<DistrictRemote>

    fun deleteAll(): Completable
}
