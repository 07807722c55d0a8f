/*
 * Reads a PostHog toggle's string value and reports true only when it equals "test_2".
 */
package com.syverix.presentation.newbuilding

import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider

fun FeatureToggleProvider.isExperimentSecondIncrementEnabled(
    toggle: FeatureToggle.PostHog
) = this.getStringValue(toggle) == "test_2"
