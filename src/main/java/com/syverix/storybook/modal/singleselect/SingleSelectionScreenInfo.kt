/*
 * Parcelable holder for the sheet's title, optional current selection and item list.
 */
package com.syverix.storybook.modal.singleselect

import com.syverix.storybook.common.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleSelectionScreenInfo(
    val title: String,
    val selection: SelectionItem?,
    val items: List<SelectionItem>
) : DomainModel {}
