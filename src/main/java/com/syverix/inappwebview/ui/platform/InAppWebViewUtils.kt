/*
 * Static helpers for link extraction and URL checks, backed by one lazily created component.
 * Because that component's getters rebuild their objects, every call uses a fresh parser or
 * validator.
 */
package com.syverix.inappwebview.ui.platform

import com.syverix.inappwebview.ui.di.InAppWebViewComponent
import com.syverix.inappwebview.ui.di.create

object InAppWebViewUtils {
    val component by lazy {
        InAppWebViewComponent::class.create()
    }

    fun getLink(uri: String): String? = component.linkParser.extractBlogUrl(uri)
    fun getTelegramLink(uri: String): String? = component.linkParser.extractTelegramUrl(uri)
    fun isValidUrl(url: String): Boolean = component.validator.isUrlValid(url)
}
