/*
 * Holds an optional contact for the bottom bar, which is null when the field is absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BottomBarDto(
    val contact: ContactDto? = null,
)
