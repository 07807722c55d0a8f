/*
 * Holds a sheet's title, optional reset button text and its items.
 */
package com.syverix.storybook.modal.singleselect

data class SingleSelectSheetState(
  val title: String = "",
  val btnReset: String? = null,
  val items: List<SingleSelectItem> = emptyList()
)
