/*
 * Immutable value pairing a text string with a maximum line count.
 */
package com.syverix.advertdetails.domain.model.common

data class ShortDescription(
    val text: String,
    val maxLines: Int,
)
