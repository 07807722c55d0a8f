package tj.somon.somontj.ui.filter

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Ad
import backend.BackendServer
import com.google.gson.JsonObject
import com.syverix.bazaraki.R
import com.syverix.core.uiState
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.databinding.ItemLocationRadiusBinding
import tj.somon.somontj.ui.filter.viewmodel.LocationMode
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.listing.LineListingFragment
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import com.aldenex.compose.ScreenDriver
import tj.somon.somontj.ui.home.AppScreens.touch

/**
 * The area filter: a listing's place row opens it when the server's settings hold radii (else the list of places); a
 * typed name lists the server's matching places, picking a city selects it, and applying narrows the listing to it; so does a
 * circle of a chosen radius.
 */
@RunWith(RobolectricTestRunner::class)
class FilterLocationActivityTest : BackendStandInTest() {

    @Test
    fun listingsPlaceRowOpensTheAreaPickerWhoseCityOrCircleNarrowsTheListing() {
        // radii in the server's settings (cleared after, as the class's other test opens the picker without them), and a car
        // at the country's centre, where the picker's circle stands: the seeded cars' cities lie 30 km and more away
        val store = BackendServer.store
        store.locationRadii += listOf(5000 to "5 km", 25000 to "25 km")
        val near = Ad(store.nextId(), 101, "Car at the centre", "", "900", 11, 3, emptyList(), mutableListOf(), JsonObject(), Date(), Date(),
            lat = store.cities.map { it.lat }.average(), lng = store.cities.map { it.lng }.average()).also { store.ads[it.id] = it }
        try {
            val app = AppScreens.launch(freshInstall = false)
            idleUntil("the home feed") { app.screen<HomeComposeFragment>()?.viewModel?.provideState()?.value is HomeState.UiState }
            app.screen<HomeComposeFragment>()!!.viewModel.handleRubricClick(LiteCategory(11, "Cars"))
            fun titles() = AppScreens.listItems(app.screen<LineListingFragment>()?.view).mapNotNull { (it as? LineAdvertItem)?.liteAd?.title }
            idleUntil("the listing") { titles().isNotEmpty() }
            fun pickArea(choose: (FilterLocationActivity) -> Unit) {
                touch(app.screen<ListingFragment>()!!.requireView().findViewById(R.id.searchLayout))
                idleUntil("the area picker") { shadowOf(app).peekNextStartedActivity() != null }
                val opened = shadowOf(app).nextStartedActivity
                assertEquals(FilterLocationActivity::class.java.name, opened.component?.className)
                val activity = Robolectric.buildActivity(FilterLocationActivity::class.java, opened).setup().get()
                choose(activity)
                touch(activity.binding.applyLocation)
                idleUntil("the area picker closed") { activity.isFinishing }
                shadowOf(app).receiveResult(opened, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
            pickArea { activity ->
                val cities = activity.findViewById<RecyclerView>(R.id.cityList)
                touch(activity.binding.drawAreaHintLayout.close) // the first visit's hint, over the screen
                // typing opens the keyboard, and with it the list of places (Robolectric's window shows no keyboard), once the
                // screen has drawn its first frames
                ScreenDriver.idle()
                activity.binding.inputBox.setText("South")
                cities.visibility = View.VISIBLE
                idleUntil("the suggestions") { cities.childCount > 0 && "Southport" in screenTexts(cities) }
                touch((0 until cities.childCount).map { cities.getChildAt(it) }.single { "Southport" in screenTexts(it) })
                idleUntil("the city chosen") { activity.viewModel.uiState.filter.locationFilter?.selectableIds == listOf(2L) }
            }
            // the listing as the stand-in answers for Southport's cars
            val southport = BackendServer.store.search(listOf("rubric" to "11", "cities" to "2")).map { it.title }
            assertEquals(listOf("Toyota Corolla 2015", "Honda Civic 2018"), southport)
            idleUntil("Southport's cars") { titles() == southport }
            // back to the whole country, then a circle of the second radius: both radii are seen side by side
            pickArea { activity ->
                touch(activity.binding.clearButton)
                val radii = activity.binding.radiusList
                idleUntil("the radii") { radii.adapter?.itemCount == 2 }
                ScreenDriver.idle()
                val rows = (0 until radii.childCount).map { radii.getChildAt(it) }.filter { it.left >= 0 && it.right <= radii.width }
                assertEquals(listOf("5 km", "25 km"), rows.map { ItemLocationRadiusBinding.bind(it).text.text.toString() })
                touch(rows[1])
                idleUntil("the circle") { activity.viewModel.uiState.filter.location?.radius == 25000 }
                // the chosen radius is drawn in a colour of its own
                fun colour(i: Int) = ItemLocationRadiusBinding.bind(radii.findViewHolderForAdapterPosition(i)!!.itemView).text.currentTextColor
                idleUntil("25 km drawn as chosen") { colour(1) != colour(0) }
            }
            idleUntil("the car within 25 km") { titles() == listOf(near.title) }
        } finally {
            store.locationRadii.clear()
            store.ads.remove(near.id)
        }
    }

    @Test
    fun aNameTypedWhileTheServerIsOutOfReachLeavesThePickerOpen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(FilterLocationActivity::class.java,
            FilterLocationActivity.getIntent(context, AdFilter.Builder().withCategory(11).build())).setup().get()
        val cities = activity.findViewById<RecyclerView>(R.id.cityList)
        touch(activity.binding.drawAreaHintLayout.close)
        ScreenDriver.idle()
        // the server out of reach while a name is typed: the suggestions' request fails, and nothing is thrown on the main
        // thread (a device would close the app)
        val port = java.net.URI(BackendServer.address).port
        BackendServer.stop()
        val thrown = try {
            AppScreens.thrownDuring { thrown ->
                activity.binding.inputBox.setText("South")
                cities.visibility = View.VISIBLE
                val settled = System.currentTimeMillis() + 3_000
                idleUntil("the suggestions' request failed") { thrown.isNotEmpty() || System.currentTimeMillis() > settled }
            }
        } finally {
            BackendServer.start(port)
        }
        assertEquals(emptyList<Throwable>(), thrown)
        // the picker stays, and with the server back the name typed anew lists its places
        assertTrue(!activity.isFinishing && cities.isShown)
        activity.binding.inputBox.setText("Southp")
        idleUntil("the suggestions") { cities.childCount > 0 && "Southport" in screenTexts(cities) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun iconsAreDrawnAndAFingerOnThemWorks() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(FilterLocationActivity::class.java,
            FilterLocationActivity.getIntent(context, AdFilter.Builder().withCategory(11)
                .withLocation(tj.somon.somontj.retrofit.response.LocationArea(40.5, 69.5, 5000)).build())).setup().get()
        // the area chosen before: a circle around its centre
        idleUntil("the circle") { activity.viewModel.uiState.locationMode == LocationMode.CIRCLE_AREA }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = activity.binding
        AppScreens.snapshot(activity, "filter_location_hint")
        // the first visit's hint tells what the draw button does, and its close icon closes it
        assertTrue(AppScreens.shownTexts(screen.drawAreaHintLayout.root).map { it.first }
            .containsAll(listOf(context.getString(R.string.filter_location_draw_area), context.getString(R.string.filter_location_draw_area_hint))))
        touch(screen.drawAreaHintLayout.close)
        assertEquals(-1, screen.root.indexOfChild(screen.drawAreaHintLayout.root))
        // the clear icon sets the area back to the whole country, where the search icon shows in its place
        touch(screen.clearButton)
        idleUntil("the whole country") { activity.viewModel.uiState.locationMode == LocationMode.ALL_COUNTRY && screen.searchIcon.isShown }
        assertTrue("search icon ${screen.searchIcon.width}x${screen.searchIcon.height}", screen.searchIcon.width > 1 && screen.searchIcon.height > 1)
        AppScreens.snapshot(activity, "filter_location")
        touch(screen.backButton)
        assertTrue(activity.isFinishing)
    }
}
