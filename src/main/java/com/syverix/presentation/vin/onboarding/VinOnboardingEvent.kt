/*
 * Events for onboarding: move on, optionally as skipped, or report a permission result.
 */
package com.syverix.presentation.vin.onboarding

sealed class VinOnboardingEvent {
    data class NextScreen(val isSkipped: Boolean = false) : VinOnboardingEvent()

    data class PermissionsGranted(val isGranted: Boolean) : VinOnboardingEvent()
}
