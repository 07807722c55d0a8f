/*
 * Models the VIN flow's events as a closed set, so a `when` over them can be exhaustive without an
 * else branch.
 */
package com.syverix.postad.internal.flows.vin

import com.syverix.postad.internal.models.domain.VinDocuments

internal sealed class VinFlowEvent {
    data object OnViewCreated : VinFlowEvent()

    data object CancelResult : VinFlowEvent()

    /**
     * Only this event carries data: the resulting VinDocuments.
     */
    data class SuccessResult(
        val payload: VinDocuments,
    ) : VinFlowEvent()
}
