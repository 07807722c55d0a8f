/*
 * Value pairing a district key with its display label; data class equality compares both fields.
 */
package com.syverix.fuelprices.domain.model

data class District(
    val key: String,
    val label: String
)
