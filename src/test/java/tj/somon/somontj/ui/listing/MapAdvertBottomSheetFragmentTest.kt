/*
 * Drives the app under Robolectric from a warm start to the map of one advert's rubric, then taps
 * that advert's pin through its Compose semantics. After the tap it checks the preview sheet's
 * dialog, then clicks the sheet's card and checks which activity was started. The clickable helper
 * bridges between the two UI systems: it walks Android views to reach the Compose roots, then
 * walks the semantics tree. Each idleUntil waits for the state the following call reads, so the
 * steps only work in this order.
 */
package tj.somon.somontj.ui.listing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppActivity
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeState
import tj.somon.somontj.ui.listing.map.ListingMapboxFragment

/**
 * A pin on a category's listing map, tapped: the preview sheet shows that advert, and tapping the preview opens the
 * advert's page.
 */
@RunWith(RobolectricTestRunner::class)
class MapAdvertBottomSheetFragmentTest : BackendStandInTest() {

    /** The clickable Compose node around the text [text] in [view], if shown. */
    private fun clickable(view: View, text: String): SemanticsNode? {
        // Depth-first and pre-order: a node matches when one of its Text entries equals text
        // exactly, otherwise the first matching descendant in child order is returned.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        // Collects every ViewRootForTest in the subtree, the view itself first and then its
        // children by index, so Compose views nested anywhere in the fragment are searched.
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // Layout is forced before the unmerged semantics are read, so each text sits in its own
        // node; the first root that has a match wins.
        var node = roots(view).firstNotNullOfOrNull { it.measureAndLayoutForTest(); find(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Climbs from the text node, itself included, to the nearest node with a click action; a
        // null result makes the caller's wait poll again.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        return node
    }

    @Test
    fun pinOpensThePreviewOfItsAdvertWhichOpensTheAdvert() {
        // Throws NoSuchElementException if the server's store has no advert with this title; the
        // advert's rubric, price and title drive every later step.
        val corolla = BackendServer.store.ads.values.first { it.title == "Toyota Corolla 2015" }
        val activity: AppActivity = AppScreens.launch(freshInstall = false)
        idleUntil("the home feed") { activity.screen<HomeComposeFragment>()?.viewModel?.provideState()?.value is HomeState.UiState }
        // Only the rubric id routes the listing; "Cars" is just the label carried in LiteCategory.
        activity.screen<HomeComposeFragment>()!!.viewModel.handleRubricClick(LiteCategory(corolla.rubric, "Cars"))
        // The switch below needs the presenter, and the line listing's view must exist before the
        // listing leaves it.
        idleUntil("the listing") { activity.screen<ListingFragment>()?.listingPresenter != null && activity.screen<LineListingFragment>()?.view != null }
        // The test relies on switching away from ViewType.LINE to reach the map, which the next
        // wait confirms by finding ListingMapboxFragment.
        activity.screen<ListingFragment>()!!.listingPresenter.onSwitchViewClicked(ViewType.LINE)

        // Set inside the wait's lambda so that the node found there is still available after the
        // wait returns.
        var pin: SemanticsNode? = null
        idleUntil("the advert's pin") {
            // the pin shows the advert's short price
            pin = activity.screen<ListingMapboxFragment>()?.view?.let { clickable(it, corolla.price) }
            pin != null
        }
        // Runs the semantics click action directly, so no touch input is simulated; it fails if
        // the action carries no lambda.
        pin!!.config[SemanticsActions.OnClick].action!!.invoke()

        var sheet: MapAdvertBottomSheetFragment? = null
        idleUntil("the preview") {
            sheet = AppScreens.fragments(activity).filterIsInstance<MapAdvertBottomSheetFragment>().firstOrNull()
            // The preview counts as shown only once its dialog's decor view contains the advert's
            // title, not merely once the fragment exists.
            sheet?.dialog?.window?.decorView?.let { corolla.title in screenTexts(it) } == true
        }
        // the advert's first attribute, which has no unit, shown without one
        val shown = screenTexts(sheet!!.requireDialog().window!!.decorView).map { it.trim() }
        // Passes only when some trimmed text equals "Toyota" exactly and no text contains "null";
        // on failure the message lists every text.
        assertTrue(shown.toString(), "Toyota" in shown && shown.none { "null" in it })
        // the preview's card opens the advert
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val card = sheet!!.requireDialog().findViewById<View>(com.syverix.bazaraki.R.id.advertView)
        // performClick returns true only when the card has a click listener.
        assertTrue(card.performClick())
        // Peeking leaves the intent queued, so nextStartedActivity below takes that same intent.
        idleUntil("the advert page") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AdvertDetailRedesignActivity::class.java.name, started.component?.className)
    }
}
