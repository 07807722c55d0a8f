/*
 * Rating block settings: title, subtitle, required flag, scale and a list of label values.
 */
package com.syverix.advert.review.domain.model

data class RatingBlock(
    val title: String,
    val subtitle: String,
    val required: Boolean,
    val scale: RatingScale,
    val labels: List<Int>,
)
