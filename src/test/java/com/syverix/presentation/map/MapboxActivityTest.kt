/*
 * Opens the advert page for a store ad found by its title and finds the clickable Compose node
 * around the city text in the location block. It invokes that node's click action, then builds
 * MapboxActivity from the intent the page started. It checks that the map's view model holds the
 * ad's city coordinates and that the screen shows the city with an approximate-location label.
 * Frames are paused before each test, so they advance only when the looper's clock moves.
 */
package com.syverix.presentation.map

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity

/** The advert page's location block, tapped, opens the map of the advert's place under the block's title. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MapboxActivityTest : BackendStandInTest() {

    // Frames come with the clock, not on their own: the advert page's loading indicators animate without end.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** The clickable Compose node around the text [text] in [view], if shown. */
    private fun clickable(view: View, text: String): SemanticsNode? {
        // Searches depth-first through the unmerged semantics for a node whose Text list has an
        // entry equal to text.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        // Collects every Compose root in the view tree, nested ones included.
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // measureAndLayoutForTest brings each root's semantics up to date before it is searched,
        // and the first root holding the text wins.
        var node = roots(view).firstNotNullOfOrNull { it.measureAndLayoutForTest(); find(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Climbs to the nearest ancestor that has an OnClick action, which is the block to tap.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        return node
    }

    @Test
    fun locationBlockOpensTheMapOfTheAdvertsPlace() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.store
        val civic = store.ads.values.first { it.title == "Honda Civic 2018" }
        val page = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java,
            (app.generatedComponent() as SingletonCImpl).advertDetailsLauncher().advertDetailIntent(app, civic.id)).setup().get()
        var block: SemanticsNode? = null
        // Repeats the lookup until the node exists and keeps the last result.
        waitUntil("the location block") { block = clickable(page.window.decorView, "Southport"); block != null }
        // Calls the OnClick lambda directly, and its action is nullable in the semantics API,
        // hence the !!.
        block!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitUntil("the map") { shadowOf(page).peekNextStartedActivity() != null }
        // The map is built from the exact intent the page started, so it gets the page's extras.
        val map = Robolectric.buildActivity(MapboxActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val city = store.cities.first { it.id == civic.city }
        // Both coordinates are compared within 1e-6 degrees.
        assertEquals(city.lat, map.viewModel.uiState.latLng!!.latitude, 1e-6)
        assertEquals(city.lng, map.viewModel.uiState.latLng!!.longitude, 1e-6)
        // the advert has only its city's place, which the map marks as approximate
        waitUntil("the map's title") { screenTexts(map.window.decorView).containsAll(listOf("Southport", "Approximate location")) }
    }
}
