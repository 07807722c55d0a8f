/*
 * Lets a fragment register result and cancel callbacks through init, then launch the VIN flow with
 * startVinFlow.
 */
package com.syverix.postad.internal.flows.vin

import androidx.fragment.app.Fragment
import com.syverix.postad.internal.models.domain.VinDocuments

interface VinFlowNavigator {
    fun init(
        fragment: Fragment,
        onResult: (VinDocuments) -> Unit,
        onCancel: () -> Unit
    )

    fun startVinFlow(args: VinFlowArgs)
}
