package tj.somon.somontj

import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.bazaraki.R
import com.syverix.profilereviews.ui.ProfileReviewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.main.MainFlowFragment

/**
 * The app's Cicerone router, as its screens inject it, drives AppActivity's navigator: the start puts the splash
 * screen and then the main flow in the container, a screen of [Screens] navigated to opens on top (a fragment screen
 * in the container, an activity screen as a started activity), and exit goes back.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensNavigationTest : BackendStandInTest() {

    @Test
    fun routerOpensScreensInTheActivityAndGoesBack() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // the manifest's content providers, as the process start creates them (Compose resources read through one)
        ProcessStart.startProviders()
        val activity = Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)
        waitUntil("the main flow") { top() is MainFlowFragment }
        val mainFlow = top() as MainFlowFragment
        val router = mainFlow.router

        router.navigateTo(Screens.ProfileReviews(source = "push"))
        waitUntil("the reviews") { top() is ProfileReviewsFragment }
        assertEquals("push", top()!!.requireArguments().getString("arg_source"))

        val advert = BackendServer.store.ads.values.first()
        router.navigateTo(Screens.Ad(advert.id))
        waitUntil("the advert page") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AdvertDetailRedesignActivity::class.java.name, started.component?.className)
        assertEquals(advert.id, started.getIntExtra(AdvertDetailRedesignActivity.EXTRA_ADVERT_ID, -1))

        router.exit()
        waitUntil("the way back") { top() === mainFlow }
        assertTrue(top() === mainFlow)
    }
}
