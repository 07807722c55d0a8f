package tj.somon.somontj.workers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import backend.SavedSearch
import com.aldenex.compose.ScreenDriver.waitUntil
import com.aldenex.compose.ScreenDriver
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syverix.bazaraki.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment
import tj.somon.somontj.ui.favorites.search.adapter.SavedSearchAdapter
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.utils.AppSettings

/**
 * The favourites' workers, run by the app's WorkManager once it sees a network: an advert starred in the home feed
 * while offline reaches the server's favourites when the network comes (FavoritesUploadWorker), an unstarred one
 * leaves them, and a guest's reach the server when the guest logs in; opening a saved search's listing refreshes the saved searches and announces their new-advert count
 * (SavedSearchWorker).
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteWorkersTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: AppActivity
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)
    private val network by lazy { connectivity.activeNetwork!! }
    private val wifi by lazy { connectivity.getNetworkCapabilities(network)!! }

    /** Takes the device's network (the host's, up from the start) down, or brings it back. */
    private fun setOnline(online: Boolean) {
        val up = wifi // read while the network is up
        shadowOf(connectivity).setNetworkCapabilities(network, if (online) up else ShadowNetworkCapabilities.newInstance())
    }

    /** Lets a second of background work and the main looper go on. */
    private fun settle() =
        (System.currentTimeMillis() + 1_000).let { end -> ScreenDriver.waitUntil("a second") { System.currentTimeMillis() > end } }

    @After
    fun signOut() = AppSettings.clearLoginPreferences()

    /** Opens the app, signed in as user 101 with the session the login flow stores unless [guest]. */
    private fun launch(guest: Boolean = false) {
        val store = BackendServer.store
        if (guest) AppSettings.clearLoginPreferences() else app.prefManager.setLoginToken(store.tokenFor(store.users.getValue(101)))
        activity = AppScreens.launch()
    }

    private fun openHome(): HomeComposeFragment {
        ScreenDriver.waitUntil("the home tab") { activity.screen<HomeComposeFragment>() != null }
        return activity.screen<HomeComposeFragment>()!!.also { home -> ScreenDriver.waitUntil("the feed") { home.adverts().isNotEmpty() } }
    }

    private fun HomeComposeFragment.adverts() =
        (viewModel.provideState().value as? HomeState.UiState)?.composeItems.orEmpty().filterIsInstance<LiteAd>()

    private fun immediateRun() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("FavoritesUploadJobService.immediate").get()

    @Test
    fun advertStarredOfflineReachesTheServerOnceOnlineAndLeavesWhenUnstarred() {
        launch()
        val home = openHome()
        fun adverts() = home.adverts()
        val ad = adverts().first()
        val favourites = BackendServer.store.favoritesOf("u101")
        setOnline(false)

        home.viewModel.handleFavoriteClick(true, ad)
        ScreenDriver.waitUntil("the favourite mark") { adverts().first { it.id == ad.id }.isFavorite }
        settle()
        assertTrue(favourites.toString(), ad.id !in favourites)

        setOnline(true)
        ScreenDriver.waitUntil("the server's favourite") { ad.id in favourites }

        // a second start while this run goes on is dropped (KEEP): the unstarring waits for the run's end
        ScreenDriver.waitUntil("the run's end") { immediateRun().all { it.state.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, immediateRun().single().state)
        home.viewModel.handleFavoriteClick(false, adverts().first { it.id == ad.id })
        ScreenDriver.waitUntil("the server to drop it") { ad.id !in favourites }
    }

    @Test
    fun advertsStarredAsAGuestReachTheServerAtLogin() {
        launch(guest = true)
        val home = openHome()
        val ad = home.adverts().first()
        home.viewModel.handleFavoriteClick(true, ad)
        ScreenDriver.waitUntil("the favourite mark") { home.adverts().first { it.id == ad.id }.isFavorite }
        ScreenDriver.waitUntil("the guest's run") { immediateRun().singleOrNull()?.state?.isFinished == true }

        // the login with the user's PIN, as the app's login screen takes it
        val user = BackendServer.store.userByPhone("+10000000002")!!.apply { pin = "7531" }
        val login = Robolectric.buildActivity(LogInActivity::class.java, LogInActivity.getStartIntent(app)).setup().get()
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        ScreenDriver.waitUntil("the server's phone prefixes") { login.viewModel.phonePrefix.isNotEmpty() }
        screen().findViewById<EditText>(R.id.etPhone).setText("0000000002")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // Continue ignores the clock's first seconds
        screen().findViewById<View>(R.id.btnContinue).performClick()
        ScreenDriver.waitUntil("the PIN screen") { host.navController.currentDestination?.id == R.id.logInPinCodeFragment }
        screen().findViewById<EditText>(R.id.pinCode).setText("7531")
        ScreenDriver.waitUntil("the guest's favourite on the server") { ad.id in BackendServer.store.favoritesOf("u${user.id}") }
    }

    @Test
    fun openingASavedSearchRefreshesTheSavedSearchesAndAnnouncesTheirNewAdverts() {
        val store = BackendServer.store
        val cars = store.search(listOf("rubric" to "11"))
        store.savedSearches += SavedSearch(store.nextId(), "u101", "rubric=11", "/cars/", seen = setOf(cars.first().id))
        launch()
        val counts = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                counts += intent.getIntExtra("com.syverix.bazaraki.EXTRA_AD_COUNT", -1)
            }
        }, IntentFilter("com.syverix.bazaraki.NEW_AD_ACTION"))
        ScreenDriver.waitUntil("the tabs") { activity.findViewById<AHBottomNavigation>(R.id.bottomBar) != null }
        activity.findViewById<AHBottomNavigation>(R.id.bottomBar)!!.currentItem = 1
        val fragment = { activity.screen<SavedSearchFragment>() }
        val shown = { (fragment()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SavedSearchAdapter)?.currentList.orEmpty() }
        ScreenDriver.waitUntil("the saved search") { shown().isNotEmpty() }
        counts.clear()

        setOnline(false)
        fragment()!!.presenter.showAds(shown().single())
        ScreenDriver.waitUntil("the listing and the server's reset") {
            activity.screen<ListingFragment>() != null && store.savedSearches.single().seen.size == cars.size
        }
        // the saved-searches list reloads after the tap and announces its own count: let it, then count the worker's
        settle()
        counts.clear()
        setOnline(true)
        ScreenDriver.waitUntil("the worker's count") { counts.isNotEmpty() }
        assertEquals(listOf(0), counts.distinct())
    }
}
