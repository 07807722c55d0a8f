package tj.somon.somontj.statistic

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import com.google.gson.JsonObject
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.workers.CategoriesWorker
import tj.somon.somontj.BackendStandInTest

/**
 * The app's EventTracker, from its Hilt graph, against the backend stand-in: the analytics groups that include the
 * app's own event store send their events there with the event's and the session's parameters, the others don't; an
 * event about a category carries the category's path, read from the tree the categories worker loaded.
 */
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // Yandex Metrica throws on each event until activated, and this build's Application doesn't activate it,
    // so the test does, as the app's start would.
    init { YandexMetrica.activate(app, YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()) }

    private fun start() = Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        .setup().get()

    /** The push-click events the backend holds, by their target. */
    private fun sent(): Map<String, JsonObject> = synchronized(BackendServer.store.events) {
        BackendServer.store.events.filter { it["event_name"]?.asString == "push_click" }
            .associateBy { it.getAsJsonObject("params")["target"].asString }
    }

    @Test
    fun backendGroupsSendTheirEventsWithTheSessionParameters() {
        val activity = start()
        // once the start has registered the device, events carry its key
        waitUntil("the device id") { !activity.prefManager.deviceInfo.id.isNullOrEmpty() }
        val tracker = activity.eventTracker
        tracker.logEvent(Event.PushClick("lc://main/", "sale"), AnalyticsType.ANALYTICS2)
        tracker.logEvent(Event.PushClick("lc://favorites/", "sale"))
        tracker.logEvent(Event.PushClick("lc://packages/", "sale"), AnalyticsType.ANALYTICS4)
        tracker.logEvent(Event.PushClick("lc://profile/", "sale"), AnalyticsType.CLICK_HOUSE)
        tracker.logEvent(Event.PushClick("lc://settings/", "sale"), AnalyticsType.ANALYTICS3)
        waitUntil("the sent events") { sent().size >= 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(setOf("lc://main/", "lc://profile/", "lc://settings/"), sent().keys)
        val params = sent().getValue("lc://main/").getAsJsonObject("params")
        assertEquals("sale", params["label"].asString)
        assertEquals(ClickHouseAnalytics.SessionId, params["session_id"].asString)
        assertEquals("Android", params["platform"].asString)
        assertEquals(-1, params["user_id"].asInt)
        assertEquals(activity.prefManager.deviceInfo.id, params["device_api_key"].asString)
    }

    @Test
    fun aCategoryEventCarriesTheCategoryPathOnceTheWorkerHasLoadedTheTree() {
        val tracker = start().eventTracker
        CategoriesWorker.startNow()
        val work = WorkManager.getInstance(app)
        fun state() = work.getWorkInfosForUniqueWork("CategoriesWorker.immediate").get().single().state
        waitUntil("the worker") { state() == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.SUCCEEDED, state())

        val store = BackendServer.store
        val leaf = store.categories.first { it.parent != null && store.children(it.id).isEmpty() }
        val path = generateSequence(leaf) { store.category(it.parent) }.toList().reversed().map { it.slug }
        tracker.logEvent(Event.BeginAdPost(leaf.id), AnalyticsType.CLICK_HOUSE)
        fun posted() = synchronized(store.events) { store.events.lastOrNull { it["event_name"]?.asString == "Bazaraki.BeginAdPost" } }
        waitUntil("the posted event") { posted() != null }
        val params = posted()!!.getAsJsonObject("params")
        assertEquals(path, path.indices.map { params["PostAdCategoryLevel$it"]?.asString })
        assertEquals(leaf.slug, params["PostAdCategory"].asString)
    }
}
