package tj.somon.somontj.deeplink.registry

/**
 * Чистый резолвер URI/raw-строк → [DeepLinkResolution] по [DeepLinkRegistry].
 */
object DeepLinkResolver {
    /** Парсит [raw] и резолвит её. */
    fun resolve(
        raw: String?,
        channel: DeepLinkChannel,
    ): DeepLinkResolution = resolve(DeepLinkUri.parse(raw), channel)

    /**
     * Первое совпадение в порядке entries. Нет совпадения либо URI не разобран —
     * [DeepLinkResolution.Unknown].
     */
    fun resolve(
        uri: DeepLinkUri?,
        channel: DeepLinkChannel,
    ): DeepLinkResolution {
        if (uri == null) return DeepLinkResolution.Unknown
        // Entry order decides precedence: an earlier entry matching the same URI shadows any later
        // one.
        val entry =
            DeepLinkRegistry.entries.firstOrNull { it.matches(uri, channel) }
                ?: return DeepLinkResolution.Unknown
        // requiresAuth and resolution come from the matched entry, not from the destination build
        // returns.
        return DeepLinkResolution.Resolved(
            destination = entry.build(uri),
            requiresAuth = entry.requiresAuth,
            resolution = entry.resolution,
        )
    }
}
