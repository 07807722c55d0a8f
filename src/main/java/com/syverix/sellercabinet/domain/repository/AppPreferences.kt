package com.syverix.sellercabinet.domain.repository

/**
 * Settings the seller cabinet keeps on the device; the app supplies the implementation.
 */
interface AppPreferences {
    fun isInfoBannerDismissed(): Boolean
    fun setInfoBannerDismissed(dismissed: Boolean)
}
