/*
 * Holds an alert's text and an optional help link label and URL.
 */
package com.syverix.profilereviews.domain.model

data class ProfileReviewsAlert(
    private val type: AlertType,
    val text: String,
    val helpLinkText: String?,
    val helpLinkUrl: String?,
)
