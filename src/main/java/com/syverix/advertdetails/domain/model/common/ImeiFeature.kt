/*
 * Pairs a non-null label with a value string, compared by value.
 */
package com.syverix.advertdetails.domain.model.common

data class ImeiFeature(
    val label: String,
    val value: String,
)
