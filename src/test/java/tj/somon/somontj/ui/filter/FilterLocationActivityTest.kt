package tj.somon.somontj.ui.filter

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syverix.bazaraki.R
import com.syverix.core.uiState
import java.time.Duration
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
import tj.somon.somontj.ui.filter.viewmodel.LocationMode
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import com.aldenex.compose.ScreenDriver
import tj.somon.somontj.ui.home.AppScreens.touch

/**
 * The area filter, opened with the intent the filters screen builds for its location row: a typed name lists the
 * server's matching places, picking a city selects it, and applying returns the filter with that city to the filters.
 */
@RunWith(RobolectricTestRunner::class)
class FilterLocationActivityTest : BackendStandInTest() {

    @Test
    fun typedCityIsPickedAndComesBackInTheFilter() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val filter = AdFilter.Builder().withCategory(11).build()
        val screen = Robolectric.buildActivity(FilterLocationActivity::class.java, FilterLocationActivity.getIntent(context, filter)).setup()
        val activity = screen.get()
        val cities = activity.findViewById<RecyclerView>(R.id.cityList)

        // typing opens the keyboard, and with it the list of places (Robolectric's window shows no keyboard), once the
        // screen has drawn its first frames
        ScreenDriver.idle()
        activity.binding.inputBox.setText("South")
        cities.visibility = android.view.View.VISIBLE
        idleUntil("the suggestions") { cities.childCount > 0 && "Southport" in screenTexts(cities) }
        // taps within 2 s of the clock's start count as repeated taps; the device's clock has long passed that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        (0 until cities.childCount).map { cities.getChildAt(it) }.single { "Southport" in screenTexts(it) }.performClick()
        idleUntil("the city chosen") { activity.viewModel.uiState.filter.locationFilter?.selectableIds == listOf(2L) }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.binding.applyLocation.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<AdFilter>("filter")!!
        assertEquals(listOf("Southport"), result.locationFilter.selectedLocationFilters.map { it.name })
        assertEquals(11, result.category)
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
