package com.syverix.offerdetails

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.facebook.drawee.backends.pipeline.Fresco
import com.syverix.bazaraki.R
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.FeatureFlags
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.offerdetails.OfferDetailsBottomSheetFragment
import java.time.Duration

/** An offer's details sheet, opened from a new-building project's card against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class OfferDetailsTest : BackendStandInTest() {

    private lateinit var activity: AppActivity

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified F : Fragment> shown(): F? =
        all(activity.supportFragmentManager).filterIsInstance<F>().lastOrNull { it.isResumed }

    /** Taps the view around [text] in the activity's window or the topmost sheet's, past the app's 2 s double-tap guard. */
    private fun tap(text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = ScreenDriver.windows(activity).reversed().firstNotNullOfOrNull { find(it) }
            ?: throw AssertionError("no $text in ${ScreenDriver.texts(activity)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(text, v!!.performClick())
    }

    @Test
    fun offerTapShowsItsDetailsAndContactsCallTheDeveloper() {
        // The card opens an offer's details only in the offers-redesign experiment's "test_2" variant: the flag the
        // SDK's service hands this user (a setting of the SDK's stand-in)
        FeatureFlags.set("ff_newdevelopments_offers_redesign", "test_2")
        activity = ScreenDriver.launchApp()
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(activity.application)
        // the home screen's "New buildings" category, then a project of the list
        val towers = BackendServer.store.projects.first { it.slug == "riverside-towers" }
        shown<HomeComposeFragment>()!!.viewModel.handleRubricClick(LiteCategory(id = -999))
        ScreenDriver.waitFor(activity, "the list") { towers.title in it }
        tap(towers.title)
        val offer = "1-room, 42 m²"
        ScreenDriver.waitFor(activity, "the card's offers") {
            val rv = shown<NewBuildingCardFragment>()?.view?.findViewById<RecyclerView>(R.id.rvItems) ?: return@waitFor false
            (0 until (rv.adapter?.itemCount ?: 0)).any { i -> rv.scrollToPosition(i); ScreenDriver.idle(); offer in screenTexts(rv) }
        }
        // the experiment's offer row: a Compose view that takes the tap
        fun row(v: View): View? = if (v.isClickable && offer in screenTexts(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(row(shown<NewBuildingCardFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvItems))!!.performClick())

        // the sheet's own window, not the card behind it
        val available = activity.getString(R.string.new_building_card_offer_available)
        var sheet = emptyList<String>()
        ScreenDriver.waitFor(activity, "the offer's details") {
            sheet = shown<OfferDetailsBottomSheetFragment>()?.dialog?.window?.decorView?.let { screenTexts(it) }.orEmpty()
            available in sheet
        }
        assertEquals(listOf(activity.getString(R.string.new_building_offers_title), "310000 LCU", offer, available,
            "Rooms", "1", "Area", "42 m²", activity.getString(R.string.advertise_contacts)), sheet)

        // no agents: "Contacts" opens the developer's contacts, whose phone row dials it
        ScreenDriver.click(activity, activity.getString(R.string.advertise_contacts))
        ScreenDriver.waitFor(activity, "the developer's contacts") { shown<DeveloperContactsBottomSheetFragment>() != null &&
            it.containsAll(listOf("+10000000101", "sales@riverstone.example")) }
        tap("+10000000101")
        val dial = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+10000000101", dial.dataString)
    }
}
