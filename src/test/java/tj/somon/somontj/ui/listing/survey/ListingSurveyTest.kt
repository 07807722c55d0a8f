/*
 * Runs a text search for "toyota" from the home tab, then opens the listing survey sheet and
 * answers its first step. Both opening the search and reaching the tenth row are triggered by
 * direct calls, not by gestures. After the answer, the test checks that the server stored it and
 * that the sheet moves on to its next step. The looper is advanced before the scroll hook, because
 * the sheet is not offered too early in the app's uptime.
 */
package tj.somon.somontj.ui.listing.survey

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import backend.BackendServer
import com.syverix.bazaraki.R
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppStartTest
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.ui.categories.MainSearchFragment
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.AppScreens.idleUntil
import tj.somon.somontj.ui.home.AppScreens.screen
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.HomeEvent
import tj.somon.somontj.ui.listing.ListingFragment

/**
 * The listing survey a searched listing offers once scrolled to its tenth row, against the backend stand-in: the
 * survey the listing names, an answered step stored on the server, and the next step shown.
 */
@RunWith(RobolectricTestRunner::class)
class ListingSurveyTest : BackendStandInTest() {

    @Test
    fun searchedListingOffersItsSurveyAndAnAnswerGoesToTheServer() {
        val activity = AppScreens.launch()
        idleUntil("the home tab") { activity.screen<HomeComposeFragment>() != null }
        // Opens the search screen by sending the event to the view model, not by tapping anything.
        activity.screen<HomeComposeFragment>()!!.viewModel.processUIEvent(HomeEvent.OpenSearch)
        idleUntil("the search screen") { activity.screen<MainSearchFragment>()?.view != null }
        // The EditText is looked up inside MainSearchFragment's own view and fails if it is
        // absent.
        activity.screen<MainSearchFragment>()!!.requireView().findViewById<EditText>(R.id.searchEditText)!!.apply {
            setText("toyota")
            // Submits the query the way the keyboard's search key would.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        idleUntil("the listing") { activity.screen<ListingFragment>()?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // the sheet is offered at most once in 3 s of uptime
        // Calls the listing's tenth-row hook directly instead of scrolling a list.
        activity.screen<ListingFragment>()!!.onScrolledToTenthItem()

        // Both lambdas re-read the fragment on every call, so they pick up the sheet once it
        // appears and again after it changes step.
        val sheet = { activity.screen<ListingSurveySheetFragment>()?.view }
        val texts = { sheet()?.let { AppStartTest.screenTexts(it) }.orEmpty() }
        // Each poll runs PostTestSupport's layout-manager setup on the activity's lists before
        // looking for the fourth smile button.
        idleUntil("the survey") { PostTestSupport.giveListsALayoutManager(activity); sheet()?.findViewById<RadioButton>(R.id.radioSmile4) != null }
        assertTrue(texts().toString(), "How was your search?" in texts())
        sheet()!!.findViewById<RadioButton>(R.id.radioSmile4)!!.performClick()
        // The submit button has to be enabled once a smile is picked; apply asserts this and
        // returns the view, which is then clicked.
        sheet()!!.findViewById<android.view.View>(R.id.btnSurvey)!!.apply { assertTrue(isEnabled) }.performClick()

        // The answer must reach the server's store with slug "listing" and step 1 before the next
        // step is checked.
        idleUntil("the answer on the server") { BackendServer.store.surveyAnswers.any { it.slug == "listing" && it.step == 1 } }
        idleUntil("the next step") { "Tell us more" in texts() }
    }
}
