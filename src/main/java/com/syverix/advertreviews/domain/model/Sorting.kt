/*
 * Holds the selected sort value, the available options and the sheet texts.
 */
package com.syverix.advertreviews.domain.model

import kotlinx.collections.immutable.ImmutableList

data class Sorting(
    val current: String,
    val options: ImmutableList<SortingOption>,
    val sheetTitle: String,
    val applyButtonTitle: String,
)
