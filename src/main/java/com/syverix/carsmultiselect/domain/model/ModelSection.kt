package com.syverix.carsmultiselect.domain.model

/** Section rendered by the Models screen. */
data class ModelSection(
    val brandId: Int,
    val brandName: String,
    val popular: List<CarModel>,
    val all: List<CarModel>,
    val showPopularBlock: Boolean,
)
