/*
 * Bundles a model, its brand and its selection flag into one list row.
 */
package com.syverix.carsmultiselect.ui.screen.search

import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.domain.model.CarModel

data class SearchModelRow(
    val model: CarModel,
    val brand: CarBrand,
    val isSelected: Boolean,
)
