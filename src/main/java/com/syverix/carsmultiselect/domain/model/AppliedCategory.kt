/*
 * Applied category record, where brandId defaults to null when not given.
 */
package com.syverix.carsmultiselect.domain.model

data class AppliedCategory(
    val id: Int,
    val name: String,
    val type: AppliedCategoryType,
    val brandId: Int? = null,
)
