package tj.somon.somontj.ui.favorites

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.aldenex.compose.ScreenDriver
import tj.somon.somontj.ui.listing.ListingFragment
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

    /** A finger down and up on [view]'s middle, through the window as a device delivers it. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /** The first row of [list] on screen that holds a view [id]. */
    private fun rowWith(list: () -> RecyclerView?, id: Int): View {
        idleUntil("a row laid out") { list()?.let { l -> (0 until l.childCount).any { l.getChildAt(it).findViewById<View>(id) != null } } == true }
        return list()!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { it.findViewById<View>(id) != null } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun favouritesAndSavedSearchesReadApartAndTakeAFinger() {
        ScreenDriver.startProcess() // a device up for a while, as the rows' double-tap guard expects
        val store = BackendServer.store
        val ad = store.visibleAds().first().id
        store.favoritesOf("u101").add(ad)
        val search = SavedSearch(store.nextId(), "u101", "rubric=11", "/cars/", seen = emptySet())
        store.savedSearches += search
        openFavouritesTab()
        idleUntil("the favourite") { shownIds() == listOf(ad) }
        val card = rowWith({ activity.screen<FavoriteListFragment>()?.view?.findViewById(R.id.rvAds) }, R.id.tvTitle)
        AppScreens.snapshot(activity, "favourites")
        AppScreens.assertTextsApart(activity.screen<FavoriteListFragment>()!!.requireView())
        // the rubric chips, "all" and the advert's rubric, each as wide as its text, so both show
        val chips = activity.screen<FavoriteListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rubrics)
        idleUntil("both rubric chips shown") { AppScreens.shownTexts(chips).size == 2 }
        tap(card.findViewById(R.id.tvTitle))
        idleUntil("the advert page") { shadowOf(activity).peekNextStartedActivity()?.getIntExtra("extra_advert_id", -1) == ad }

        activity.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false)
        val row = rowWith({ activity.screen<SavedSearchFragment>()?.view?.findViewById(R.id.recyclerView) }, R.id.tvShowResult)
        AppScreens.snapshot(activity, "saved_searches")
        AppScreens.assertTextsApart(row)
        tap(row.findViewById(R.id.tvShowResult))
        idleUntil("the saved search's listing") { activity.screen<ListingFragment>() != null }
        store.savedSearches -= search // the store as the class's other tests find it
        store.favoritesOf("u101").remove(ad)
    }
}
