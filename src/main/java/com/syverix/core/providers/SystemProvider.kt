/*
 * Declares actions that hand a URL, phone number, chat link or coordinates to other apps.
 */
package com.syverix.core.providers

interface SystemProvider {
    fun openUrl(url: String): Boolean
    fun openUrlInApp(url: String): Boolean
    fun handleWhatsappClick(whatsapp: String)
    fun openTelegram(tMeUrl: String)
    fun handleCallToPhone(phone: String)
    fun openGoogleMaps(latitude: Double, longitude: Double)
}
