package tj.somon.somontj.di.featuretoggles

/**
 * Overrides for feature flag string values. Returns null when no override is set for [key].
 */
public object FeatureFlagTestOverrides {
    /**
     * Always returns null, so every lookup falls through to the live flag value.
     */
    public fun get(key: String): String? = null
}
