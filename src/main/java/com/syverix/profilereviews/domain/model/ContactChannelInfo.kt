/*
 * Pairs a contact channel with the label text shown for it.
 */
package com.syverix.profilereviews.domain.model

data class ContactChannelInfo(
    val channel: ContactChannel,
    val label: String,
)
