/*
 * Serializable sorting setup: the choices, a title, and a selected choice that defaults to none.
 */
package com.syverix.storybook.modal.singleselect.sorting

import kotlinx.serialization.Serializable

@Serializable
data class SortingParams(
    val choices: List<SortingChoice>,
    val selected: SortingChoice? = null,
    val title: String,
)
