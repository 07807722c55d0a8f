/*
 * Carries the title, items and optional reset label used to initialize the sheet.
 */
package com.syverix.sellercabinet.ui.screen.filters.multiselect

import com.syverix.storybook.modal.multiselect.MultiSelectItem

data class MultiSelectSheetConfig(
    val title: String,
    val items: List<MultiSelectItem>,
    val resetText: String? = null,
)
