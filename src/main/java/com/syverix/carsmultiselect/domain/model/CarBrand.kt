/*
 * Brand record with an optional logo, ads counts and its nested list of models.
 */
package com.syverix.carsmultiselect.domain.model

data class CarBrand(
    val id: Int,
    val name: String,
    val logoUrl: String?,
    val adsCount: Int,
    val adsCountStr: String,
    val models: List<CarModel> = emptyList(),
) {
    /**
     * False for the default empty models list.
     */
    val hasModels: Boolean get() = models.isNotEmpty()
}
