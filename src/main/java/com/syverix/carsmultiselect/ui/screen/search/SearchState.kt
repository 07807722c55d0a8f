/*
 * Holds all the search screen renders as one immutable value. Every field has a default, so
 * SearchState() gives an empty query, no brand scope, no suggestions or chips, zero selected and a
 * Loading apply count. The lists are ImmutableList, so a new state is built with copy() rather
 * than by changing a list in place.
 */
package com.syverix.carsmultiselect.ui.screen.search

import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.domain.model.CarModel
import com.syverix.carsmultiselect.domain.model.MultiselectUiTexts
import com.syverix.carsmultiselect.ui.model.CountState
import com.syverix.carsmultiselect.ui.model.SelectionChip
import com.syverix.carsmultiselect.ui.screen.brand.BrandRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Итоговое состояние экрана поиска.
 */
data class SearchState(
    val query: String = "",
    val scopeBrandId: Int? = null,
    val scopeBrandName: String? = null,
    val uiTexts: MultiselectUiTexts = MultiselectUiTexts(),
    val isSuggesting: Boolean = false,
    val brandSuggestions: ImmutableList<BrandRow> = persistentListOf(),
    val modelSuggestions: ImmutableList<SearchModelRow> = persistentListOf(),
    val chips: ImmutableList<SelectionChip> = persistentListOf(),
    val selectedCount: Int = 0,
    val applyCount: CountState = CountState.Loading,
    val isLimitReached: Boolean = false,
) {
    companion object {
        private val camry: CarModel = CarModel(1, 1, "Camry", 345, "345")

        /**
         * Toyota gets camry as its only model, while toyoto passes five arguments and leaves
         * anything further to CarBrand's defaults.
         */
        private val toyota: CarBrand = CarBrand(1, "Toyota", null, 1456, "1 456", listOf(camry))

        private val toyoto: CarBrand = CarBrand(2, "Toyoto", null, 0, "0")
    }
}
