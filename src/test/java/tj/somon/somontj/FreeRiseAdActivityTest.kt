package tj.somon.somontj

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tj.somon.somontj.ui.home.AppScreens
import org.junit.Assert.assertTrue
import tj.somon.somontj.PostTestSupport.settle
import tj.somon.somontj.realm.Advertises

/** The free raise of an own advert, opened as the own-advert card opens it: the server raises the advert. */
@RunWith(RobolectricTestRunner::class)
class FreeRiseAdActivityTest : BackendStandInTest() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun raiseMovesTheAdvertUpOnTheServer() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        PostTestSupport.startSdks(app)
        PostTestSupport.signIn(app, 101)
        val ad = BackendServer.store.ads.values.first { it.userId == 101 && it.title == "Sofa bed" }
        val raised = ad.raised
        // The own advert as the app stores it from the server's answer.
        Advertises.createOrUpdateAd(Gson().toJson(BackendServer.store.fullJson(ad, BackendServer.address)))
        val intent = Intent(app, FreeRiseAdActivity::class.java).putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", ad.id)
        val activity = Robolectric.buildActivity(FreeRiseAdActivity::class.java, intent).setup().get()

        settle(activity, "the raise screen names the advert") { "Sofa bed" in it && activity.binding.contentRiseAd.btnApply.hasOnClickListeners() }
        // drawn: the advert, the free raise it offers, then the button's word, no text over another
        AppScreens.snapshot(activity, "free-rise")
        val offer = listOf("Sofa bed", "Free raise", "Raise")
        assertEquals(offer, AppScreens.assertTextsApart(activity.window.decorView).filter { it in offer })
        activity.binding.contentRiseAd.btnApply.performClick()
        settle(activity, "the server raises the advert") { ad.raised.after(raised) }
        settle(activity, "the screen then offers only Done") {
            activity.binding.contentRiseAd.btnDone.visibility == View.VISIBLE && activity.binding.contentRiseAd.btnApply.visibility == View.GONE
        }
        assertEquals(View.INVISIBLE, activity.binding.contentRiseAd.groupFreeRise.visibility)
        // the groups hide the offer and show the raise done
        AppScreens.snapshot(activity, "free-rise-done")
        val done = AppScreens.assertTextsApart(activity.window.decorView)
        assertTrue(done.toString(), "The advert was raised" in done && "Free raise" !in done)
    }
}
