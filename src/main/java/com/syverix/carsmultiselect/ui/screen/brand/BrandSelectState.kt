/*
 * Holds the brand screen's state as one immutable snapshot: load and error flags, texts, popular
 * and full brand rows, selection chips and counts, and a limit flag. Every field has a default, so
 * BrandSelectState() builds an empty state. Changes are made by copying with new values.
 */
package com.syverix.carsmultiselect.ui.screen.brand

import com.syverix.carsmultiselect.domain.model.MultiselectUiTexts
import com.syverix.carsmultiselect.ui.model.CountState
import com.syverix.carsmultiselect.ui.model.SelectionChip

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class BrandSelectState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val uiTexts: MultiselectUiTexts = MultiselectUiTexts(),

    val showPopularBlock: Boolean = false,
    val popular: ImmutableList<BrandRow> = persistentListOf(),
    val all: ImmutableList<BrandRow> = persistentListOf(),

    val chips: ImmutableList<SelectionChip> = persistentListOf(),
    val selectedCount: Int = 0,

    val applyCount: CountState = CountState.Loading,
    val isLimitReached: Boolean = false,
) {
    /**
     * An empty companion object lets other code declare extensions that are called as
     * BrandSelectState.name.
     */
    companion object
}
