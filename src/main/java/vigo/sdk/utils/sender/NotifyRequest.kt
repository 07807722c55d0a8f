/*
 * Carries the URL and header map for one notification, and compares and hashes by both fields so
 * that equal requests match.
 */
package vigo.sdk.utils.sender

class NotifyRequest(
    val url: String,
    val headers: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyRequest) return false

        if (url != other.url) return false
        if (headers != other.headers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // The hash combines both fields with the multiplier 31, the same fields that equals
        // compares.
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotifyRequest(url=$url, headers=$headers)"
    }
}
