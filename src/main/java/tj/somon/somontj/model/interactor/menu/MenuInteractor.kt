package tj.somon.somontj.model.interactor.menu

import tj.somon.somontj.model.system.PrefManager
import javax.inject.Inject

class MenuInteractor @Inject constructor(private val pref: PrefManager) {

    /**
     * Reads the preference on every call, so nothing is cached here.
     */
    fun signInToSession(): Boolean = pref.isSingIn

    fun paidServiceEnabled(): Boolean = pref.isPaidServiceEnabled()

    /**
     * The user's advert counts by status key ("0" is active), fetched on the io scheduler with
     * the stored token through the legacy Requests entry point.
     */
    @Suppress("DEPRECATION")
    fun myAdsCount(): io.reactivex.Single<Map<String, Int>> =
        tj.somon.somontj.retrofit.Requests.countsByStatusRx()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
}
