/*
 * Sealed outcomes: open search with a non-null brand id and name, or wrap a CarsMultiselectEffect.
 */
package com.syverix.carsmultiselect.ui.navigation

sealed interface ModelNavTarget {
    data class OpenSearch(
        val scopeBrandId: Int,
        val scopeBrandName: String,
    ) : ModelNavTarget

    data class Effect(
        val effect: CarsMultiselectEffect,
    ) : ModelNavTarget
}
