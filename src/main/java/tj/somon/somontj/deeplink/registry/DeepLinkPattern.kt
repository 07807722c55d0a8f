/*
 * URI matchers: exact raw string, host plus segment-count range, or host plus nonempty rest.
 */
package tj.somon.somontj.deeplink.registry

internal sealed interface DeepLinkPattern {
    fun matches(uri: DeepLinkUri): Boolean

    /**
     * The whole raw URI must equal canonical, case included.
     */
    data class Exact(val canonical: String) : DeepLinkPattern {
        override fun matches(uri: DeepLinkUri) = uri.raw == canonical
    }

    data class Host(
        val host: String,
        val minSegments: Int,
        val maxSegments: Int,
    ) : DeepLinkPattern {
        /**
         * The host ignores case, and the segment range is inclusive, so min 1 and max 2 accept one
         * or two segments.
         */
        override fun matches(uri: DeepLinkUri): Boolean =
            uri.host.equals(host, ignoreCase = true) &&
                uri.segments.size in minSegments..maxSegments
    }

    data class HostRest(val host: String) : DeepLinkPattern {
        override fun matches(uri: DeepLinkUri): Boolean =
            uri.host.equals(host, ignoreCase = true) && uri.rest.isNotEmpty()
    }
}
