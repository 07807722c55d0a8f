/*
 * Starts the app, adds a project with six flats to BackendServer's store, and walks from the
 * new-building list to that project's card. From the card it goes to the "see all" offers page,
 * back to the card, on to the developer's contacts sheet, and into the e-mail enquiry form. all
 * flattens the fragment tree, and shown picks the last resumed fragment of a type, so each wait
 * can tell which screen is in front. The enquiry is first sent with the server stopped to check
 * the error path, then sent again after a restart on the same port.
 */
package com.syverix.presentation.newbuilding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Project
import com.aldenex.compose.ScreenDriver
import com.facebook.drawee.backends.pipeline.Fresco
import com.syverix.bazaraki.R
import com.syverix.presentation.newbuilding.bottomsheets.DeveloperContactsBottomSheetFragment
import com.syverix.presentation.newbuilding.card.NewBuildingCardFragment
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesEvent
import com.syverix.presentation.newbuilding.features.NewBuildingFeaturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.HomeComposeFragment
import java.time.Duration

/** A project card's "see all" offers page and its developer's e-mail enquiry, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class NewBuildingContactsTest : BackendStandInTest() {

    private lateinit var activity: AppActivity

    /**
     * Recurses through the child fragment managers, listing each fragment before its children.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified F : Fragment> shown(): F? =
        all(activity.supportFragmentManager).filterIsInstance<F>().lastOrNull { it.isResumed }

    /** Texts of a list's rows, scrolled through as a user would. */
    private fun rows(rv: RecyclerView) = (0 until (rv.adapter?.itemCount ?: 0)).flatMap { i ->
        rv.scrollToPosition(i); ScreenDriver.idle(); screenTexts(rv)
    }.distinct()

    /** Clicks [v] past the app's 2 s double-tap guard. */
    private fun press(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(v.performClick())
    }

    @Test
    fun seeAllOffersThenEmailTheDeveloper() {
        // a project with more flats than the card shows (4): the card offers "see all"
        val st = BackendServer.store
        // Worked values: it 1 gives 2 rooms, 40 m² and 250000, and it 6 gives 3 rooms (6 % 4 + 1),
        // 90 m² and 500000.
        val flats = (1..6).map { Triple(it % 4 + 1, 30 + 10 * it, 200000 + 50000 * it) }
        val park = Project(st.nextId(), "park-view", "Park View", 1, 1, 102, "Green courtyards.", "2029", flats)
        // The project is added to the store before launch, so the list loads it.
        st.projects += park
        activity = ScreenDriver.launchApp()
        // Fresco must be initialised before rows with pictures are bound, and it is skipped when
        // the app has already done so.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(activity.application)
        // The click with rubric -999 leads to NewBuildingListFragment, which the next wait looks
        // for.
        shown<HomeComposeFragment>()!!.viewModel.handleRubricClick(LiteCategory(id = -999))
        // the list scrolled down to the new project, as a user would: each row shows its pictures above its words
        ScreenDriver.waitFor(activity, "the list") {
            // Returns false while the list fragment or its RecyclerView is not there yet.
            val rv = shown<NewBuildingListFragment>()?.view?.findViewById<RecyclerView>(R.id.rvItems) ?: return@waitFor false
            (0 until (rv.adapter?.itemCount ?: 0)).any { i -> rv.scrollToPosition(i); ScreenDriver.idle(); park.title in screenTexts(rv) }
        }
        ScreenDriver.click(activity, park.title)

        // Quantity 2 gives the label for two more flats, which is six flats minus the four the
        // card shows.
        val seeAll = activity.resources.getQuantityString(R.plurals.newBuildingSeeMore, 2, 2)
        var seeAllView: View? = null
        ScreenDriver.waitFor(activity, "the card's 'see all'") {
            val rv = shown<NewBuildingCardFragment>()?.view?.findViewById<RecyclerView>(R.id.rvItems) ?: return@waitFor false
            (0 until (rv.adapter?.itemCount ?: 0)).any { i ->
                rv.scrollToPosition(i); ScreenDriver.idle()
                // A view is kept only when it is shown and has exactly that label.
                seeAllView = rv.findViewById<View>(R.id.textSeeAll)?.takeIf { v -> v.isShown && seeAll == (v as TextView).text.toString() }
                seeAllView != null
            }
        }
        press(seeAllView!!)
        // The expected row titles on the offers page, for example 2-room, 40 m² for the first
        // flat.
        val titles = flats.map { (rooms, area, _) -> "$rooms-room, $area m²" }
        var page = emptyList<String>()
        ScreenDriver.waitFor(activity, "the offers page") {
            // The page's texts are the list rows scrolled through, plus everything else the
            // fragment shows.
            page = shown<NewBuildingFeaturesFragment>()?.view?.let { v -> rows(v.findViewById<RecyclerView>(R.id.rvItems)!!) + screenTexts(v) }.orEmpty()
            page.containsAll(titles)
        }
        assertTrue(page.toString(), "Flats" in page)

        // back on the card, "more" opens the developer's contacts; its e-mail row opens the enquiry form
        // the toolbar's back arrow (the layout stand-in draws no icon to tap)
        shown<NewBuildingFeaturesFragment>()!!.viewModel.processUIEvent(NewBuildingFeaturesEvent.Back)
        // The card must be back in front and the offers page gone.
        ScreenDriver.waitFor(activity, "the card again") { shown<NewBuildingCardFragment>() != null && shown<NewBuildingFeaturesFragment>() == null }
        press(shown<NewBuildingCardFragment>()!!.requireView().findViewById<View>(R.id.btnMore)!!)
        ScreenDriver.waitFor(activity, "the contacts") { shown<DeveloperContactsBottomSheetFragment>() != null && "sales@riverstone.example" in it }
        // Searches the top window, the contacts sheet, for the e-mail text and presses its
        // clickable ancestor.
        press(ScreenDriver.windows(activity).last().let { w ->
            fun find(v: View): View? = if (v is TextView && v.text.toString() == "sales@riverstone.example") v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            var v = find(w); while (v != null && !v.isClickable) v = v.parent as? View; v!!
        })
        val send = activity.getString(R.string.email_sending_button)
        // addressed to the developer
        ScreenDriver.waitFor(activity, "the enquiry form") { shown<EmailSendingFragment>() != null && send in it &&
            it.containsAll(listOf("Riverstone Builders", "sales@riverstone.example")) }
        // Fields are filled by index in on-screen order: name, e-mail, phone, then message.
        ScreenDriver.type(activity, 0, "Ann Lee")
        ScreenDriver.type(activity, 1, "ann@mail.example")
        ScreenDriver.type(activity, 2, "+10000000555")
        ScreenDriver.type(activity, 3, "Is the 2-room flat free?")
        ScreenDriver.idle()
        // the first send fails (the server out of reach): the error shows and Send is enabled again; the retry, the server back, goes
        val port = BackendServer.address.substringAfterLast(':').toInt()
        BackendServer.stop()
        ScreenDriver.click(activity, send)
        // The failed send shows up as a toast carrying the server_error string.
        ScreenDriver.waitUntil("the error") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.server_error) }
        ScreenDriver.idle()
        assertFalse("Send disabled after the failed send", ScreenDriver.nodeDisabled(activity, send))
        // developerMessages starts empty after the restart, so single below finds only the retry.
        BackendServer.start(port) // a fresh store
        ScreenDriver.click(activity, send)
        ScreenDriver.waitFor(activity, "the thank-you sheet") { activity.getString(R.string.happy_case_email_sending_thank_you) in it }
        val sent = BackendServer.store.developerMessages.single()
        assertEquals(1L, sent.developerId)
        // Reads the body fields in this order and compares them with the typed values plus
        // contact_type developer.
        assertEquals(listOf("Ann Lee", "ann@mail.example", "+10000000555", "Is the 2-room flat free?", "developer"),
            listOf("name", "email", "phone", "message", "contact_type").map { sent.body[it].asString })
    }
}
