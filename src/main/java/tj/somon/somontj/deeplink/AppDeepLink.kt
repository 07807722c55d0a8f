package tj.somon.somontj.deeplink

/**
 * Marks Activity which could be launched with a given deeplink
 */
@Retention(AnnotationRetention.BINARY)
annotation class AppDeepLink(
    /**
     * Path templates to match an intent against.
     */
    val value: Array<String>
)
