package vigo.sdk

import android.os.Bundle
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.aldenex.compose.ScreenDriver
import com.syverix.bazaraki.R
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.Application
import tj.somon.somontj.helper.VigoSessionProviderImpl
import vigo.sdk.configs.ServiceConfig
import vigo.sdk.transporttest.TransportTestConfigManager

/**
 * The Vigo QoE session as the app builds it (VigoSessionProviderImpl's builder chain), against a local stand-in of
 * the Vigo server that ServiceConfig.url (the SDK's server setting) points at: the session loads its transport test
 * config, measures the download bandwidth from the stand-in and reports the measurement in its API heartbeat; later
 * the background launch (BackgroundLaunchWorker, scheduled through WorkManager) boots a session from what it saved.
 */
@RunWith(RobolectricTestRunner::class)
class VigoSessionTest {

    private val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val origin = "http://${server.address.hostString}:${server.address.port}"

    /** The stand-in: a transport test config (bandwidth only, run once, API heartbeat every 300 ms) and a download. */
    private val transportConfig = """{"test": 8, "ttl": 0, "heartbeat": {"api": 300},
        "active_app_trigger": {}, "inactive_app_trigger": {}, "dns": {}, "ping": {},
        "bandwidth": {"active_app_timeout": 0, "inactive_app_timeout": 0, "start_timeout": 1000, "stop_timeout": 1500,
          "dl_service_host_tp": ["$origin/download"]}}"""

    init {
        server.createContext("/") { ex ->
            requests += ex.requestURI.toString()
            val body = when (ex.requestURI.path) {
                "/uxzoom/1/service/transport" -> transportConfig.toByteArray()
                "/download" -> ByteArray(4 shl 20)
                else -> "{}".toByteArray()
            }
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() {
        VigoSession.apiSession?.collectApiChangesOFF(true)
        server.stop(0)
    }

    /** Waits for a report of [svcid]'s API session that carries the stand-in's host: the bandwidth measurement. */
    private fun awaitReport(svcid: String, idleMainLooper: Boolean = false): String? {
        val deadline = System.currentTimeMillis() + ScreenDriver.WAIT_SECONDS * 1000L
        while (System.currentTimeMillis() < deadline) {
            requests.firstOrNull { it.startsWith("/uxzoom/1/api?svcid=$svcid&cid=device-md5&") && measured(it) }?.let { return it }
            if (idleMainLooper) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun sessionMeasuresAndReportsAndTheBackgroundLaunchBootsItAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // this build turns Vigo off (BuildConfig.USE_VIGO), so the app's start leaves no session
        assertNull(VigoSessionProviderImpl.session)

        ServiceConfig.url = origin
        val svcid = app.getString(R.string.svcid)
        val session = VigoBootstrapBuilder.getInstance(app, "device-md5")
            .withApiSvcid(svcid)
            .withStars()
            .withDebug()
            .getApiSession(svcid)
        assertTrue(session === VigoSession.apiSession)
        assertNotNull(awaitReport(svcid))
        assertTrue(requests.any { it.startsWith("/uxzoom/1/service/transport?v=3&svcid=$svcid&cid=device-md5&") })
        assertTrue("/download" in requests)
        assertTrue(requests.none { "&bg=1&" in it })

        // The process ends; later WorkManager starts the background launch in a fresh one (no SDK built, no activity
        // started). With the service's license key (manifest meta-data) it boots a session from the params the app's
        // session saved, server address included.
        session.collectApiChangesOFF(true)
        config.vigo = null
        config.context = null
        VigoLifecycleObserver.WAS_ANY_ACTIVITY_STARTED = false
        ServiceConfig.url = "https://service.example"
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: Bundle()).apply { putString("VigoLicenseKey", "lic-1") }
        // WorkManager's singleton outlives a Robolectric test (each test being a process of its own): drop it, so the
        // app's Configuration.Provider builds it again for this test's Application
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val schedule = JSONObject(transportConfig).put("auto_launch", true).put("auto_launch_lifetime", 2000)
        BackgroundLauncherScheduler.scheduleBackgroundWork(app, TransportTestConfigManager.parseConfigFromJson(schedule)!!)

        val background = awaitReport("lic-1", idleMainLooper = true)
        assertTrue(background, background!!.contains("&bg=1&"))
        assertTrue(requests.any { it.startsWith("/uxzoom/1/service/transport?v=3&svcid=lic-1&cid=device-md5&") })
        // the session ends with its lifetime
        ScreenDriver.waitUntil("the session's end") { VigoSession.apiSession == null }
        assertNull(VigoSession.apiSession)
    }

    private fun measured(url: String): Boolean {
        val data = url.substringAfter("&data=", "").substringBefore('&')
        val bytes = Base64.decode(data, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return String(bytes, Charsets.ISO_8859_1).contains(server.address.hostString)
    }
}
