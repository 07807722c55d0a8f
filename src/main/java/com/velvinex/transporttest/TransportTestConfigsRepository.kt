/*
 * Keeps an in-memory registry of transport test configs keyed by service id, each tagged with a
 * session content type and a background-mode flag, and publishes it as a state flow. Writes copy
 * the current map and publish the copy. Reads either take a one-off snapshot by id or content
 * type, or return a flow that searches again on each new map.
 */
package com.velvinex.transporttest

import com.velvinex.domain.SessionContentType
import com.velvinex.transporttest.models.VigoTransportTestConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

object TransportTestConfigsRepository {
    @JvmField
    val svcIdsConfigs = MutableStateFlow<Map<String, ConfigWithSessionContentType>>(HashMap())

    fun addConfigForSvcId(
        svcId: String,
        contentType: SessionContentType,
        config: VigoTransportTestConfig,
        isBackgroundMode: Boolean,
    ) {
        // Works on a copy so the published map is never mutated in place. An existing svcId is
        // overwritten.
        val map = svcIdsConfigs.value.toMutableMap()
        map[svcId] = ConfigWithSessionContentType(
            contentType = contentType,
            isBackgroundMode = isBackgroundMode,
            config = config,
        )
        svcIdsConfigs.value = map
    }

    fun getConfigForSvcId(svcId: String): VigoTransportTestConfig? {
        return svcIdsConfigs.value[svcId]?.config
    }

    fun getApiSessionConfig(isBackgroundMode: Boolean? = null): VigoTransportTestConfig? =
        getConfigForContentType(SessionContentType.API, isBackgroundMode)

    fun getConfigForContentType(
        contentType: SessionContentType,
        isBackgroundMode: Boolean? = null,
    ): VigoTransportTestConfig? {
        // A null isBackgroundMode skips the mode filter. When several entries match, the first in
        // map iteration order wins.
        return svcIdsConfigs.value.entries
            .filter { entry ->
                isBackgroundMode == null || entry.value.isBackgroundMode == isBackgroundMode
            }
            .find { entry ->
                entry.value.contentType == contentType
            }?.value?.config
    }

    fun getApiSessionConfigFlow(isBackgroundMode: Boolean): Flow<VigoTransportTestConfig> =
        getConfigFlowForContentType(SessionContentType.API, isBackgroundMode)

    fun getConfigFlowForContentType(
        contentType: SessionContentType,
        isBackgroundMode: Boolean,
    ): Flow<VigoTransportTestConfig> = svcIdsConfigs
        .map { configs ->
            configs.entries.find {
                it.value.contentType == contentType && it.value.isBackgroundMode == isBackgroundMode
            }
        }
        .mapNotNull { entry -> entry?.value?.config }

}
