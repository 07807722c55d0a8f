/*
 * Returns the help URL only when the help text is present and the URL is non-blank and valid.
 */
package com.syverix.advertreviews.ui.screen.components.infosheet

import com.syverix.advertreviews.domain.model.ReviewsInfoSheet
import com.syverix.inappwebview.ui.platform.InAppWebViewUtils

fun ReviewsInfoSheet.helpUrlOrNull(): String? {
    val text = helpButtonText
    if (text.isNullOrBlank()) return null
    val url = helpButtonUrl?.takeIf { it.isNotBlank() } ?: return null
    // InAppWebViewUtils decides validity here.
    if (!InAppWebViewUtils.isValidUrl(url)) return null
    return url
}
