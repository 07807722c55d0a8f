/*
 * Pairs a non-null slug with a reason string, compared by value.
 */
package com.syverix.advertdetails.domain.model.common

data class Claim(
    val slug: String,
    val reason: String,
)
