/*
 * Checks, through the UI with ScreenDriver, that the advert page's reviews block opens the reviews
 * screen. Two reviews of the advert's seller go into the store before startProcess, one of them
 * with a seller reaction. The advert activity is then built and its texts are polled. The test
 * clicks the block, waits for AdvertReviewsFragment to be resumed with all texts present, and
 * checks that the reply comes after its review.
 */
package com.syverix.advertreviews.ui

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Review
import com.aldenex.compose.ScreenDriver
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest
import tj.somon.somontj.DaggerApplication_HiltComponents_SingletonC.SingletonCImpl
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import java.util.Date

/** An advert page's reviews block opens the seller's reviews, each with the seller's reply where there is one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class AdvertReviewsPageTest : BackendStandInTest() {

    // Frames come with the clock, not on their own: the advert page's loading indicators animate without end.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun reviewsBlockOpensTheReviewsWithTheSellersReplies() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.store
        val civic = store.ads.values.first { it.title == "Honda Civic 2018" }
        // A five-star review with a reason and a seller reaction, and a two-star one without; both
        // are by user 101 about the Civic's seller.
        store.reviews += Review(store.nextId(), 101, civic.userId, civic.id, 5, "Honest seller", Date(), reasons = listOf("42"),
            reaction = "Thank you, drive safely")
        store.reviews += Review(store.nextId(), 101, civic.userId, civic.id, 2, "Came late", Date())
        // The reviews are added to the store before startProcess and before the page is built.
        ScreenDriver.startProcess()

        val intent = (app.generatedComponent() as SingletonCImpl).advertDetailsLauncher().advertDetailIntent(app, civic.id)
        val activity: FragmentActivity = Robolectric.buildActivity(AdvertDetailRedesignActivity::class.java, intent).setup().get()
        // The block is found by the count "2" and the word "reviews"; clicking "reviews" opens the
        // list.
        ScreenDriver.waitFor(activity, "the reviews block") { it.containsAll(listOf("2", "reviews")) }
        ScreenDriver.click(activity, "reviews")

        // waitFor returns the screen texts once the fragment is resumed and both comments and the
        // reply appear; indexOf on them gives the order on screen.
        val texts = ScreenDriver.waitFor(activity, "the reviews with the reply") {
            activity.supportFragmentManager.fragments.any { f -> f is AdvertReviewsFragment && f.isResumed } &&
                it.containsAll(listOf("Honest seller", "Came late", "Thank you, drive safely"))
        }
        // the reply stands under its own review
        assertTrue(texts.toString(), texts.indexOf("Thank you, drive safely") > texts.indexOf("Honest seller"))
    }
}
