/*
 * A plain value for one selectable entry, with generated equals, hashCode and copy.
 */
package com.syverix.storybook.modal.multiselect

data class MultiSelectItem(
    val id: String,
    val title: String,
    val isSelected: Boolean
)
