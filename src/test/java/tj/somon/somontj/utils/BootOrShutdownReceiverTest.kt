package tj.somon.somontj.utils

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import backend.BackendServer
import backend.o
import com.aldenex.compose.ScreenDriver.waitUntil
import com.syverix.core.network.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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

    /** Runs the main looper while background work goes on, WorkManager's network callbacks told the network is up. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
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

    /** A device the server knows, its record kept by the app as written on an earlier system [os]; then the boot. */
    private fun bootAfter(os: String) {
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        BackendServer.store.devices[key] = device
        app.prefManager.deviceInfo = DeviceInfo(id = key, platform = "Android", manufacturer = Build.MANUFACTURER, model = Build.MODEL, os = os)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
    }

    private fun runs() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DeviceInfoUploadJobService.immediate").get()

    @Test
    fun bootAfterAnOsUpdateUploadsTheDeviceRecord() {
        bootAfter("9")
        idleUntil("the device on the server") { device["last_modified"] != null }
        assertEquals(Build.MODEL, device["model"])
        assertEquals(Build.MANUFACTURER, device["manufacturer"])
    }

    @Test
    fun bootOnTheSameSystemUploadsNothing() {
        bootAfter(Build.VERSION.RELEASE)
        (System.currentTimeMillis() + 2_000).let { end -> idleUntil("two seconds") { System.currentTimeMillis() > end } }
        assertTrue(runs().toString(), runs().isEmpty())
        assertEquals(null, device["last_modified"])
    }
}
