package com.syverix.inappwebview.ui.util

import com.syverix.models.deeplink.AppLinkPrefix

/**
 * Реализация [WebUrlLinkParser].
 */
class WebUrlLinkParserImpl : WebUrlLinkParser {

    override fun extractBlogUrl(target: String): String? =
        AppLinkPrefix.stripBlogPrefix(target)

    override fun extractTelegramUrl(target: String): String? {
        if (!target.startsWith(TELEGRAM_PREFIX, ignoreCase = true)) return null
        val encoded = target.substring(TELEGRAM_PREFIX.length)
        val decoded = encoded.percentDecode()
        // Checked after decoding, so an encoded space ("%20") also rejects the link.
        return if (decoded.isBlank() || decoded.any { it.isWhitespace() }) null
        else {
            val substringTelegramProtocol = decoded.take(TELEGRAM_WEB_URL.length)
            if (!substringTelegramProtocol.equals(TELEGRAM_WEB_URL, ignoreCase = true))
                return null
            val substringTelegramPath = decoded.substring(substringTelegramProtocol.length)
            return if (substringTelegramPath.isEmpty() || substringTelegramPath.startsWith("/")) {
                TELEGRAM_WEB_URL + substringTelegramPath
            } else {
                null
            }
        }
    }

    /**
     * Раскодировать %-последовательности в ASCII-строке. Без изменения на "+" — в URL-пути
     * он литеральный символ (в отличие от URL в HTML-форме). Каждый раскодированный
     * байт переходит один в один в символ UTF-16 (ISO-8859-1). Мультибайтовый UTF-8
     * payload потребовал бы другого декодера.
     *
     * Раскодировка инвалидных/усечённых %-последовательностей оставляется как есть -> литерал.
     */
    private fun String.percentDecode(): String {
        if ('%' !in this) return this
        val sb = StringBuilder(length)
        var i = 0
        while (i < length) {
            val c = this[i]
            // Needs two hex digits after '%': a trailing "%4" or "%zz" is copied literally.
            if (c == '%' && i + 2 < length && this[i + 1].isAsciiHexDigit() && this[i + 2].isAsciiHexDigit()) {
                sb.append(substring(i + 1, i + 3).toInt(16).toChar())
                i += 3
            } else {
                sb.append(c)
                i++
            }
        }
        return sb.toString()
    }

    private fun Char.isAsciiHexDigit(): Boolean =
        this in '0'..'9' || this in 'a'..'f' || this in 'A'..'F'

    companion object {
        private const val TELEGRAM_PREFIX = "lc://telegram/"
        private const val TELEGRAM_WEB_URL = "https://t.me"
    }
}
