/*
 * Models the location flow's output as one sealed type: a persistent UiState holding loading flag,
 * selection, coordinates, place title and navigator payload, plus three effect classes grouped in
 * the Effect object.
 */
package com.syverix.postad.internal.flows.location

import android.os.Bundle
import com.aldenex.base.BaseState

/**
 * State of the location flow: the persistent [UiState] plus one-shot [Effect]s.
 */
sealed class LocationFlowState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    /**
     * The only subtype built with isSingleAction = false; the effect classes keep the default
     * true.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val selection: LocationSelection? = null,
        val coordinates: FlowCoordinates? = null,
        val placeTitle: String? = null,
        val navigatorPayload: Bundle? = null,
    ) : LocationFlowState(isSingleAction = false)

    /** One-shot effects. */
    object Effect {
        data class ShowBannedDialog(val message: String) : LocationFlowState()

        data class ShowError(val message: String) : LocationFlowState()

        data class StartFlow(val args: LocationFlowArgs) : LocationFlowState()
    }
}
