package vigo.sdk.transporttest

import com.velvinex.transporttest.models.VigoTransportTestConfig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The latest transport test config loaded for the license key (the service config); null until
 * one has been loaded.
 */
object TransportTestServiceConfigRepository {
    val configFlow = MutableStateFlow<VigoTransportTestConfig?>(null)

    fun getLatestConfig(): VigoTransportTestConfig? = configFlow.value

    fun updateConfig(config: VigoTransportTestConfig) {
        configFlow.value = config
    }
}
