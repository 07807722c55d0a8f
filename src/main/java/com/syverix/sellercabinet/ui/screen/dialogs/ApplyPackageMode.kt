/*
 * Two display modes for the apply-package sheet: confirming or showing an error.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

sealed class ApplyPackageMode {
    data object Confirmation : ApplyPackageMode()

    data object Error : ApplyPackageMode()
}
