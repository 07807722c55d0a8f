package tj.somon.somontj.workers

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Application
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.utils.AppSettings
import tj.somon.somontj.BackendStandInTest

/**
 * The upload workers, run by the app's WorkManager (its Hilt worker factory) once the network is up: a new push token
 * reaches the backend stand-in, and the device record there is updated by the device-info worker it starts; before the
 * app's start allows uploads a token stays on the device, and a resend with no token stored fails.
 */
@RunWith(RobolectricTestRunner::class)
class UploadWorkersTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Runs the main looper while background work goes on; the network callbacks WorkManager waits on are told it's up. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        waitUntil(what) {
            val network = connectivity.activeNetwork
            if (network != null) shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
            done()
        }
    }

    /** WorkManager keeps its instance in statics, which outlive a test's application: this test's app gets its own. */
    @Before
    fun freshWorkManager() = listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aNewPushTokenAndTheDeviceRecordReachTheBackend() {
        // the app's start registers the device and allows token uploads
        val activity = Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        idleUntil("the device on the server") { activity.prefManager.isTokenSendingAllowed && BackendServer.store.devices.isNotEmpty() }
        val device = BackendServer.store.devices.values.single()
        device.remove("last_modified")

        PushTokenUploadWorker.startNow("token-77")
        idleUntil("the token on the server") { "token-77" in BackendServer.store.pushTokens.values && device["last_modified"] != null }
        assertTrue(BackendServer.store.pushTokens.toString(), "token-77" in BackendServer.store.pushTokens.values)
        assertTrue(device.toString(), device["last_modified"] != null)
        assertEquals(1, BackendServer.store.devices.size)
    }

    @Test
    fun noTokenIsSentBeforeTheStartAllowsItAndAResendWithoutATokenFails() {
        fun state() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PushTokenUploadJobService.immediate").get().single().state
        // no token stored on the device yet (AppSettings keeps an earlier test's preferences)
        AppSettings.setPushToken(null)
        PushTokenUploadWorker.startNow("token-early")
        idleUntil("the early run") { state().isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, state())
        assertTrue(BackendServer.store.pushTokens.toString(), "token-early" !in BackendServer.store.pushTokens.values)

        PushTokenUploadWorker.resendToken()
        idleUntil("the failing run") { state().isFinished }
        assertEquals(WorkInfo.State.FAILED, state())
    }
}
