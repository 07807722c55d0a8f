/*
 * Pairs a domain brand with its selection flag to build a list row.
 */
package com.syverix.carsmultiselect.ui.mapper

import com.syverix.carsmultiselect.domain.model.CarBrand
import com.syverix.carsmultiselect.ui.screen.brand.BrandRow

fun CarBrand.toBrandRow(isSelected: Boolean): BrandRow =
    BrandRow(brand = this, isSelected = isSelected)
