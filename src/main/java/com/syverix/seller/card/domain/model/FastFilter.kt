/*
 * Describes one quick filter by name and slug, with its offered choices, current values and
 * verbose values, plus flags and an optional measure unit for formatting.
 */
package com.syverix.seller.card.domain.model

data class FastFilter(
    val name: String,
    val slug: String,
    val itemType: String?,
    val choices: List<FastFilterChoice>,
    val values: List<String>,
    val verboseValues: List<String>,
    val addNameToSelectedValue: Boolean,
    val measureUnit: String?,
    val currencyFirst: Boolean
)
