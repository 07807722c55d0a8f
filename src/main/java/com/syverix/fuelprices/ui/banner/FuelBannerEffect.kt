/*
 * One-shot banner outputs: navigate to the fuel map or log an analytics event.
 */
package com.syverix.fuelprices.ui.banner

sealed class FuelBannerEffect {
    data object NavigateToFuelMap : FuelBannerEffect()

    data class TrackAnalytics(
        val eventName: String,
        val params: Map<String, Any>,
    ) : FuelBannerEffect()
}
