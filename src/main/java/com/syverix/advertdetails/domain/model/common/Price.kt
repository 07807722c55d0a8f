/*
 * Holds a price string, an optional old price and a list of extra strings.
 */
package com.syverix.advertdetails.domain.model.common

data class Price(
    val price: String,
    val oldPrice: String?,
    val extras: List<String>,
)
