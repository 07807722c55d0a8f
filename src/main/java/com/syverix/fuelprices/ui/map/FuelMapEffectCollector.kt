/*
 * Collector for the flow of map effects, built with a callback that takes a map action.
 */
package com.syverix.fuelprices.ui.map

import com.syverix.fuelprices.ui.model.FuelMapAction
import kotlinx.coroutines.flow.FlowCollector

internal class FuelMapEffectCollector(
    private val onAction: (FuelMapAction) -> Unit,
) : FlowCollector<FuelMapEffect> {

    // Effects are currently ignored.
    override suspend fun emit(value: FuelMapEffect) {
    }
}
