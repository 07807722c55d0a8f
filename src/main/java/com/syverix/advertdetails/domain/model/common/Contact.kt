/*
 * Groups an optional label with its list of contact channels.
 */
package com.syverix.advertdetails.domain.model.common

data class Contact(
    val label: String?,
    val channels: List<ContactChannel>,
)
