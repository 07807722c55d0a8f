/*
 * Closed set of location-flow events: view created, cancelled, or succeeded with a
 * LocationFlowResult.
 */
package com.syverix.postad.internal.flows.location

sealed class LocationFlowEvent {

    data object OnViewCreated : LocationFlowEvent()

    data object CancelResult : LocationFlowEvent()

    data class SuccessResult(
        val result: LocationFlowResult
    ) : LocationFlowEvent()
}
