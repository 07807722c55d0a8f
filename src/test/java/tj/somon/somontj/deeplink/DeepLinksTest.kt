/*
 * Starts BackendServer once for the class and publishes its address as a system property before
 * any test runs. Two tests call the resolvers directly with tables of expected outcomes and report
 * every mismatch in one assertion. The other tests open site links through the package manager's
 * intent resolution and DeepLinkActivity, then hand what it started to AppActivity and read the
 * next started activity from Robolectric's shadows. Login preferences are cleared after each test.
 */
package tj.somon.somontj.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.seller.card.internal.presentation.SellerCardActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.deeplink.registry.DeepLinkChannel
import tj.somon.somontj.deeplink.registry.DeepLinkChannel.BACKEND_NOTIFICATION
import tj.somon.somontj.deeplink.registry.DeepLinkChannel.CHAT
import tj.somon.somontj.deeplink.registry.DeepLinkChannel.MARKETING_PUSH
import tj.somon.somontj.deeplink.registry.DeepLinkChannel.STORIES
import tj.somon.somontj.deeplink.registry.DeepLinkDestination
import tj.somon.somontj.deeplink.registry.DeepLinkDestination.*
import tj.somon.somontj.deeplink.registry.DeepLinkResolution
import tj.somon.somontj.deeplink.registry.DeepLinkResolver
import tj.somon.somontj.deeplink.registry.StoriesDeepLinkResolver
import tj.somon.somontj.PostTestSupport
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.utils.AppSettings

/**
 * Deep links: each pattern family of the app's `lc://` registry resolves to its destination on the channels it
 * allows, and the site links of the manifest's intent filter pass DeepLinkActivity and AppActivity to the screen
 * the link names, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {

    companion object {
        /**
         * Runs once before any test of the class, so each test's application finds the server's
         * address under AppCustomization.SERVER_PROPERTY.
         */
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
        }

        /**
         * Runs once after the last test of the class, whether or not tests failed.
         */
        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()

        /**
         * Host of the site links that open() expects the manifest's filter to send to
         * DeepLinkActivity.
         */
        private const val SITE = "https://www.marketplace.example"
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Only the success-link test signs in; clearing after every test keeps the outcome independent
     * of test order.
     */
    @After
    fun signOut() = AppSettings.clearLoginPreferences()

    @Test
    fun everyRegistryPatternResolvesToItsDestinationOnItsChannels() {
        // link, channel, destination (null: no entry takes it), whether it needs a signed-in user
        val table = listOf<Triple<Pair<String, DeepLinkChannel>, DeepLinkDestination?, Boolean>>(
            // canonical push targets, exact strings
            Triple("lc://main/" to MARKETING_PUSH, Home, false),
            Triple("lc://login/" to MARKETING_PUSH, Login, true),
            Triple("lc://favorites/" to STORIES, Favorites, false),
            Triple("lc://favsearches" to MARKETING_PUSH, SavedSearches, false),
            Triple("lc://myAds/" to MARKETING_PUSH, MyAds, true),
            Triple("lc://postAd/" to MARKETING_PUSH, PostAd, true),
            Triple("lc://profile/" to MARKETING_PUSH, Profile, true),
            Triple("lc://settings/" to MARKETING_PUSH, Settings, true),
            Triple("lc://payments/" to MARKETING_PUSH, Payments, true),
            Triple("lc://packages/" to MARKETING_PUSH, Packages, true),
            Triple("lc://wallet_topup/" to MARKETING_PUSH, WalletTopUp, true),
            Triple("lc://recommendation/" to MARKETING_PUSH, Recommendation, false),
            Triple("lc://profile_reviews/" to MARKETING_PUSH, ProfileReviews, false),
            Triple("lc://profile_reviews/all" to MARKETING_PUSH, ProfileReviews, false),
            Triple("lc://Main/" to MARKETING_PUSH, null, false),
            // host-rooted links with their ids
            Triple("lc://messages" to MARKETING_PUSH, ChatList, true),
            Triple("lc://advert/42" to STORIES, AdvertDetail(42), false),
            Triple("lc://ADVERT/abc" to MARKETING_PUSH, AdvertDetail(-1), false),
            Triple("lc://advert" to MARKETING_PUSH, null, false),
            Triple("lc://adv_reviews/7" to MARKETING_PUSH, AdvertReviews(7), false),
            Triple("lc://publish/9?from=mail" to MARKETING_PUSH, Publish(9), true),
            Triple("lc://author/5" to MARKETING_PUSH, AuthorAdverts(5), false),
            Triple("lc://category/3" to MARKETING_PUSH, Category(3), false),
            Triple("lc://subcategory/4" to MARKETING_PUSH, Category(4), false),
            Triple("lc://new_buildings/sky-park" to MARKETING_PUSH, NewBuilding("sky-park"), false),
            Triple("lc://new_buildings/" to MARKETING_PUSH, NewBuildings, false),
            Triple("lc://blog/2024/tips" to MARKETING_PUSH, Blog("lc://blog/2024/tips"), false),
            Triple("lc://blog/2024/tips" to STORIES, null, false),
            Triple("lc://telegram/channel" to STORIES, Telegram("lc://telegram/channel"), false),
            Triple("lc://dial-dialog/11" to MARKETING_PUSH, ReviewDeal(11), false),
            // chat: the advert is the last segment
            Triple("lc://myAds/5/123" to CHAT, AdvertDetail(123), false),
            Triple("lc://myAds/5/123" to MARKETING_PUSH, null, false),
            // backend notifications only
            Triple("lc://myAds/5/123" to BACKEND_NOTIFICATION, MyAdStats(5, 123), false),
            Triple("lc://myAds/123" to BACKEND_NOTIFICATION, MyAdStats(null, 123), false),
            Triple("lc://history_ad/5/77" to BACKEND_NOTIFICATION, HistoryAd(5, 77), false),
            Triple("lc://history_ad/77" to BACKEND_NOTIFICATION, HistoryAd(null, 77), false),
            Triple("lc://history_ad/77" to MARKETING_PUSH, null, false),
            Triple("lc://favsearches/5/8" to BACKEND_NOTIFICATION, SavedSearchResults(5, 8), true),
            Triple("lc://favsearches/" to BACKEND_NOTIFICATION, SavedSearchList, true),
            Triple("lc://favorite_search_ad/8/99" to BACKEND_NOTIFICATION, SavedSearchAd(8, 99), false),
            Triple("lc://favorite_search_ad/8" to BACKEND_NOTIFICATION, SavedSearchAd(8, null), false),
            // their marketing-push twins
            Triple("lc://favsearches/8/99" to MARKETING_PUSH, SearchResultFallback("8", "99"), false),
            Triple("lc://favorite_search_ad/8" to MARKETING_PUSH, SearchResultFallback("8", null), false),
            // not an app link
            Triple("https://www.marketplace.example/adv/1" to MARKETING_PUSH, null, false),
        )
        // An unresolved result becomes null through the as? cast, so its destination reads null
        // and requiresAuth defaults to false. For example, the capitalised main link expects null
        // and false, matches, and adds no entry. An unresolved row expecting auth true would
        // always be listed.
        val wrong = table.mapNotNull { (link, destination, auth) ->
            val actual = DeepLinkResolver.resolve(link.first, link.second) as? DeepLinkResolution.Resolved
            if (actual?.destination != destination || (actual?.requiresAuth ?: false) != auth) "$link -> $actual" else null
        }
        // Comparing against an empty list makes a failure print every mismatched link with what it
        // resolved to.
        assertEquals(emptyList<String>(), wrong)
    }

    @Test
    fun storiesLinksResolveOnlyWithReadableIds() {
        // Each link maps to the destination StoriesDeepLinkResolver should give, or null when it
        // should refuse the link.
        val table = mapOf(
            "lc://favorites" to Favorites,
            "lc://advert/5" to AdvertDetail(5),
            "lc://advert/abc" to null,
            "lc://author/-" to null,
            "lc://telegram/https%3A%2F%2Ft.me%2Fnews" to Telegram("lc://telegram/https%3A%2F%2Ft.me%2Fnews"),
            "lc://telegram/https%3A%2F%2Fevil.example" to null,
            "lc://blog/https://blog.example/a" to null,
            "https://t.me/news" to null,
        )
        // mapValues keeps the keys, so the maps are equal only if every link resolves as listed;
        // ?.destination turns a refused link into null.
        assertEquals(table, table.mapValues { StoriesDeepLinkResolver.resolve(it.key)?.destination })
    }

    /** Opens [link] as the system would (the manifest's filter picks the activity) and returns what it started. */
    private fun open(link: String): Intent {
        // The VIEW action with the BROWSABLE category is what resolveActivity matches against the
        // manifest's intent filters.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The !! fails the test if no activity handles the link.
        val handler = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        // The link is the assertion message, so a failure names the link that went elsewhere.
        assertEquals(link, DeepLinkActivity::class.java.name, handler)
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get()
        // DeepLinkActivity must already be finishing once setup returns: it only forwards the
        // link.
        assertTrue(activity.isFinishing)
        // nextStartedActivity returns the forwarded intent and removes it from the shadow's queue.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun siteLinksGoToTheAppWithTheirIdsAndOtherPagesToTheBrowser() {
        // The language segment is dropped: a link to advert 15 under the ru prefix gives the same
        // path without that prefix as deep_link_uri, and 15 as id.
        val toApp = open("$SITE/ru/adv/15/")
        assertEquals(AppActivity::class.java.name, toApp.component?.className)
        assertEquals("$SITE/adv/15/", toApp.getStringExtra("deep_link_uri"))
        assertEquals("15", toApp.getStringExtra("id"))
        assertEquals("7", open("$SITE/items/author/7").getStringExtra("id"))
        // The query string does not enter the id: advert 15 with a mail source parameter still
        // gives id 15.
        assertEquals("15", open("$SITE/adv/15?utm_source=mail").getStringExtra("id"))
        // Pages that name no advert or author are passed to the browser package with their Uri
        // unchanged.
        for (page in listOf("$SITE/en/help/", "$SITE/about/team", "$SITE/cars/bmw/")) {
            val browser = open(page)
            assertEquals(page, "com.android.chrome", browser.`package`)
            assertEquals(Uri.parse(page), browser.data)
        }
        // The http scheme on the same host also reaches DeepLinkActivity (open asserts the
        // handler) and yields the same id.
        assertEquals("15", open("http://www.marketplace.example/adv/15/").getStringExtra("id"))
    }

    @Test
    fun appActivityOpensTheScreenOfASiteLink() {
        val advert = BackendServer.store.ads.values.first()
        val started = shadowOf(app)
        // The intent DeepLinkActivity started is given to AppActivity unchanged, as the system
        // would deliver it.
        Robolectric.buildActivity(AppActivity::class.java, open("$SITE/adv/${advert.id}/")).setup()
        waitUntil("the advert page") { started.peekNextStartedActivity()?.component?.className == AdvertDetailRedesignActivity::class.java.name }
        assertEquals(advert.id, started.nextStartedActivity.getIntExtra(AdvertDetailRedesignActivity.EXTRA_ADVERT_ID, -1))
        // an advert the server doesn't know (404) still opens, to say so
        Robolectric.buildActivity(AppActivity::class.java, open("$SITE/adv/987654/")).setup()
        waitUntil("the unknown advert's page") { started.peekNextStartedActivity() != null }
        // An id the server does not know still starts the advert page with that id.
        assertEquals(987654, started.nextStartedActivity.getIntExtra(AdvertDetailRedesignActivity.EXTRA_ADVERT_ID, -1))

        Robolectric.buildActivity(AppActivity::class.java, open("$SITE/items/author/${advert.userId}/")).setup()
        waitUntil("the seller's card") { started.peekNextStartedActivity() != null }
        val seller = started.nextStartedActivity
        assertEquals(SellerCardActivity::class.java.name, seller.component?.className)
        // Any extra equal to the seller's id passes, so the check does not rely on the extra's key
        // name.
        assertTrue(seller.extras!!.keySet().any { seller.extras!!.get(it) == advert.userId })
    }

    @Test
    fun theSuccessLinkOnAFreshInstallShowsThePublishScreenThenTheMainFlow() {
        val advert = BackendServer.store.ads.values.first()
        // Signs in as the advert's owner before the process start and before AppActivity is built.
        PostTestSupport.signIn(app, advert.userId)
        ScreenDriver.startProcess()
        val started = shadowOf(app)
        // The controller is kept so the test can drive AppActivity's lifecycle after the publish
        // screen closes.
        val main = Robolectric.buildActivity(AppActivity::class.java, open("$SITE/success/${advert.id}/")).setup()
        ScreenDriver.waitUntil("the publish screen started") { started.peekNextStartedActivity()?.component?.className == PublishAdvertActivity::class.java.name }
        // as Android does: the starting activity paused and stopped, then the started one shown
        main.pause().stop()
        val intent = started.nextStartedActivity
        // The publish screen receives the advert id under the app's advert-item extra key.
        assertEquals(advert.id, intent.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1))
        val publish = Robolectric.buildActivity(PublishAdvertActivity::class.java, intent).setup()
        // Waits until the publish screen shows its title string.
        ScreenDriver.waitFor(publish.get(), "the publish screen") { publish.get().getString(R.string.publish_screen_title) in it }
        publish.get().onBackPressed()
        // Mirrors the way back: the publish screen paused and stopped, then AppActivity restarted
        // and resumed.
        publish.pause().stop()
        main.restart().start().resume()
        // The main flow must be back and resumed in AppActivity's container, not only present.
        ScreenDriver.waitUntil("back to the main flow") { (main.get().supportFragmentManager.findFragmentById(R.id.container) as? MainFlowFragment)?.isResumed == true }
        // The publish screen has finished and never held the main flow among its own fragments.
        assertTrue(publish.get().isFinishing && publish.get().supportFragmentManager.fragments.none { it is MainFlowFragment })
    }
}
