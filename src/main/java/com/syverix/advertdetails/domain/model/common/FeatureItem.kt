/*
 * Holds one key–value pair of non-null strings, compared by value.
 */
package com.syverix.advertdetails.domain.model.common

data class FeatureItem(
    val key: String,
    val value: String,
)
