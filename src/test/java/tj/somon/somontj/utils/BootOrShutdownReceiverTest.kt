package tj.somon.somontj.utils

import android.content.Intent
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backend.BackendServer
import backend.o
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.core.network.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tj.somon.somontj.Application
import tj.somon.somontj.BackendStandInTest

/**
 * The manifest's boot receiver, sent BOOT_COMPLETED as Android sends it: after the system changed under the device
 * record the app keeps (here an OS update), the device-info worker re-uploads the record to the server once the
 * network is up; with the same system nothing is uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class BootOrShutdownReceiverTest : BackendStandInTest() {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val key = "device-key-1"
    private val device = o("id" to key, "platform" to "android")

    /** A device the server knows, its record kept by the app as written on an earlier system [os]; then the boot. */
    private fun bootAfter(os: String) {
        BackendServer.store.devices[key] = device
        app.prefManager.deviceInfo = DeviceInfo(id = key, platform = "Android", manufacturer = Build.MANUFACTURER, model = Build.MODEL, os = os)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
    }

    private fun runs() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DeviceInfoUploadJobService.immediate").get()

    @Test
    fun bootAfterAnOsUpdateUploadsTheDeviceRecord() {
        bootAfter("9")
        waitUntil("the device on the server") { device["last_modified"] != null }
        assertEquals(Build.MODEL, device["model"])
        assertEquals(Build.MANUFACTURER, device["manufacturer"])
    }

    @Test
    fun bootOnTheSameSystemUploadsNothing() {
        bootAfter(Build.VERSION.RELEASE)
        (System.currentTimeMillis() + 2_000).let { end -> waitUntil("two seconds") { System.currentTimeMillis() > end } }
        assertTrue(runs().toString(), runs().isEmpty())
        assertEquals(null, device["last_modified"])
    }
}
