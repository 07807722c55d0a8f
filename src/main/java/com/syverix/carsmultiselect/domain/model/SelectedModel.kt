package com.syverix.carsmultiselect.domain.model

/**
 * One model the user has selected, paired with its parent brand name.
 */
data class SelectedModel(
    val model: CarModel,
    val brandName: String,
    val orderSeq: Long,
)
