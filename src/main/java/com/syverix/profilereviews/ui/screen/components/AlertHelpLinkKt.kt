/*
 * Turns an alert's help-link fields into an AlertHelpLink, or returns null when the link can't be
 * shown.
 */
@file:JvmName("AlertHelpLinkKt")

package com.syverix.profilereviews.ui.screen.components

import com.syverix.inappwebview.ui.platform.InAppWebViewUtils
import com.syverix.profilereviews.domain.model.ProfileReviewsAlert

internal fun ProfileReviewsAlert.helpLinkOrNull(): AlertHelpLink? {
    // Null or blank text or URL yields null, and the URL must also pass isValidUrl.
    val text = helpLinkText?.takeIf { it.isNotBlank() } ?: return null
    val url = helpLinkUrl?.takeIf { it.isNotBlank() } ?: return null
    if (!InAppWebViewUtils.isValidUrl(url)) return null
    return AlertHelpLink(text = text, url = url)
}
