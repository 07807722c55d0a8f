package tj.somon.somontj.deeplink

/**
 * Handles internal deep links: favourite-searches links open the splash screen on the saved searches tab,
 * everything else is passed to [tj.somon.somontj.AppActivity] as `push_or_deeplink`.
 */
interface InternalDeeplinkProcessor {
    /**
     * The target is matched by substring, not parsed as a URI.
     */
    fun processInternalDeeplink(target: String)
}
