/*
 * Sheet screen state. The defaults give empty text, confirmation mode and no loading.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

data class ApplyPackageSheetState(
    val count: Int = 0,
    val packageName: String = "",
    val duration: String = "",
    val remainingSlots: String = "",
    val mode: ApplyPackageMode = ApplyPackageMode.Confirmation,
    val isLoading: Boolean = false,
)
