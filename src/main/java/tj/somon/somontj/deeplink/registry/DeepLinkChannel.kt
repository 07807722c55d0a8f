package tj.somon.somontj.deeplink.registry

/**
 * Where a deep link came from; each registry entry lists the channels it may be opened from.
 */
enum class DeepLinkChannel {
    MARKETING_PUSH,
    BACKEND_NOTIFICATION,
    STORIES,
    CHAT,
}
