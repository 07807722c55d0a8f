/*
 * Decides how a stories deep link opens: the resolver wraps InAppWebViewUtils.getLink, and
 * resolveStoriesDeepLink classifies a link using injected extract and validate functions.
 */
package tj.somon.somontj.ui.home

import com.syverix.inappwebview.ui.platform.InAppWebViewUtils
import com.syverix.models.deeplink.AppLinkPrefix

private class StoriesDeepLinkResolver(
    private val utils: InAppWebViewUtils,
): (String) -> String? {
    override fun invoke(uri: String): String? = utils.getLink(uri)
}

fun resolveStoriesDeepLink(
    deepLink: String,
    extractBlogUrl: (String) -> String?,
    isValidUrl: (String) -> Boolean,
): StoriesDeepLinkRoute {
    if (!AppLinkPrefix.isBlogLink(deepLink)) return StoriesDeepLinkRoute.NotExternal
    // A null, empty or invalid extracted URL yields RejectedExternal.
    val url = extractBlogUrl(deepLink)?.takeIf { it.isNotEmpty() && isValidUrl(it) }
    return url?.let { StoriesDeepLinkRoute.ExternalWebView(it) } ?: StoriesDeepLinkRoute.RejectedExternal
}
