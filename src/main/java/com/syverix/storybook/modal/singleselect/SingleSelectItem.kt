/*
 * One list entry's id, label and whether it is currently selected.
 */
package com.syverix.storybook.modal.singleselect

data class SingleSelectItem(
        val id: String,
        val label: String,
        val isSelected: Boolean
)
