package com.syverix.advert.review.presentation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Lead
import com.aldenex.compose.ScreenDriver
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.bazaraki.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.ui.menu.MenuFragmentTest
import java.util.Date

/**
 * A buyer taps the "rate your deal" push (lc://dial-dialog/<lead>): the app opens the review flow over its activity,
 * asks whether the deal took place, and the buyer rates the seller; the backend stand-in then holds the review.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewDealPushTest : BackendStandInTest() {

    /** Every window on screen, the topmost (the flow's own dialogs) first. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal is hidden API, reached by reflection to see windows that belong to
        // no fragment.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // mViews lists windows in the order they were added, so reversing puts the last-added
        // (topmost) first; hidden windows are dropped.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).filter { it.isShown }.reversed()
    }

    private fun texts() = windows().flatMap { screenTexts(it) }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
    /**
     * No visibility check here; windows() has already dropped hidden windows.
     */
    private fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty())

    /** The first node on screen (topmost window first) that [match]es. */
    private fun node(match: (SemanticsNode) -> Boolean): SemanticsNode? = windows().flatMap { roots(it) }
        .flatMap { r -> r.measureAndLayoutForTest(); nodes(r.semanticsOwner.unmergedRootSemanticsNode) }.firstOrNull(match)

    /** Clicks the nearest clickable around the node with [text] or test tag [tag]. */
    private fun click(text: String? = null, tag: String? = null) {
        // With text null the text clause never matches, so a tag-only call matches by tag alone. A
        // missing node fails with the texts on screen.
        var n = node { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true ||
            (tag != null && it.config.getOrNull(SemanticsProperties.TestTag) == tag) } ?: throw AssertionError("no ${text ?: tag} in ${texts()}")
        // Climbs to the nearest ancestor with a click action; with none, parent!! throws.
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent!!
        n.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the click's recomposition and navigation happen before the next lookup.
        ScreenDriver.idle()
    }

    @Test
    fun pushOpensTheDealQuestionThenTheRatingWhichTheServerKeeps() {
        val store = BackendServer.store
        val anna = store.users[101]!!
        val civic = store.ads.values.first { it.title == "Honda Civic 2018" }
        // The new id serves as the lead id in the push link and, below, as the review's id.
        val leadId = store.nextId().also { store.leads += Lead(it, anna.id, civic.id, Date()) }
        // Advances the clock, starts the providers and frees Compose's dispatcher so clicks are
        // not dropped and compositions run.
        ScreenDriver.startProcess()
        // Sign-in comes before launch so the push opens for this buyer.
        MenuFragmentTest.signIn(anna)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The launcher intent carries the link as an extra, as a tapped push would.
        val push = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK, "lc://dial-dialog/$leadId")
        Robolectric.buildActivity(AppActivity::class.java, push).setup()

        // The question, the advert's title and the "Yes" button must all show before clicking.
        waitUntil("the deal question") { texts().containsAll(listOf("Did the deal take place?", civic.title, "Yes")) }
        click("Yes")
        waitUntil("the rating form") { "Rate the seller" in texts() }
        // Stars are found by test tag, since they show no text.
        click(tag = "rating_star_4")
        waitUntil("the reasons for four stars") { "On time" in texts() }
        click("On time")
        // The first node on screen that accepts text is the comment field.
        node { it.config.getOrNull(SemanticsActions.SetText) != null }!!.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString("Came on time, car as described"))
        ScreenDriver.idle()
        click(app.getString(R.string.action_submit_review))

        waitUntil("the thank-you screen") { "Thank you!" in texts() }
        // single fails if the store holds no review or more than one review with this id.
        val review = store.reviews.single { it.id == leadId }
        // The stored reason is compared with "41" rather than with the label that was clicked.
        assertEquals(listOf(4, "41", "Came on time, car as described", civic.userId, civic.id),
            listOf(review.rating, review.reasons.single(), review.comment, review.sellerId, review.advertId))
    }
}
