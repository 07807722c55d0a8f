/*
 * Describes one selectable currency; exchangeRate may be null, unlike the integer rate.
 */
package com.syverix.creditapplication.domain.model

data class Currency(
    val id: Int,
    val code: String,
    val name: String,
    val symbol: String,
    val rate: Int,
    val isDefault: Boolean,
    val exchangeRate: Double?
)
