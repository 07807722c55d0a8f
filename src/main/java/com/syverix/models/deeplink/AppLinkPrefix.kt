/*
 * Recognises blog deep links by a case-insensitive prefix and extracts the slug that follows it.
 */
package com.syverix.models.deeplink

object AppLinkPrefix {

    /** Blog article: `lc://blog/{urlSlug}`. */
    fun isBlogLink(deeplink: String): Boolean =
        deeplink.startsWith("lc://blog/", ignoreCase = true)

    fun stripBlogPrefix(deeplink: String): String? =
        if (isBlogLink(deeplink)) deeplink.substring("lc://blog/".length).takeIf { it.isNotBlank() } else null
}
