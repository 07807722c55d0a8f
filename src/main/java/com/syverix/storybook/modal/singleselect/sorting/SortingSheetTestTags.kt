/*
 * Builds each option's test tag by adding its id to a fixed prefix.
 */
package com.syverix.storybook.modal.singleselect.sorting

object SortingSheetTestTags {
    fun option(id: String): String = "sorting_sheet_option_$id"
}
