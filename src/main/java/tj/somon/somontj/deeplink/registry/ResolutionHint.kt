package tj.somon.somontj.deeplink.registry

/**
 * What the opener should do before showing a resolved destination.
 */
enum class ResolutionHint {
    NONE,
    /** Fetch and cache the advert first. */
    WARM_ADVERT_CACHE,
    /** Load the user's own advert before the publish screen. */
    PRELOAD_PUBLISH,
    /** The link names the category, which the backend turns into its id. */
    RESOLVE_CATEGORY_ID,
    /** Check that the advert or search belongs to the signed-in user. */
    VERIFY_OWNERSHIP,
}
