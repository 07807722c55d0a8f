/*
 * Passes city and district queries from CityRepository to callers. Each query is returned through
 * applyMainSchedulers from BaseInteractor, and the interactor adds no filtering or error handling
 * of its own.
 */
package tj.somon.somontj.domain.city

import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.system.SchedulersProvider

class CityInteractor @Inject constructor(
        private val localRepository: CityRepository,
        schedulers: SchedulersProvider
) : BaseInteractor(schedulers) {

    fun getCity(id: Int): Flowable<City> {
        return localRepository.getCity(id).applyMainSchedulers()
    }

    fun getDistricts(ids: Array<Int>): Single<List<District>> {
        return localRepository.getDistricts(ids).applyMainSchedulers()
    }
}
