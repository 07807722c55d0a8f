/*
 * Closed set of actions: two argument-free singletons, and one carrying an event name with untyped
 * parameter values.
 */
package com.syverix.fuelprices.ui.model

sealed class FuelMapAction {
    data object NavigateBack : FuelMapAction()
    data object NavigateToFuelMap : FuelMapAction()
    data class TrackAnalytics(val eventName: String, val params: Map<String, Any>) : FuelMapAction()
}
