/*
 * Immutable text with a color and a background color, either of which may be null.
 */
package com.syverix.advertdetails.domain.model.recommendation

data class Label(
    val text: String,
    val color: String?,
    val backgroundColor: String?,
)
