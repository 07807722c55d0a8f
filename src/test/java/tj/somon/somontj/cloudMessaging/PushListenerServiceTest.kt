/*
 * Feeds data maps to PushListenerService.onMessageReceived on a worker thread, then reads the
 * notification it posted from the shadow NotificationManager and the intent a tap would start from
 * the notification's PendingIntent. A test signs in by storing a token from the server store in
 * the service's preference manager. Profile cache and login preferences are cleared after each
 * test.
 */
package tj.somon.somontj.cloudMessaging

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.blog.BlogBringToFrontActivity
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.BackendStandInTest

/**
 * Firebase pushes through the app's PushListenerService, against the backend stand-in: each kind of push becomes its
 * notification, whose tap opens the screen its target names (for the signed-in owner, a guest or another user).
 */
@RunWith(RobolectricTestRunner::class)
class PushListenerServiceTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so each test builds and creates its own service,
     * and all of that test's pushes go through it and its prefManager.
     */
    private val service = Robolectric.buildService(PushListenerService::class.java).create().get()
    /**
     * The advert is the first in the store map's iteration order; the tests use only its id,
     * userId and title.
     */
    private val advert = BackendServer.store.ads.values.first()

    /** Delivers a data push as Firebase does (off the main thread); returns the notification it posted, if any. */
    private fun receive(vararg data: Pair<String, String>): Notification? {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Subtracting this snapshot leaves only what this delivery posted; singleOrNull then gives
        // null both when nothing was posted and when more than one notification was.
        val before = manager.allNotifications.toSet()
        val delivery = thread { service.onMessageReceived(RemoteMessage.Builder("sender").setData(mapOf(*data)).build()) }
        // The thread starts at once; the wait polls until onMessageReceived has returned, however
        // long the service's own work takes.
        waitUntil("the delivery") { !delivery.isAlive }
        return (manager.allNotifications - before).singleOrNull()
    }

    /** The screen a tap on [notification] opens: the last intent of its pending intent's stack. */
    private fun tap(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntents.last()

    /** The session outlives a test's application; a later test starts signed out. */
    @After
    fun signOut() {
        ProfileCache.getInstance().setProfile(null)
        // commit() writes synchronously, so the login preferences are empty before the next test
        // begins.
        AppSettings.loginPref.edit().clear().commit()
    }

    // The profile load reports the user to Yandex Metrica, which throws until activated; this build's Application
    // doesn't activate it, so the test does, as the app's start would.
    init { YandexMetrica.activate(app, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()) }

    /**
     * getValue throws NoSuchElementException if no user has this id; the token the store issues
     * for that user becomes the service's login token.
     */
    private fun signIn(userId: Int) = service.prefManager.setLoginToken(BackendServer.store.tokenFor(BackendServer.store.users.getValue(userId)))

    @Test
    fun aPushShowsItsNotificationAndItsTapOpensTheTargetScreen() {
        // The !! fails the test if the push posted no notification or more than one.
        val notification = receive("target" to "lc://advert/${advert.id}", "title" to "Price drop", "text" to advert.title)!!
        assertEquals("route_messages", notification.channelId)
        assertEquals("Price drop", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(advert.title, notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val tapped = tap(notification)
        // A tap does not open the advert page directly: it opens AppActivity with the push target
        // in EXTRA_PUSH_OR_DEEPLINK, and AppActivity routes it from there.
        assertEquals(AppActivity::class.java.name, tapped.component?.className)
        assertEquals("lc://advert/${advert.id}", tapped.getStringExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK))

        Robolectric.buildActivity(AppActivity::class.java, tapped).setup()
        // Activities started by AppActivity are read from the application's shadow; peek leaves
        // the intent queued, and nextStartedActivity then takes it.
        val started = shadowOf(app)
        waitUntil("the advert page") { started.peekNextStartedActivity()?.component?.className == AdvertDetailRedesignActivity::class.java.name }
        assertEquals(advert.id, started.nextStartedActivity.getIntExtra(AdvertDetailRedesignActivity.EXTRA_ADVERT_ID, -1))
    }

    @Test
    fun backendNotificationsOpenTheOwnersAdvertAndOthersThePublicOneOrLogin() {
        val ownLink = "lc://myAds/${advert.userId}/${advert.id}"
        // As a guest, the owner's myAds link is turned into the public advert link.
        val asGuest = tap(receive("target" to ownLink, "title" to "Views", "text" to "Your advert")!!)
        assertEquals("lc://advert/${advert.id}", asGuest.getStringExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK))
        // A saved-search link tapped by a guest opens LogInActivity instead.
        assertEquals(LogInActivity::class.java.name, tap(receive("target" to "lc://favsearches/${advert.userId}/1", "title" to "New")!!).component?.className)

        signIn(advert.userId)
        // Once signed in as the advert's owner, the same link opens PersonalAdvertActivity, with
        // the advert id under the personal-advert extra key.
        val own = tap(receive("target" to ownLink, "title" to "Views", "text" to "Your advert")!!)
        assertEquals(PersonalAdvertActivity::class.java.name, own.component?.className)
        assertEquals(advert.id, own.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1))
        val history = tap(receive("target" to "lc://history_ad/${advert.id}", "title" to "History")!!)
        assertEquals(PersonalAdvertActivity::class.java.name, history.component?.className)
        assertTrue(history.getBooleanExtra("com.syverix.bazaraki.EXTRA_HISTORY", false))

        // first throws if the store holds only the owner; any other user id will do.
        val other = BackendServer.store.users.keys.first { it != advert.userId }
        val othersAd = tap(receive("target" to "lc://myAds/$other/${advert.id}", "title" to "Views")!!)
        // Still signed in as the owner, a myAds link naming another user falls back to the public
        // advert link.
        assertEquals("lc://advert/${advert.id}", othersAd.getStringExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK))
    }

    @Test
    fun aBlogPushOpensTheBlogOverTheRunningApp() {
        // For a blog push the notification text comes from the message key, and the target after
        // the blog prefix is handed on as extra_blog_url.
        val notification = receive("target" to "lc://blog/https://blog.example/tips", "title" to "Tips", "message" to "Read more")!!
        assertEquals("Read more", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val tapped = tap(notification)
        assertEquals(BlogBringToFrontActivity::class.java.name, tapped.component?.className)
        assertEquals("https://blog.example/tips", tapped.getStringExtra("extra_blog_url"))
    }

    @Test
    fun pushesSwitchedOffShowNothingToAGuest() {
        // With pushes switched off, a guest gets no notification; after sign-in the same push
        // posts one, so the switch is shown to hold back pushes only for guests.
        service.prefManager.setPushEnable(false)
        assertEquals(null, receive("target" to "lc://main/", "title" to "Hello"))
        signIn(advert.userId)
        assertTrue(receive("target" to "lc://main/", "title" to "Hello") != null)
    }
}
