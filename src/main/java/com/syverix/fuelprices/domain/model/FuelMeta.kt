/*
 * Bundles the available fuel types and districts as ImmutableList values, which offer holders no
 * methods to change them.
 */
package com.syverix.fuelprices.domain.model

import kotlinx.collections.immutable.ImmutableList

data class FuelMeta(
    val fuelTypes: ImmutableList<FuelType>,
    val districts: ImmutableList<District>
)
