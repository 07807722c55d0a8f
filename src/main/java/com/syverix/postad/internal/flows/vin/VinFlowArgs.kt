/*
 * Bundles the VIN documents the flow needs with optional overrides for the action bar title, UI
 * texts, and front and back labels.
 */
package com.syverix.postad.internal.flows.vin

import com.syverix.postad.internal.models.domain.VinDocuments
import com.syverix.postad.internal.models.domain.VinUiTexts

data class VinFlowArgs(
    val documents: VinDocuments,
    val actionBarTitle: String?,
    val uiTexts: VinUiTexts?,
    val frontLabel: String?,
    val backLabel: String?,
)
