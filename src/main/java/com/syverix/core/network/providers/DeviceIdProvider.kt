/*
 * Supplies a device identifier string, which may be null.
 */
package com.syverix.core.network.providers

interface DeviceIdProvider {
    val deviceId: String?
}
