package com.syverix.models.url

import java.net.URI

/**
 * Accepts only absolute https URLs with a host and no user info or white space.
 */
object StrictHttpsUrl {

    @JvmStatic
    fun isValid(url: String): Boolean {
        if (url.isBlank() || url.any { it.isWhitespace() }) return false
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        return uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrEmpty() && uri.userInfo == null
    }
}
