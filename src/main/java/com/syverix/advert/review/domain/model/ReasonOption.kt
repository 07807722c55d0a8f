/*
 * Pairs a reason option's id with its label text.
 */
package com.syverix.advert.review.domain.model

data class ReasonOption(
    val id: String,
    val label: String,
)
