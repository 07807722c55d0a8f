package tj.somon.somontj.deeplink.registry

/**
 * PUBLIC links may come from any public channel; SERVICE links only from backend notifications.
 */
enum class DeepLinkScope {
    PUBLIC,
    SERVICE,
}
