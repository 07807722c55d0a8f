/*
 * Drives the side menu through MenuView, showing or hiding the profile, settings, payments and
 * my-ads entries according to whether a session is signed in. On first attach it sets a baseline
 * from menuInteractor alone. Each onResume then refreshes the menu, loading the profile and the ad
 * counts in two separate subscriptions that deliver results on the UI scheduler and are handed to
 * connect.
 */
package tj.somon.somontj.presentation.menu

import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.menu.MenuInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter
import javax.inject.Inject

@InjectViewState
class MenuPresenter
@Inject constructor() : BasePresenter<MenuView>() {

    @Inject lateinit var menuInteractor: MenuInteractor
    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var schedulers: SchedulersProvider

    init {
        // Fields are injected here rather than through the constructor, so they are filled before
        // Moxy calls onFirstViewAttach or onResume reads them.
        Application.instance.componentHolder.appComponent.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showDebugVersion(false, null)

        if (menuInteractor.signInToSession()) {
            viewState.showMyAds(true, 0, 0)
        }

        val paidEnabled = menuInteractor.paidServiceEnabled()
        viewState.showPayments(paidEnabled)
    }

    private fun updateMenu(profile: Profile?) {
        val authorized = menuInteractor.signInToSession()

        val paidServiceEnabled = menuInteractor.paidServiceEnabled()

        if (authorized) {
            viewState.showSettings(true)
            viewState.showPayments(paidServiceEnabled)
            viewState.showProfile(profile ?: Profile())
        }
    }

    fun onSendLog() {
        viewState.sendLog()
    }

    fun onResume() {
        val authorized = menuInteractor.signInToSession()

        if (authorized) {
            // Loading is shown when the subscription starts and hidden in doFinally, which runs
            // after success, error or disposal.
            val area = profileInteractor.getProfile(true)
                .doOnSubscribe { viewState.showLoading(true) }
                .observeOn(schedulers.ui())
                .doFinally { viewState.showLoading(false) }
                .subscribe(this::updateMenu, { it.printStackTrace() })

            connect(area)

            // Counts arrive as a map from string keys to totals, so {"0": 3, "1": 2} shows 3
            // active of 5. A failed request still shows the entry, with zeros.
            connect(menuInteractor.myAdsCount()
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = { viewState.showMyAds(true, 0, 0) },
                    onSuccess = { stat ->
                        // key "0" holds the number of active ads
                        val active = stat["0"] ?: 0
                        val all = stat.values.sum()
                        viewState.showMyAds(true, active, all)
                    }
                ))
        } else {
            // Signed out: hide what a previous session showed.
            updateMenu(null)
            // The payments entry is not touched here and keeps whatever onFirstViewAttach or an
            // earlier signed-in refresh set.
            viewState.showSettings(false)
            viewState.showMyAds(false, 0, 0)
        }
    }

}
