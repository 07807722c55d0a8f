/*
 * Reads cities and districts from a Realm database obtained through SafeRealm. getCity returns an
 * asynchronous query as a Flowable. getDistricts runs a synchronous query inside a Single and
 * turns any error into an empty list.
 */
package tj.somon.somontj.domain.city

import io.reactivex.Flowable
import io.reactivex.Single
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.realm.SafeRealm

class CityRepositoryImpl() : CityRepository {

    override fun getCity(id: Int): Flowable<City> {
        val realm = SafeRealm.get()
        return realm.realm()
            .where(City::class.java)
            .equalTo("id", id)
            .findFirstAsync()
            .asFlowable()
    }

    override fun getDistricts(ids: Array<Int>): Single<List<District>> {
        return Single.fromCallable {
            val realm = SafeRealm.get()
            realm.realm()
                .where(District::class.java)
                .`in`("id", ids)
                .findAll()
        }
            .map<List<District>> { results ->
                mutableListOf<District>().apply {
                    // Copying each element gives callers a MutableList rather than the query's own
                    // results collection.
                    for (result in results) add(result)
                }
            }
            .onErrorResumeNext { Single.just(mutableListOf()) }
    }

}
