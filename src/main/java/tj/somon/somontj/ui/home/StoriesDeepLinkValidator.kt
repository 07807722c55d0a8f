/*
 * Checks a stories link URL by delegating to InAppWebViewUtils.isValidUrl.
 */
package tj.somon.somontj.ui.home

import com.syverix.inappwebview.ui.platform.InAppWebViewUtils

private class StoriesDeepLinkValidator(
    private val utils: InAppWebViewUtils,
): (String) -> Boolean {
    override fun invoke(uri: String): Boolean = utils.isValidUrl(uri)
}
