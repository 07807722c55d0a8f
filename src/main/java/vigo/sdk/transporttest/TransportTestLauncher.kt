package vigo.sdk.transporttest

import android.content.Context
import com.velvinex.transporttest.VigoTransportTest
import com.velvinex.transporttest.models.TransportTestType
import com.velvinex.transporttest.models.VigoTransportTestConfig

/**
 * The SDK's entry to the transport test library: each call runs one measurement of its kind.
 */
object TransportTestLauncher {

    suspend fun runBandwidthTest(bandwidth: VigoTransportTestConfig.Bandwidth) {
        VigoTransportTest.bandwidthTest(bandwidth)
    }

    suspend fun ipTestOfRefferenceHost(ping: VigoTransportTestConfig.Ping, testType: TransportTestType) {
        VigoTransportTest.ipTestOfRefferenceHost(ping, testType)
    }

    fun dnsTest(ctx: Context, dns: VigoTransportTestConfig.Dns, onFinished: () -> Unit) {
        VigoTransportTest.dnsTest(ctx, dns, onFinished)
    }

    /** Stops the repeating test runs. */
    @JvmStatic
    fun stopTransportTest() {
        TransportTestExecutor.stop()
    }
}
