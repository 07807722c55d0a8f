package tj.somon.somontj.push

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.Lead
import backend.Review
import com.aldenex.compose.ScreenDriver
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advertreviews.ui.AdvertReviewsFragment
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.bazaraki.R
import com.syverix.profilereviews.ui.ProfileReviewsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.FeatureFlags
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.push.PushStartScreen.*
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment
import tj.somon.somontj.ui.home.AppScreens
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.BackendStandInTest

/**
 * A tapped push's target, as AppActivity receives it, through the app's PushProcessor: each destination becomes its
 * screens (a splash on the right tab, then the screen on top), signed-in targets ask for login first, and the
 * activity opens the screen the processor names.
 */
@RunWith(RobolectricTestRunner::class)
class PushProcessorTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Sessions set by signIn, setLoginToken or setProfileId live in preferences, so they are
     * cleared after each test and the next one does not start signed in.
     */
    @After
    fun signOut() = AppSettings.clearLoginPreferences()

    /**
     * Builds the app's launcher intent and runs AppActivity through create, start and resume; a
     * null target starts the app plainly.
     */
    private fun launch(target: String? = null): AppActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        target?.let { intent.putExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK, it) }
        return Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
    }

    /**
     * What the processor opens for each target (or "login <target>"), with the pending type it leaves; once the start
     * has shown the home tab, which would otherwise take the pending type of a push that comes first.
     */
    private fun routes(activity: AppActivity, expected: Map<String, Pair<List<Any>, PushType>>): Map<String, Pair<List<Any>, PushType>> {
        waitUntil("the home tab") { AppScreens.fragments(activity).any { it is HomeComposeFragment } }
        // mapValues keeps each target as the key and swaps its expected value for what was
        // observed, so the result equals the table only if every target routes as listed; the
        // expected value is read only for how many entries to wait for.
        return expected.mapValues { (target, screens) ->
            val opened = mutableListOf<Any>()
            // The login callback receives the target and is stored as the string "login <target>",
            // so login requests and screen objects land in one ordered list and compare directly
            // with the table.
            activity.pushProcessor.processPushNotification(target, "", activity.lifecycleScope, { opened += "login $it" }, { opened += it })
            waitUntil("the screens $target opens") { opened.size >= screens.first.size }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // The pending type is read only after the idle, once this target's handling has
            // settled, and it is paired with the opened list.
            opened to activity.pushProcessor.popPushProxyType()
        }
    }

    @Test
    fun eachTargetOpensItsScreensForAGuest() {
        val advert = BackendServer.store.ads.values.first()
        // For a guest, targets that need an account ask for login, and two of them (myAds and
        // wallet_topup) still leave a pending type for after it; tab targets give a Splash with
        // the tab's index; a non-numeric author id, an unknown path and the second telegram target
        // give only a bare Splash().
        val expected = mapOf<String, Pair<List<Any>, PushType>>(
            "lc://main/" to (listOf<Any>(Splash(0)) to PushType.None),
            "lc://favorites/" to (listOf<Any>(Splash(1)) to PushType.None),
            "lc://favsearches" to (listOf<Any>(Splash(1, savedSearch = true)) to PushType.None),
            "lc://login/" to (listOf<Any>("login lc://login/") to PushType.None),
            "lc://messages" to (listOf<Any>("login lc://messages") to PushType.None),
            "lc://myAds/" to (listOf<Any>("login lc://myAds/") to PushType.MyAdsScreen),
            "lc://wallet_topup/" to (listOf<Any>("login lc://wallet_topup/") to PushType.Wallet),
            "lc://publish/${advert.id}" to (listOf<Any>("login lc://publish/${advert.id}") to PushType.None),
            "lc://recommendation/" to (listOf(Splash(), Recommendation) to PushType.None),
            "lc://new_buildings/sky-park" to (listOf<Any>(Splash(0)) to PushType.NewBuilding("sky-park")),
            "lc://category/3" to (listOf<Any>(Splash(0)) to PushType.CategoryOrSubCategory(3)),
            "lc://author/5" to (listOf(Splash(), AuthorAdverts(5)) to PushType.None),
            "lc://author/x" to (listOf<Any>(Splash()) to PushType.None),
            "lc://adv_reviews/7" to (listOf(Splash(), AdvertReviews(7)) to PushType.None),
            "lc://dial-dialog/11" to (listOf(Splash(), ReviewDeal(11)) to PushType.None),
            "lc://profile_reviews/" to (listOf<Any>(ProfileReviews) to PushType.None),
            "lc://advert/${advert.id}" to (listOf(Splash(), AdDetail(advert.id)) to PushType.None),
            "lc://blog/https://blog.example/tips" to (listOf(Splash(), Blog("https://blog.example/tips")) to PushType.None),
            "lc://telegram/https%3A%2F%2Ft.me%2Fnews" to (listOf(Splash(), Telegram("https://t.me/news")) to PushType.None),
            "lc://telegram/https%3A%2F%2Fevil.example" to (listOf<Any>(Splash()) to PushType.None),
            // a backend notification's own-advert link: a guest gets the public advert
            "lc://myAds/${advert.userId}/${advert.id}" to (listOf<Any>(AdDetail(advert.id)) to PushType.None),
            "lc://history_ad/${advert.id}" to (listOf<Any>(AdDetail(advert.id)) to PushType.None),
            // a saved search's advert: the advert, then (no saved searches here) the plain start
            "lc://favsearches/8/${advert.id}" to (listOf(Splash(), AdDetail(advert.id), Splash()) to PushType.None),
            "lc://nothing/here" to (listOf<Any>(Splash()) to PushType.None),
        )
        // launch() is called with no target and no session, so the processor sees a guest.
        assertEquals(expected, routes(launch(), expected))
    }

    @Test
    fun aSignedInUserGetsTheTabsAndTheirOwnAdvert() {
        val advert = BackendServer.store.ads.values.first()
        // The owner is the first advert's author, and other is any different user, so the
        // own-advert link can name both the right and the wrong author.
        val owner = BackendServer.store.users.getValue(advert.userId)
        val other = BackendServer.store.users.values.first { it.id != owner.id }
        val activity = launch()
        // the session as the app keeps it after login
        activity.prefManager.setLoginToken(BackendServer.store.tokenFor(owner))
        AppSettings.setProfileId(owner.id)
        // Signed in, login, messages and myAds go to tabs 4, 3 and 4 instead of the login screen;
        // the own-advert link with the owner's id gives PersonalAdvert(id, false), history gives
        // PersonalAdvert(id, true), and the same link naming another user gives the public
        // AdDetail.
        val expected = mapOf<String, Pair<List<Any>, PushType>>(
            "lc://login/" to (listOf<Any>(Splash(4)) to PushType.None),
            "lc://messages" to (listOf<Any>(Splash(3)) to PushType.None),
            "lc://myAds/" to (listOf<Any>(Splash(4)) to PushType.MyAdsScreen),
            "lc://postAd/" to (listOf<Any>(Splash(0)) to PushType.PostAdScreen),
            "lc://publish/${advert.id}" to (listOf(Splash(), Publish(advert.id)) to PushType.None),
            "lc://myAds/${owner.id}/${advert.id}" to (listOf<Any>(PersonalAdvert(advert.id, false)) to PushType.None),
            "lc://history_ad/${advert.id}" to (listOf<Any>(PersonalAdvert(advert.id, true)) to PushType.None),
            "lc://myAds/${other.id}/${advert.id}" to (listOf<Any>(AdDetail(advert.id)) to PushType.None),
        )
        assertEquals(expected, routes(activity, expected))
    }

    @Test
    fun appActivityOpensTheScreenOfATappedPush() {
        val advert = BackendServer.store.ads.values.first()
        // Activities started from any of the launched AppActivity instances are recorded on the
        // application's shadow.
        val started = shadowOf(app)
        val advertApp = launch("lc://advert/${advert.id}")
        waitUntil("the advert page") { started.peekNextStartedActivity()?.component?.className == AdvertDetailRedesignActivity::class.java.name }
        // nextStartedActivity takes the intent off the queue, so the next peek sees only what the
        // following launch starts.
        assertEquals(advert.id, started.nextStartedActivity.getIntExtra(AdvertDetailRedesignActivity.EXTRA_ADVERT_ID, -1))
        // its start below the page has ended before the next push (the apps of this test share one router)
        waitUntil("the main flow below the advert page") { mainFlow(advertApp) != null }

        // With no session, the login target starts LogInActivity directly.
        launch("lc://login/")
        waitUntil("the login screen") { started.peekNextStartedActivity() != null }
        assertEquals(LogInActivity::class.java.name, started.nextStartedActivity.component?.className)

        // a tab's target: the start passes its tab through the splash screen to the main flow
        val favorites = launch("lc://favorites/")
        // The one visible child of the MainFlowFragment in the container; it is null while there
        // is no main flow or while more or fewer than one child is visible.
        fun shownTab() = (favorites.supportFragmentManager.findFragmentById(R.id.container) as? MainFlowFragment)
            ?.childFragmentManager?.fragments?.singleOrNull { it.isVisible }
        waitUntil("the tab") { shownTab() != null }
        assertTrue(shownTab().toString(), shownTab() is FavoriteFlowFragment)
    }

    /**
     * The container's fragment when it is a MainFlowFragment, otherwise null.
     */
    private fun mainFlow(activity: AppActivity) = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFlowFragment

    /**
     * Depth-first list of this fragment and all its descendants, with the parent before its
     * children.
     */
    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun theProfileReviewsPushOpensThemOverTheMainFlow() {
        // The flag is set before the start so the profile reviews target resolves to
        // ProfileReviewsFragment.
        FeatureFlags.set("ff_services_profile_reviews", true)
        ScreenDriver.startProcess()
        PostTestSupport.signIn(app, 101)
        val activity = launch("lc://profile_reviews/")
        // The reviews are searched anywhere in the main flow's fragment tree; singleOrNull treats
        // two copies the same as none.
        fun reviews() = mainFlow(activity)?.withChildren()?.filterIsInstance<ProfileReviewsFragment>()?.singleOrNull()
        ScreenDriver.waitUntil("the reviews over the main flow") { reviews()?.isResumed == true }
        activity.onBackPressed()
        ScreenDriver.waitUntil("back to the main flow") { reviews() == null }
        assertTrue(mainFlow(activity)!!.isResumed)
    }

    @Test
    fun theDealPushOpensItsDialogOverTheMainFlow() {
        ScreenDriver.startProcess()
        val anna = BackendServer.store.users.getValue(101)
        PostTestSupport.signIn(app, anna.id)
        // The lead pairs the signed-in user with an advert by someone else and is added to the
        // store, so the deal target with its id has a deal to ask about.
        val lead = Lead(BackendServer.store.nextId(), anna.id, BackendServer.store.ads.values.first { it.userId != anna.id }.id, Date())
        BackendServer.store.leads += lead
        val activity = launch("lc://dial-dialog/${lead.id}")
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<ReviewFlowFragment>().singleOrNull()
        // Both conditions are needed: the question must show while the main flow exists beneath
        // it.
        ScreenDriver.waitFor(activity, "the deal question over the main flow") { mainFlow(activity) != null && "Did the deal take place?" in it }
        // Back is pressed on the dialog itself, not the activity, so only the dialog's own back
        // handling closes it.
        dialog()!!.dialog!!.onBackPressed()
        ScreenDriver.waitUntil("back to the main flow") { dialog() == null }
        assertTrue(mainFlow(activity)!!.isResumed)
    }

    @Test
    fun thePublishPushOpensItsScreenOverTheMainFlow() {
        ScreenDriver.startProcess()
        // The advert belongs to user 101 and that user is signed in, so the publish target opens
        // the screen instead of asking for login.
        val advert = BackendServer.store.ads.values.first { it.userId == 101 }
        PostTestSupport.signIn(app, advert.userId)
        val started = shadowOf(app)
        val activity = launch("lc://publish/${advert.id}")
        ScreenDriver.waitUntil("the publish screen over the main flow") {
            mainFlow(activity) != null && started.peekNextStartedActivity()?.component?.className == PublishAdvertActivity::class.java.name
        }
        val intent = started.nextStartedActivity
        // The advert id travels under this literal extra key; -1 makes a missing extra fail the
        // comparison.
        assertEquals(advert.id, intent.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1))
        // The publish screen is built from the very intent AppActivity started, as the system
        // would start it.
        val publish = Robolectric.buildActivity(PublishAdvertActivity::class.java, intent).setup().get()
        ScreenDriver.waitFor(publish, "the publish screen") { publish.getString(R.string.publish_screen_title) in it }
        publish.onBackPressed()
        // Back must finish the publish screen and leave the main flow of the launching activity
        // resumed.
        assertTrue(publish.isFinishing && mainFlow(activity)!!.isResumed)
    }

    @Test
    fun theAdvertReviewsPushOpensThemOverTheMainFlow() {
        ScreenDriver.startProcess()
        val advert = BackendServer.store.ads.values.first { it.userId != 101 }
        // The review is by user 101 on an advert by another author, and its text is what the wait
        // below looks for.
        BackendServer.store.reviews += Review(BackendServer.store.nextId(), 101, advert.userId, advert.id, 4, "Quick reply, fair price", Date())
        val activity = launch("lc://adv_reviews/${advert.id}")
        // Advert reviews sit in the container itself in place of the main flow, unlike profile
        // reviews, which are nested inside it; back has to bring the main flow back.
        fun reviews() = activity.supportFragmentManager.findFragmentById(R.id.container) as? AdvertReviewsFragment
        ScreenDriver.waitFor(activity, "the advert's reviews") { reviews()?.isResumed == true && "Quick reply, fair price" in it }
        activity.onBackPressed()
        ScreenDriver.waitUntil("back to the main flow") { mainFlow(activity)?.isResumed == true }
    }
}
