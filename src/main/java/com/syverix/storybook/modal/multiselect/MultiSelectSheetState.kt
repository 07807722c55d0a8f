/*
 * Sheet data: a title, its items and an optional reset-button label.
 */
package com.syverix.storybook.modal.multiselect

data class MultiSelectSheetState(
    val title: String = "",
    val items: List<MultiSelectItem> = emptyList(),
    val btnResetText: String? = null
)
