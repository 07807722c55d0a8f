/*
 * Carries a transport test config together with its session content type and a background-mode
 * flag.
 */
package com.velvinex.transporttest

import com.velvinex.domain.SessionContentType
import com.velvinex.transporttest.models.VigoTransportTestConfig

data class ConfigWithSessionContentType(
    val contentType: SessionContentType,
    val isBackgroundMode: Boolean,
    val config: VigoTransportTestConfig,
)
