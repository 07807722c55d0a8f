/*
 * Reasons block with id, title, subtitle, a list of rating values and its reason options.
 */
package com.syverix.advert.review.domain.model

data class ReasonsBlock(
    val id: String,
    val title: String,
    val subtitle: String,
    val ratings: List<Int>,
    val options: List<ReasonOption>,
)
