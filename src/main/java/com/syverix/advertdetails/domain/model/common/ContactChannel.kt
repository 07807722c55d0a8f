/*
 * Pairs a contact channel type with a non-null title string.
 */
package com.syverix.advertdetails.domain.model.common

data class ContactChannel(
    val type: ContactChannelType,
    val title: String,
)
