package com.syverix.home_evaluation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import backend.Ad
import backend.BackendServer
import backend.User
import backend.Valuation
import backend.ValuationReport
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.aldenex.compose.ScreenDriver.click
import com.aldenex.compose.ScreenDriver.homeRouter
import com.aldenex.compose.ScreenDriver.startProcess
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.profilereviews.ui.ProfileReviewsFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.CreateNewAdActivity
import com.aldenex.compose.ScreenDriver.launchApp
import com.aldenex.compose.ScreenDriver.waitFor
import com.aldenex.compose.ScreenDriver.windows
import com.google.gson.JsonObject
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import tj.somon.somontj.AppActivity
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.FeatureFlags
import tj.somon.somontj.Screens
import tj.somon.somontj.ui.menu.MenuFragmentTest.Companion.signIn

/**
 * The valuation report as the questionnaire's last step opens it for a signed-in user (Report with the lead's uuid),
 * against the home-valuation-report service's stand-in: the report made from the lead, its estimate and features, and
 * the user's consent given on it; a report deleted from its options; a day-old report refreshed.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEvaluationReportTest : BackendStandInTest() {

    private val store get() = BackendServer.store
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var lead: Valuation

    /** [user] signed in, the app opened and their finished lead's report shown (the last step of the questionnaire). */
    private fun openReport(user: User): AppActivity {
        signIn(user)
        // a 2-room flat of 58 m² in Northfield, where the seeded 2-room flat of 58 m² sells for 420 000
        lead = Valuation("lead-${user.id}", "u${user.id}", null, rubric = 21, location = 1, features = linkedMapOf("rooms" to "2", "area" to "58"))
        store.valuations[lead.uuid] = lead
        val activity = launchApp()
        homeRouter(activity).navigateTo(Screens.HomeEvaluationFlow(HomeEvaluationScreenArgs.Report(lead.uuid)))
        waitFor(activity, "the report's estimate and features show") {
            "Apartments for sale, Northfield" in it && "399,000 – 441,000 LCU" in it && "58 m²" in it
        }
        return activity
    }

    @Test
    fun finishedLeadBecomesTheUsersReportWithItsEstimate() {
        val anna = store.users.getValue(101)
        val activity = openReport(anna)
        assertEquals(anna.id, store.services.reports.single { it.lead === lead }.userId)
        // made just now: no refresh before a day has passed
        assertNotNull(clickableAfter(activity.window.decorView, updatedLabel(activity)).config.getOrNull(SemanticsProperties.Disabled))

        // consent to share it with trusted experts, asked on the report, reaches the service; then the question goes
        val consent = activity.getString(R.string.widget_home_evaluation_consent_first_part)
        val toggle = nodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity, "the consent question to go") { texts -> texts.none { consent in it } }
        assertEquals(true, store.services.consent[anna.id])
    }

    @Test
    fun reportDeletedFromItsOptionsGoesAndLeavesNone() {
        val activity = openReport(store.users.getValue(102))
        // the options button beside "post an ad", then the sheet's button under "new valuation"
        val postAnAd = activity.getString(R.string.widget_home_evaluation_post_an_ad)
        tapClickableAfter(activity.window.decorView, postAnAd)
        val newValuation = activity.getString(R.string.widget_home_evaluation_new_valuation)
        waitFor(activity, "the options sheet") { newValuation in it }
        tapClickableAfter(windows(activity).last(), newValuation)

        waitFor(activity, "no report is left") { activity.getString(R.string.widget_home_evaluation_empty_state) in it }
        assertFalse(store.services.reports.single { it.lead === lead }.active)
    }

    @Test
    fun reportADayOldRefreshesToTheAdvertsOfNow() {
        val user = store.createUser("+10000000009")
        signIn(user)
        lead = Valuation("lead-old", "u${user.id}", null, rubric = 21, location = 1, features = linkedMapOf("rooms" to "2", "area" to "58"), estimate = 420_000)
        store.valuations[lead.uuid] = lead
        store.services.reports += ValuationReport("report-old", user.id, lead, Date(System.currentTimeMillis() - 2 * 86_400_000L))
        // since then a dearer 2-room flat of 58 m² came up in Northfield
        val id = store.nextId()
        store.ads[id] = Ad(id, 102, "2-room flat", "Quiet street.", "460000", 21, 1, emptyList(), mutableListOf(),
            JsonObject().apply { addProperty("rooms", "2"); addProperty("area", "58") }, Date(), Date())
        try {
            val activity = launchApp()
            // as the menu's entry opens it: the user's reports, the newest shown
            homeRouter(activity).navigateTo(Screens.HomeEvaluationFlow(HomeEvaluationScreenArgs.Report("")))
            waitFor(activity, "the report as it was made") { "Apartments for sale, Northfield" in it && "399,000 – 441,000 LCU" in it }

            clickableAfter(activity.window.decorView, updatedLabel(activity)).config[SemanticsActions.OnClick].action!!.invoke()
            waitFor(activity, "the report estimated anew") { "418,000 – 462,000 LCU" in it }
            assertEquals(440_000L, lead.estimate)
        } finally {
            store.ads.remove(id) // the class's other tests share the store
        }
    }

    @Test
    fun postAnAdOnAReportFromTheMenuOpensTheNewAdvert() {
        val user = store.createUser("+10000000019")
        signIn(user)
        lead = Valuation("lead-menu", "u${user.id}", null, rubric = 21, location = 1, features = linkedMapOf("rooms" to "2", "area" to "58"), estimate = 420_000)
        store.valuations[lead.uuid] = lead
        store.services.reports += ValuationReport("report-menu", user.id, lead)
        // started by the profile reviews' push: the menu tab first, the home tab never made
        FeatureFlags.set("ff_services_profile_reviews", true)
        startProcess()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK, "lc://profile_reviews/")
        val activity = Robolectric.buildActivity(AppActivity::class.java, launch).setup().get()
        waitUntil("the reviews") { activity.supportFragmentManager.fragments.flatMap { all(it) }.any { it is ProfileReviewsFragment && it.isResumed } }
        activity.onBackPressed()
        // the menu's valuation: the user's reports, the newest shown, and there "post an ad"
        click(activity, activity.getString(R.string.widget_home_evaluation_property_valuation))
        waitFor(activity, "the report") { "Apartments for sale, Northfield" in it }
        click(activity, activity.getString(R.string.widget_home_evaluation_post_an_ad))
        waitUntil("the new advert") { shadowOf(activity).peekNextStartedActivity()?.component?.className == CreateNewAdActivity::class.java.name }
    }

    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    private fun updatedLabel(activity: AppActivity) = activity.getString(R.string.widget_home_evaluation_updated, "").trim()

    /** The first clickable Compose node that comes after the one whose text starts with [text]. */
    private fun clickableAfter(root: View, text: String): SemanticsNode {
        val all = nodes(root)
        val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(text) } == true }
        return all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
    }

    private fun tapClickableAfter(root: View, text: String) = clickableAfter(root, text).config[SemanticsActions.OnClick].action!!.invoke()

    private fun nodes(v: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val own = (v as? ViewRootForTest)?.let { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        return own + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it)) } }.orEmpty())
    }
}
