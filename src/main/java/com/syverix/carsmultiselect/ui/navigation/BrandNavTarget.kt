/*
 * Brand screen targets: open search, open one brand's models, or pass on a shared effect.
 */
package com.syverix.carsmultiselect.ui.navigation

sealed interface BrandNavTarget {

    data object OpenSearch : BrandNavTarget

    data class OpenModels(
        val brandId: Int,
        val brandName: String,
    ) : BrandNavTarget

    data class Effect(val effect: CarsMultiselectEffect) : BrandNavTarget
}
