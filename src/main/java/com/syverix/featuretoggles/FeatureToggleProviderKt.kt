/*
 * Decides experiment status from a PostHog flag's string value via PostHogRemoteConfigType,
 * without consulting isEnabled.
 */
@file:JvmName("FeatureToggleProviderKt")

package com.syverix.featuretoggles

fun FeatureToggleProvider.isExperimentEnabled(toggle: FeatureToggle.PostHog): Boolean {
    return PostHogRemoteConfigType.getType(getStringValue(toggle)).isTest
}
