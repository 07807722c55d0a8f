/*
 * Holds the title and items that initialize copies into sheet state.
 */
package com.syverix.sellercabinet.ui.screen.filters.singleselect

import com.syverix.storybook.modal.singleselect.SingleSelectItem

data class SingleSelectSheetConfig(
    val title: String,
    val items: List<SingleSelectItem>
)
