package tj.somon.somontj

import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkInfo
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Stands for the device's network: a device starts the app on a connected, validated Wi-Fi network, whose changes
 * reach the registered network callbacks. Robolectric's default is a cellular network without internet access, on
 * which WorkManager runs no work that needs a network. Robolectric calls this at every process start, before it
 * creates the application (named in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 */
class DeviceNetwork : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val connectivity = ShadowConnectivityManager() // its state is the process's, kept in statics
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_METERED).forEach { shadowOf(capabilities).addCapability(it) }
        connectivity.setNetworkCallbacksEnabled(true)
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        connectivity.setActiveNetworkInfo(wifi)
        connectivity.setNetworkCapabilities(ShadowNetwork.newInstance(TYPE_WIFI), capabilities)
    }
}
