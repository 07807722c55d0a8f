package tj.somon.somontj.domain.city

import io.reactivex.Flowable
import io.reactivex.Single
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District

/** Cities and districts as stored in Realm. */
interface CityRepository {

    fun getCity(id: Int): Flowable<City>

    fun getDistricts(ids: Array<Int>): Single<List<District>>
}
