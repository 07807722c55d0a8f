/*
 * Sealed set of user actions on the super filter screen, each either a data class carrying its
 * filter, category or button model, or a payload-free object.
 */
package com.syverix.super_filters.presentation

import com.syverix.models.domain.FastFilter
import com.syverix.super_filters.presentation.model.SuperFilterCategoryModel
import com.syverix.super_filters.presentation.model.SuperFilterSearchButtonModel

sealed interface SuperFilterEvent {
    data class FilterClicked(val filter: FastFilter) : SuperFilterEvent
    data class FilterSelected(val filter: FastFilter) : SuperFilterEvent
    /**
     * Carries a nullable model, so a click may arrive without a category.
     */
    data class FirstLevelCategoryClicked(val model: SuperFilterCategoryModel?) : SuperFilterEvent
    data class SecondLevelCategoryClicked(val model: SuperFilterCategoryModel?) : SuperFilterEvent
    /**
     * Carries the tapped tab's index alongside its category model.
     */
    data class TabCategoryClicked(val selectedIndex: Int, val model: SuperFilterCategoryModel) : SuperFilterEvent
    data class SearchButtonClicked(val model: SuperFilterSearchButtonModel) : SuperFilterEvent
    data object LocationClicked : SuperFilterEvent
    data object LocationCleared : SuperFilterEvent
    data object AllFiltersClicked : SuperFilterEvent
}
