package com.solnetia.validation

/** Version of the service platform this SDK talks to. */
internal object PlatformInfo {
    private const val CURRENT_VERSION = 2

    fun currentVersion(): Int = CURRENT_VERSION
}
