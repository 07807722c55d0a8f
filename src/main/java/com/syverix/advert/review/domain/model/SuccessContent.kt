/*
 * Success texts used by ReviewConfig: a title, subtitle and close-button label.
 */
package com.syverix.advert.review.domain.model

data class SuccessContent(
    val title: String,
    val subtitle: String,
    val ctaClose: String,
)
