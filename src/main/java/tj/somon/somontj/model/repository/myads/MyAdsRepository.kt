/*
 * Fetches counts keyed by string from the API as a Single, with the request subscribed on the
 * provider's io scheduler.
 */
package tj.somon.somontj.model.repository.myads

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.ApiService

class MyAdsRepository @Inject constructor(
    private val schedulers: SchedulersProvider,
    private val api: ApiService,
) {

    fun myAdsCount(): Single<Map<String,Int>> {
        // No observeOn is applied here, so callers pick the thread that receives the map.
        return api.countsByStatusRx()
            .subscribeOn(schedulers.io())
    }

}
