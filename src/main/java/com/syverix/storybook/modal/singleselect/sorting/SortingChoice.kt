/*
 * Serializable sorting option that pairs a shown label with a value.
 */
package com.syverix.storybook.modal.singleselect.sorting

import kotlinx.serialization.Serializable

@Serializable
data class SortingChoice(
    val label: String,
    val value: String
)
