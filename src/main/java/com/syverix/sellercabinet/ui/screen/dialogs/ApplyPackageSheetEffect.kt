/*
 * One-time sheet outcomes: success with the slots used, navigation to a wallet top-up, or
 * dismissal.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

sealed interface ApplyPackageSheetEffect {

    data class Success(
        val message: String?,
        val slotsUsed: Int,
    ) : ApplyPackageSheetEffect

    data class NavigateToWallet(
        val topUpAmount: String,
    ) : ApplyPackageSheetEffect

    data object Dismissed : ApplyPackageSheetEffect
}
