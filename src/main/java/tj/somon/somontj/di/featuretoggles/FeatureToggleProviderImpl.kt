/*
 * Answers feature toggle queries by reading PostHog feature flags, and handles only
 * FeatureToggle.PostHog toggles; any other toggle kind throws NoWhenBranchMatchedException.
 * Boolean checks split toggles into two groups: four A/B-test toggles count as enabled only on the
 * "test" variant, and all others accept either a Boolean true or the string "true". String lookups
 * check FeatureFlagTestOverrides first and fall back to the flag value's toString.
 */
package tj.somon.somontj.di.featuretoggles

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.posthog.PostHog

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves [FeatureToggle] values from PostHog feature flags.
 */
@Singleton
public class FeatureToggleProviderImpl @Inject public constructor(
    public val firebaseRemoteConfig: FirebaseRemoteConfig,
) : FeatureToggleProvider {

    @Suppress("ComplexCondition")
    override fun isEnabled(toggle: FeatureToggle): Boolean = when (toggle) {
        is FeatureToggle.PostHog -> when (toggle) {
            // A/B tests report a variant name instead of a boolean
            FeatureToggle.PostHog.SalaryRangeForJobs,
            FeatureToggle.PostHog.NewTopVipUi,
            FeatureToggle.PostHog.NewPostAd,
            FeatureToggle.PostHog.ReviewRequestSheet -> isPostHogAbTestEnabled(toggle.key)
            else -> {
                val flagValue = PostHog.getFeatureFlag(toggle.key, null)
                // A flag that is false, null or any other string, such as "yes", gives false.
                flagValue == true || flagValue == "true"
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }

    override fun getStringValue(toggle: FeatureToggle): String? {
        // A non-null override wins even when the flag exists; with no override and no flag, the
        // result is null.
        return when (toggle) {
            is FeatureToggle.PostHog -> FeatureFlagTestOverrides.get(toggle.key)
                ?: PostHog.getFeatureFlag(toggle.key, null)?.toString()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Only the "test" variant counts as enabled
    public fun isPostHogAbTestEnabled(key: String): Boolean {
        val value = PostHog.getFeatureFlag(key, null)?.toString()
        // A missing flag becomes null here, so "control", null and any unknown variant all give
        // false.
        return when (value) {
            "test" -> true
            "control" -> false
            else -> false
        }
    }
}
