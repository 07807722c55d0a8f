/*
 * UIStateManager holding the sheet's state, starting from a default SingleSelectSheetState until
 * initialize runs.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

import com.syverix.storybook.modal.singleselect.SingleSelectSheetState
import com.aldenex.viewmodel.UIStateManager

class SingleSelectSheetStateManager : UIStateManager<SingleSelectSheetState>(
    SingleSelectSheetState()
)
