package com.syverix.inappwebview.ui.util

/**
 * Извлекает вложенные web-URL из внутренних ссылок приложения.
 */
interface WebUrlLinkParser {

    /**
     * URL блога из [target]; `null`, если извлечь его не удалось.
     */
    fun extractBlogUrl(target: String): String?

    /**
     * URL из `lc://telegram/<inner>`. `null`, если префикс не соответствует
     * или вложенный URL не ведёт на `https://t.me`.
     */
    fun extractTelegramUrl(target: String): String?
}
