package tj.somon.somontj.workers

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendServer
import com.aldenex.compose.ScreenDriver.waitUntil
import com.aldenex.compose.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    @Test
    fun aNewPushTokenAndTheDeviceRecordReachTheBackend() {
        // the app's start registers the device and allows token uploads
        val activity = Robolectric.buildActivity(AppActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        ScreenDriver.waitUntil("the device record") { activity.prefManager.isTokenSendingAllowed && BackendServer.store.devices.isNotEmpty() }
        val device = BackendServer.store.devices.values.single()
        device.remove("last_modified")

        PushTokenUploadWorker.startNow("token-77")
        ScreenDriver.waitUntil("the token and the record's update") {
            "token-77" in BackendServer.store.pushTokens.values && device["last_modified"] != null
        }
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
        ScreenDriver.waitUntil("the early run") { state().isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, state())
        assertTrue(BackendServer.store.pushTokens.toString(), "token-early" !in BackendServer.store.pushTokens.values)

        PushTokenUploadWorker.resendToken()
        ScreenDriver.waitUntil("the resend") { state().isFinished }
        assertEquals(WorkInfo.State.FAILED, state())
    }
}
