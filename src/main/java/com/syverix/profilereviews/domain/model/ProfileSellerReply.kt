/*
 * Holds a seller reply's title, text and date label, all non-null strings.
 */
package com.syverix.profilereviews.domain.model

data class ProfileSellerReply(
    val title: String,
    val text: String,
    val dateLabel: String
)
