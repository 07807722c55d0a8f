package com.syverix.home_evaluation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.fieldTexts
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.type
import com.aldenex.compose.ScreenDriver.waitFor
import com.aldenex.compose.ScreenDriver.windows
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.ui.menu.MenuFragment
import tj.somon.somontj.ui.menu.MenuFragmentTest
import tj.somon.somontj.AppActivity
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.listing.ListingFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.User
import backend.Valuation
import backend.ValuationReport
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment
import java.util.UUID

/**
 * The home valuation of a signed-in user, from a listing's "my valuations" sheet: past the limit of reports a sheet says so;
 * otherwise the last step (her city presets the place), the contact form filled from her
 * profile, sends the contact, and the success sheet follows, whose button closes the flow where it was opened (the
 * listing, or the menu from its valuation row); the backend stand-in then holds the contact with the lead.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEvaluationContactTest : BackendStandInTest() {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Signs [user] in, opens the flats-for-sale listing from the home screen and taps its valuation widget (the
     * listing's callback; the stand-in's listing carries no widget row): a signed-in user gets the "my valuations" sheet.
     */
    private fun openValuationSheet(user: User): AppActivity {
        MenuFragmentTest.signIn(user)
        val activity = launchApp()
        all(activity.supportFragmentManager).filterIsInstance<HomeComposeFragment>().single().viewModel
            .handleRubricClick(LiteCategory(21, "Apartments for sale"))
        waitFor(activity, "the listing") { all(activity.supportFragmentManager).any { it is ListingFragment && it.isResumed } }
        all(activity.supportFragmentManager).filterIsInstance<ListingFragment>().single().homeEvaluationClicked("1000")
        waitFor(activity, "the valuations sheet") { activity.getString(R.string.widget_home_evaluation_new_valuation) in it }
        return activity
    }

    @Test
    fun newValuationAtTheLimitShowsTheLimitSheet() {
        val st = BackendServer.store
        val anna = st.users[101]!!
        // the app's limit when the server's settings name none: 10 active reports
        repeat(10) { st.services.reports += ValuationReport(UUID.randomUUID().toString(), anna.id, Valuation(UUID.randomUUID().toString(), "u101", null)) }
        val activity = openValuationSheet(anna)
        waitFor(activity, "her reports' count") { activity.getString(R.string.widget_home_evaluation_reports_count, "10") in it }
        click(activity, activity.getString(R.string.widget_home_evaluation_new_valuation))
        waitFor(activity, "the limit sheet") { activity.getString(R.string.widget_home_evaluation_limit_reached_error) in it }
        assertTrue(all(activity.supportFragmentManager).none { it is HomeEvaluationFlowFragment })
    }

    /**
     * From the valuation's first step (its "new valuation" button on screen): the server's question, the features with
     * her city, the contact filled from her profile and sent; the success sheet shows and the stand-in holds the contact
     * with the lead. Then the sheet's button closes the sheet and the valuation flow.
     */
    private fun sendContact(activity: AppActivity, anna: User) {
        val next = activity.getString(R.string.btn_next_step)
        click(activity, activity.getString(R.string.widget_home_evaluation_new_valuation))
        waitFor(activity, "the server's question") { "Apartments for sale" in it }
        click(activity, "Apartments for sale")
        click(activity, next)
        waitFor(activity, "the features with her city") { "Rooms" in it && "Northfield" in it }
        click(activity, "Rooms")
        waitFor(activity, "the rooms' sheet") { it.count { t -> t == "Rooms" } == 2 }
        val sheet = windows(activity).last()
        sheet.findViewById<RecyclerView>(R.id.rvItems)!!.let { if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(activity) }
        waitFor(activity, "the rooms' choices") { "4" in it }
        click(activity, "2")
        sheet.findViewById<View>(R.id.btnApply)!!.performClick()
        waitFor(activity, "the choice on its row") { "Rooms: 2" in it }
        click(activity, next)

        // the contact step: name and phone from her profile, the e-mail typed
        waitFor(activity, "the contact form") { "Where should we send the estimate?" in it && "Anna" in fieldTexts(activity) }
        assertTrue(fieldTexts(activity).toString(), anna.phone in fieldTexts(activity).map { it.filter { c -> c.isDigit() || c == '+' } })
        type(activity, 2, "anna@mail.example")
        click(activity, activity.getString(R.string.widget_home_evaluation_do_magic))
        waitFor(activity, "the success sheet") { activity.getString(R.string.widget_home_evaluation_success_screen_title) in it }
        val lead = BackendServer.store.valuations.values.single()
        assertEquals(mapOf("name" to "Anna", "phone" to anna.phone, "email" to "anna@mail.example"), lead.contact)
        assertEquals(mapOf("rooms" to "2"), lead.features)
        assertEquals(1, lead.location)

        click(activity, activity.getString(R.string.widget_home_evaluation_success_screen_button))
    }

    /** Anna, without reports (none left by the class's other tests: one stand-in for the class) or valuations. */
    private fun anna(): User {
        BackendServer.store.services.reports.removeIf { it.userId == 101 }
        BackendServer.store.valuations.clear()
        return BackendServer.store.users[101]!!
    }

    @Test
    fun contactStepSendsTheContactAndShowsTheSuccessSheet() {
        val anna = anna()
        val activity = openValuationSheet(anna)
        waitFor(activity, "no reports yet") { activity.getString(R.string.widget_home_evaluation_reports_count, "0") in it }
        sendContact(activity, anna)
        waitFor(activity, "the flow closed, back on the listing") {
            all(activity.supportFragmentManager).none { it is HomeEvaluationFlowFragment } &&
                all(activity.supportFragmentManager).any { it is ListingFragment && it.isResumed }
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun fromTheMenusValuationRowTheFlowEndsBackOnTheMenu() {
        val anna = anna()
        MenuFragmentTest.signIn(anna)
        val activity = launchApp()
        click(activity, activity.getString(R.string.main_tab_menu))
        click(activity, activity.getString(R.string.widget_home_evaluation_property_valuation))
        // her valuations: none yet
        waitFor(activity, "the empty report") { activity.getString(R.string.widget_home_evaluation_empty_state) in it }
        sendContact(activity, anna)
        waitFor(activity, "the flow closed, back on the menu") {
            all(activity.supportFragmentManager).none { it is HomeEvaluationFlowFragment } && MenuFragmentTest.primary(activity) is MenuFragment
        }
        assertFalse(activity.isFinishing)
    }
}
