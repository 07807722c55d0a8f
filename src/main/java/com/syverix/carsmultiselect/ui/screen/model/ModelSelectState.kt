/*
 * Describes one immutable snapshot of the model-selection screen: what is loading or failed, which
 * model rows and chips are shown, and the selection and apply counts.
 */
package com.syverix.carsmultiselect.ui.screen.model

import com.syverix.carsmultiselect.domain.model.MultiselectUiTexts
import com.syverix.carsmultiselect.ui.model.CountState
import com.syverix.carsmultiselect.ui.model.SelectionChip
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so ModelSelectState() is an idle, empty screen whose applyCount is
 * still Loading. Changes are made through the data-class copy, keeping the immutable lists
 * unshared with callers.
 */
data class ModelSelectState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val brandName: String = "",
    val uiTexts: MultiselectUiTexts = MultiselectUiTexts(),
    val showPopularBlock: Boolean = false,
    val isSelectAll: Boolean = false,
    val isSelectAllPartial: Boolean = false,
    val selectAllAdsCountStr: String = "",
    val popular: ImmutableList<ModelRow> = persistentListOf(),
    val all: ImmutableList<ModelRow> = persistentListOf(),
    val chips: ImmutableList<SelectionChip> = persistentListOf(),
    val selectedCount: Int = 0,
    val applyCount: CountState = CountState.Loading,
    val isLimitReached: Boolean = false,
) {
    /**
     * Empty, but it gives the type a companion that extensions can attach to.
     */
    companion object
}
