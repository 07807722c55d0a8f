/*
 * Holds the sheet's UI state, starting from a default MultiSelectSheetState until Initialize
 * pushes one.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

import com.syverix.storybook.modal.multiselect.MultiSelectSheetState
import com.aldenex.viewmodel.UIStateManager

class MultiSelectSheetStateManager : UIStateManager<MultiSelectSheetState>(MultiSelectSheetState())
