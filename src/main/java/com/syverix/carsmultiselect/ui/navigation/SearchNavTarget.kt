/*
 * Sealed outcomes: open models for a given brand id and name, or wrap a CarsMultiselectEffect.
 */
package com.syverix.carsmultiselect.ui.navigation

sealed interface SearchNavTarget {
    data class OpenModels(
        val brandId: Int,
        val brandName: String,
    ) : SearchNavTarget

    data class Effect(
        val effect: CarsMultiselectEffect,
    ) : SearchNavTarget
}
