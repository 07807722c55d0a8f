/*
 * The user actions the sheet handles: applying the package or dismissing it.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

sealed interface ApplyPackageSheetEvent {
    data object Apply : ApplyPackageSheetEvent

    data object Dismiss : ApplyPackageSheetEvent
}
