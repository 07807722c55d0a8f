package tj.somon.somontj.deeplink

import java.util.Locale

object DeepLinkLocaleNormalizer {

    val LANGUAGE_CODES = setOf("ru", "tg", "en", "el", "mn")

    fun stripLanguagePrefix(url: String): String {
        val schemeEnd = url.indexOf("://")
        // A string without a scheme separator is returned as is.
        if (schemeEnd < 0) return url

        // skip the host part up to the start of the path, query or fragment
        var firstSlash = schemeEnd + 3
        while (firstSlash < url.length && url[firstSlash] != '/' && url[firstSlash] != '?' && url[firstSlash] != '#') {
            firstSlash++
        }
        if (firstSlash >= url.length || url[firstSlash] != '/') return url

        val rest = url.substring(firstSlash)
        var firstSegmentEnd = 1
        while (firstSegmentEnd < rest.length && rest[firstSegmentEnd] != '/' && rest[firstSegmentEnd] != '?' && rest[firstSegmentEnd] != '#') {
            firstSegmentEnd++
        }
        val first = rest.substring(1, firstSegmentEnd)

        // Matching ignores case, so "RU" is stripped as well.
        if (first.lowercase(Locale.ROOT) !in LANGUAGE_CODES) return url

        val remainder = rest.substring(firstSegmentEnd)
        val normalizedRemainder = if (remainder.isNotEmpty() && !remainder.startsWith("/")) "/$remainder" else remainder
        return url.substring(0, firstSlash) + normalizedRemainder
    }
}
