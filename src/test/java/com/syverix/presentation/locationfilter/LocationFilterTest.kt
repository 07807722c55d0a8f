/*
 * Starts LocationFilterActivity through getStartIntent and drives its view tree directly, reading
 * texts from the window's decor view and clicking the views behind them. The first test goes from
 * a city into its districts and checks the district id returned in the result's
 * LocationFilterTable. The second narrows the cities by typing. The third, with native graphics,
 * checks that row icons get a real size, takes snapshots, and taps a suggestion's pin. decor must
 * be set from the launched activity before texts, tap or inRow run.
 */
package com.syverix.presentation.locationfilter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import com.syverix.bazaraki.R
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.touch

/** The location filter as the listing's filter button opens it (getStartIntent), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LocationFilterTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var decor: View
    /**
     * Texts of the whole window, reread on every call.
     */
    private fun texts() = screenTexts(decor)

    /** Taps the view around the text [text], as a finger would. */
    private fun tap(text: String) {
        // Depth-first search for the first visible TextView whose text equals text exactly,
        // skipping whole subtrees that are not visible.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Fails with the screen's texts when nothing matches, so the failure shows what was on
        // screen.
        var v: View? = find(decor) ?: throw AssertionError("no $text in ${texts()}")
        // Climbs to the nearest clickable ancestor, because the matching text view may sit inside
        // a clickable row.
        while (v != null && !v.isClickable) v = v.parent as? View
        // past the app's double-tap guard (SingleClickListener: on the looper's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // performClick returns false when no listener took the click, and the assertion then names
        // the text.
        assertTrue(text, v!!.performClick())
    }

    @Test
    fun citiesOpenTheirDistrictsAndTheChoiceIsReturned() {
        val activity = Robolectric.buildActivity(LocationFilterActivity::class.java, LocationFilterActivity.getStartIntent(app)).setup().get()
        decor = activity.window.decorView
        // Every city in the store must be on screen before any tap.
        waitFor(activity, "the cities") { texts().containsAll(BackendServer.store.cities.map { it.name }) }
        tap("Northfield")
        // Southport's absence shows that the city list has given way to Northfield's districts.
        waitFor(activity, "its districts") { texts().containsAll(listOf("Old Town, Northfield", "Riverside, Northfield")) && "Southport" !in texts() }
        tap("Riverside, Northfield")
        // Moves the clock past the double-tap guard again, since tap just used it, so the Apply
        // click is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(decor.findViewById<View>(R.id.btnApply).performClick())
        // The activity finishes once it has set its result.
        waitFor(activity, "the result") { activity.isFinishing }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("DEPRECATION")
        val table = result.resultIntent.getParcelableExtra<LocationFilterTable>(LocationFilterTable::class.java.name)!!
        // Only the picked district comes back, identified by its store id.
        assertEquals(listOf(102L), table.selectedLocationFilters.map { it.id })
    }

    @Test
    fun typingInTheSearchFieldNarrowsTheCities() {
        val activity = Robolectric.buildActivity(LocationFilterActivity::class.java, LocationFilterActivity.getStartIntent(app)).setup().get()
        decor = activity.window.decorView
        waitFor(activity, "the cities") { texts().containsAll(BackendServer.store.cities.map { it.name }) }
        // typed into the field the user sees: the search box's edit text
        decor.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textInputSearch).editText!!.setText("South")
        // Northfield must drop out, so the list is really filtered and not just scrolled.
        waitFor(activity, "the matching city alone") { "Southport" in texts() && "Northfield" !in texts() }
    }

    /** The [id] view of the list row showing [text]. */
    private fun inRow(text: String, id: Int): View {
        // Collects each direct child of a RecyclerView whose texts include text, which are the
        // rows showing it.
        fun rows(v: View): List<View> = when {
            v.parent is RecyclerView && text in screenTexts(v) -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
            else -> emptyList()
        }
        // first fails when no row shows the text.
        return rows(decor).first().findViewById(id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun rowIconsAreDrawnAndAFingerOnASuggestionsIconPicksIt() {
        val activity = Robolectric.buildActivity(LocationFilterActivity::class.java, LocationFilterActivity.getStartIntent(app)).setup().get()
        decor = activity.window.decorView
        waitFor(activity, "the cities") { texts().containsAll(BackendServer.store.cities.map { it.name }) }
        // the rows fade in frame by frame
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // a city with districts shows the arrow into them
        val arrow = inRow("Northfield", R.id.iconArrow)
        // A size above one pixel each way shows the arrow was laid out and not collapsed.
        assertTrue("arrow ${arrow.width}x${arrow.height}", arrow.isShown && arrow.width > 1 && arrow.height > 1)
        AppScreens.snapshot(activity, "location_filter")
        decor.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textInputSearch).editText!!.setText("South")
        waitFor(activity, "the suggestion") { "Southport" in texts() && "Northfield" !in texts() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppScreens.snapshot(activity, "location_filter_suggestions")
        val pin = inRow("Southport", R.id.checkBox)
        // The row's checkBox id holds a plain ImageView, not a CompoundButton, so it is tapped as
        // an image.
        assertTrue(pin is ImageView && pin !is CompoundButton)
        // A tap on the pin alone picks the suggestion and finishes the screen, with no Apply.
        touch(pin)
        waitFor(activity, "the result") { activity.isFinishing }
        @Suppress("DEPRECATION")
        val table = shadowOf(activity).resultIntent.getParcelableExtra<LocationFilterTable>(LocationFilterTable::class.java.name)!!
        // The result carries the suggestion's city by name.
        assertEquals(listOf("Southport"), table.selectedLocationFilters.map { it.name })
    }
}
