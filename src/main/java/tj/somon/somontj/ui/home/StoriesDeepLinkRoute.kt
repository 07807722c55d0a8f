/*
 * Outcomes for a stories deep link; only ExternalWebView carries a URL.
 */
package tj.somon.somontj.ui.home

sealed interface StoriesDeepLinkRoute {
    data class ExternalWebView(val url: String) : StoriesDeepLinkRoute
    data object RejectedExternal : StoriesDeepLinkRoute
    data object NotExternal : StoriesDeepLinkRoute
}
