/*
 * Opens the KMP advert page for the seeded "Honda Civic 2018" straight from its own intent, waits
 * until the seller's name is among the visible texts, then checks the title, description and
 * mileage against that same snapshot. Frames are paused before the test, so the page is drawn only
 * as the looper's clock moves.
 */
package tj.somon.somontj.ui.advertdetailredesign

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.AppStartTest.Companion.screenTexts
import tj.somon.somontj.Application
import tj.somon.somontj.ProcessStart
import tj.somon.somontj.BackendStandInTest

/** The KMP advert page (its own nav host, data and view models) opened with its intent, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AdvertDetailKmpActivityTest : BackendStandInTest() {

    /**
     * Paused, the choreographer delivers frames only as the clock is advanced, not on its own.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun kmpPageShowsTheServersAdvertAndItsSeller() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ProcessStart.startProviders()
        val civic = BackendServer.store.ads.values.first { it.title == "Honda Civic 2018" }
        val activity = Robolectric.buildActivity(AdvertDetailKmpActivity::class.java, AdvertDetailKmpActivity.createIntent(app, civic.id)).setup().get()
        var texts = emptyList<String>()
        // The texts are reread on every poll, and the last reading is the one each assertion below
        // checks and prints on failure.
        waitUntil("the advert") { texts = screenTexts(activity.window.decorView); "City Motors" in texts }
        for (shown in listOf("Honda Civic 2018", "Automatic, good condition.", "60000 km")) assertTrue("$shown in $texts", shown in texts)
    }
}
