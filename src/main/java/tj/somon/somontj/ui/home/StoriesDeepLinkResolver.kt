package tj.somon.somontj.ui.home

import com.syverix.inappwebview.ui.platform.InAppWebViewUtils

/**
 * Exposes InAppWebViewUtils.getLink as a plain String-to-String function.
 */
private class StoriesDeepLinkResolver(
    private val utils: InAppWebViewUtils,
): (String) -> String {
    override fun invoke(uri: String): String = utils.getLink(uri)
}
