/*
 * One routing rule: a URI matching the pattern on a listed channel builds a destination.
 */
package tj.somon.somontj.deeplink.registry

internal data class DeepLinkEntry(
    val pattern: DeepLinkPattern,
    val scope: DeepLinkScope,
    val channels: Set<DeepLinkChannel>,
    val requiresAuth: Boolean,
    val resolution: ResolutionHint,
    val build: DeepLinkUri.() -> DeepLinkDestination
) {
    fun matches(uri: DeepLinkUri, channel: DeepLinkChannel): Boolean {
        // The channel is checked first; an empty channel set rejects every URI.
        if (channel !in channels) return false
        return pattern.matches(uri)
    }
}
