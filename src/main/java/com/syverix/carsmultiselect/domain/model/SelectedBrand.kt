package com.syverix.carsmultiselect.domain.model

/**
 * One brand the user has selected as whole. [orderSeq] sets its place among the applied categories.
 */
data class SelectedBrand(
    val brand: CarBrand,
    val orderSeq: Long,
)
