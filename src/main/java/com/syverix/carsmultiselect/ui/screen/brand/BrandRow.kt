/*
 * Pairs one CarBrand with a flag for whether that brand is selected.
 */
package com.syverix.carsmultiselect.ui.screen.brand

import com.syverix.carsmultiselect.domain.model.CarBrand

data class BrandRow(val brand: CarBrand, val isSelected: Boolean)
