package com.syverix.carsmultiselect.domain.model

/** Section rendered by the Brands screen. */
data class BrandSection(
    val popular: List<CarBrand>,
    val all: List<CarBrand>,
    val showPopularBlock: Boolean,
)
