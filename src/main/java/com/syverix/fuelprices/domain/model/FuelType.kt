/*
 * Value pairing a fuel type key with its display label; data class equality compares both fields.
 */
package com.syverix.fuelprices.domain.model

data class FuelType(
    val key: String,
    val label: String
)
