package tj.somon.somontj.ui.favorites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.SavedSearch
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment
import tj.somon.somontj.ui.favorites.search.adapter.SavedSearchAdapter
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.BackendStandInTest

/**
 * The favourites tab of a signed-in user against the backend stand-in: it lists the adverts the server keeps as the
 * user's favourites, and one taken off there is gone from the list (FavoritesUploadWorker tells the server once
 * WorkManager sees a network, which its once-per-JVM network callback doesn't here); its saved searches show their
 * new adverts and are silenced and deleted on the server.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest : BackendStandInTest() {

    private lateinit var activity: AppActivity

    private fun shownAds() =
        AppScreens.listItems(activity.screen<FavoriteListFragment>()?.view).mapNotNull { (it as? GridAdvertItem)?.liteAd }

    private fun shownIds() = shownAds().map { it.id }

    /** Opens the favourites tab as user 101, signed in with the session the login flow stores. */
    private fun openFavouritesTab() {
        val store = BackendServer.store
        ApplicationProvider.getApplicationContext<Application>().prefManager.setLoginToken(store.tokenFor(store.users.getValue(101)))
        activity = AppScreens.launch()
        idleUntil("the tabs") { activity.findViewById<AHBottomNavigation>(R.id.bottomBar) != null }
        activity.findViewById<AHBottomNavigation>(R.id.bottomBar)!!.currentItem = 1
    }

    @Test
    fun favouritesTabListsTheServersFavouritesAndTakesOneOff() {
        val store = BackendServer.store
        val (kept, dropped) = store.visibleAds().take(2).map { it.id }
        store.favoritesOf("u101").apply { add(dropped); add(kept) }
        openFavouritesTab()

        idleUntil("the favourites") { shownIds().size == 2 }
        assertEquals(setOf(kept, dropped), shownIds().toSet())

        activity.screen<FavoriteListFragment>()!!.presenter.onFavoriteClicked(shownAds().first { it.id == dropped })
        idleUntil("the list to drop it") { shownIds() == listOf(kept) }
    }

    @Test
    fun savedSearchShowsItsNewAdvertsAndIsSilencedAndDeletedOnTheServer() {
        val store = BackendServer.store
        val cars = store.search(listOf("rubric" to "11"))
        store.savedSearches += SavedSearch(store.nextId(), "u101", "rubric=11", "/cars/", seen = setOf(cars.first().id))
        openFavouritesTab()
        val fragment = { activity.screen<SavedSearchFragment>() }
        val shown = { (fragment()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? SavedSearchAdapter)?.currentList.orEmpty() }
        idleUntil("the saved search") { shown().isNotEmpty() }
        val search = shown().single()
        assertEquals(cars.size, search.totalAvertCount)
        assertEquals(cars.drop(1).map { it.id }.toSet(), search.newAds.toSet())
        assertTrue(search.isPushActive)

        fragment()!!.presenter.switchNotification(search)
        idleUntil("the silenced search") { shown().singleOrNull()?.isPushActive == false }
        assertFalse(store.savedSearches.single().pushActive)

        fragment()!!.presenter.deleteSavedSearch(search.id)
        idleUntil("the empty list") { fragment()!!.requireView().findViewById<View>(R.id.llEmpty)!!.visibility == View.VISIBLE }
        assertTrue(store.savedSearches.isEmpty())
    }
}
