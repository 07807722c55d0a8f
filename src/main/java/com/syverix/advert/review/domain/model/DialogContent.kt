/*
 * Holds a dialog title plus optional subtitle and three button texts.
 */
package com.syverix.advert.review.domain.model

data class DialogContent(
    val title: String,
    val subtitle: String?,
    val ctaYes: String?,
    val ctaNo: String?,
    val ctaDismiss: String?
)
