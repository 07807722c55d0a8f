/*
 * A state manager for the sheet that starts from a default ApplyPackageSheetState.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import com.aldenex.viewmodel.UIStateManager

class ApplyPackageSheetStateManager : UIStateManager<ApplyPackageSheetState>(
    ApplyPackageSheetState(),
)
