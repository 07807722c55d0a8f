package tj.somon.somontj.model.interactor.menu

import tj.somon.somontj.model.system.PrefManager
import javax.inject.Inject

class MenuInteractor @Inject constructor(private val pref: PrefManager) {

    /**
     * Reads the preference on every call, so nothing is cached here.
     */
    fun signInToSession(): Boolean = pref.isSingIn

    fun paidServiceEnabled(): Boolean = pref.isPaidServiceEnabled()
}
