package tj.somon.somontj.ui.personal.detail.score

import android.app.Activity
import android.os.Looper
import com.aldenex.compose.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.PostTestSupport.click
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.PostTestSupport.type
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivityTest.Companion.openOwnCard

/** The listing-score fixes, opened from the own-advert card's score as the card opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScoreFixHostActivityTest : BackendStandInTest() {

    @Test
    fun descriptionFixFromTheCardsScoreIsSavedOnTheServer() {
        val (card, ad) = openOwnCard { it.description = "Grey fabric, folds out." }
        settle(card, "the card's score") { "Listing quality" in it }
        click(card, "Listing quality")
        // the card opens the score's recommendations (getRecommendationsIntent)
        settle(card, "the recommendations started") { shadowOf(card).peekNextStartedActivityForResult() != null }
        val list = Robolectric.buildActivity(ScoreFixHostActivity::class.java, shadowOf(card).nextStartedActivityForResult.intent).setup().get()
        val texts = settle(list, "the recommendations") { "Describe the item in more detail" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Sofa bed", "Add at least 3 photos")))

        click(list, "Describe the item in more detail")
        // the list opens the one fix (getStartIntent)
        settle(list, "the fix screen started") { shadowOf(list).peekNextStartedActivityForResult() != null }
        val fix = Robolectric.buildActivity(ScoreFixHostActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        // the field holds the server's description once loaded: the new one replaces it
        settle(fix, "the description to fix") { runCatching { type(fix, "Grey fabric, folds out.", "Grey fabric, folds out into a double bed; cover washable.") }.isSuccess }
        click(fix, "Save")
        // The save button spins while it saves, a frame due at every step of the paused clock, so the main looper is
        // run a task at a time (idleFor would not return) until the screen reports the fix saved.
        val deadline = System.currentTimeMillis() + ScreenDriver.WAIT_SECONDS * 1000L
        while (!fix.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(1)
        }
        assertEquals("Grey fabric, folds out into a double bed; cover washable.", ad.description)
        assertEquals(Activity.RESULT_OK, shadowOf(fix).resultCode)
    }
}
