/*
 * Model record tied to its brand by brandId, with an ads count.
 */
package com.syverix.carsmultiselect.domain.model

data class CarModel(
    val id: Int,
    val brandId: Int,
    val name: String,
    val adsCount: Int,
    val adsCountStr: String,
)
