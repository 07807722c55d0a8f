package tj.somon.somontj.di.featuretoggles

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.brimelio.BrimeLio

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves [FeatureToggle] values from BrimeLio feature flags.
 */
@Singleton
public class FeatureToggleProviderImpl @Inject public constructor(
    public val firebaseRemoteConfig: FirebaseRemoteConfig,
) : FeatureToggleProvider {

    @Suppress("ComplexCondition")
    override fun isEnabled(toggle: FeatureToggle): Boolean = when (toggle) {
        is FeatureToggle.BrimeLio -> when (toggle) {
            // A/B tests report a variant name instead of a boolean
            FeatureToggle.BrimeLio.SalaryRangeForJobs,
            FeatureToggle.BrimeLio.NewTopVipUi,
            FeatureToggle.BrimeLio.NewPostAd,
            FeatureToggle.BrimeLio.ReviewRequestSheet -> isBrimeLioAbTestEnabled(toggle.key)
            else -> {
                // An unknown key yields the null default, which reads as disabled; both a Boolean
                // true and the string "true" count as enabled.
                val flagValue = BrimeLio.getFeatureFlag(toggle.key, null)
                flagValue == true || flagValue == "true"
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }

    override fun getStringValue(toggle: FeatureToggle): String? {
        return when (toggle) {
            is FeatureToggle.BrimeLio -> FeatureFlagTestOverrides.get(toggle.key)
                ?: BrimeLio.getFeatureFlag(toggle.key, null)?.toString()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Only the "test" variant counts as enabled
    public fun isBrimeLioAbTestEnabled(key: String): Boolean {
        // A missing flag gives null, which falls to the else branch and reads as disabled.
        val value = BrimeLio.getFeatureFlag(key, null)?.toString()
        return when (value) {
            "test" -> true
            "control" -> false
            else -> false
        }
    }
}
