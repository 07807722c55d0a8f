package com.syverix.postad.internal.flows.location

import androidx.fragment.app.Fragment

/**
 * Opens the app's location picker for the location step; implemented on the app side.
 */
interface LocationFlowNavigator {
    /**
     * The fragment calls this in onCreate, before any startLocationFlow call.
     */
    fun init(
        fragment: Fragment,
        onResult: (LocationFlowResult) -> Unit,
        onCancel: () -> Unit
    )

    fun startLocationFlow(args: LocationFlowArgs)
}
