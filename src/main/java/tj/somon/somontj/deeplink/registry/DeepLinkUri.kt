package tj.somon.somontj.deeplink.registry

/**
 * Нормализованный `lc://` URI — форма, в которой резолвер видит вход.
 *
 * @property raw исходная строка как пришла.
 * @property scheme нижний регистр (всегда `lc`).
 * @property host хост как пришёл.
 * @property segments непустые path-сегменты.
 * @property rest сырой хвост после хоста и `/` (без query и fragment).
 */
data class DeepLinkUri(
    val raw: String,
    val scheme: String,
    val host: String,
    val segments: List<String>,
    val rest: String,
) {
    companion object {
        /**
         * `lc://` parsing: scheme обязан быть `lc`, иначе null; query и fragment отбрасываются,
         * хост отрезается до первого `/`. Пустой хост — null.
         */
        fun parse(raw: String?): DeepLinkUri? {
            if (raw.isNullOrBlank()) return null
            val idx = raw.indexOf("://")
            // idx 0 is an empty scheme ("://x"); -1 means there is no "://".
            if (idx <= 0) return null

            val scheme = raw.substring(0, idx).lowercase()
            if (scheme != "lc") return null

            val tail = raw.substring(idx + 3)
            val afterHost = tail.substringBefore('?').substringBefore('#')
            if (afterHost.isEmpty()) return null

            val slash = afterHost.indexOf('/')
            val host = if (slash < 0) afterHost else afterHost.substring(0, slash)
            val rest = if (slash < 0) "" else afterHost.substring(slash + 1)
            if (host.isEmpty()) return null

            // Rest "a//b/" gives segments [a, b]; rest keeps the text as it came.
            val segments = rest.split('/').filter { it.isNotEmpty() }
            return DeepLinkUri(raw, scheme, host, segments, rest)
        }
    }
}
