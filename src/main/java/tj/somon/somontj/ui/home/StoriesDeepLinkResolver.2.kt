package tj.somon.somontj.ui.home

import com.syverix.models.deeplink.AppLinkPrefix

fun resolveStoriesDeepLink(
    deepLink: String,
    extractBlogUrl: (String) -> String?,
    isValidUrl: (String) -> Boolean,
): StoriesDeepLinkRoute {
    // Links that are not blog links return NotExternal before extractBlogUrl is ever called.
    if (!AppLinkPrefix.isBlogLink(deepLink)) return StoriesDeepLinkRoute.NotExternal
    // A null, empty or invalid URL all become RejectedExternal. The empty check runs first, so
    // isValidUrl never sees an empty string.
    val url = extractBlogUrl(deepLink)?.takeIf { it.isNotEmpty() && isValidUrl(it) }
    return url?.let { StoriesDeepLinkRoute.ExternalWebView(it) } ?: StoriesDeepLinkRoute.RejectedExternal
}
