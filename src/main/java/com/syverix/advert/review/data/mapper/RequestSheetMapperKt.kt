package com.syverix.advert.review.data.mapper

import java.net.URL

// Rejects URLs truncated with an ellipsis and URLs without a usable host.
fun String.isValidUrl(): Boolean {
    // Checked before parsing because a truncated string can still parse as a URL.
    if (contains("…") || contains("...")) return false
    // A missing or unknown protocol throws, which counts as invalid.
    return try {
        val url = URL(this)
        url.host.isNotBlank() && !url.host.contains("…")
    } catch (_: Exception) {
        false
    }
}
