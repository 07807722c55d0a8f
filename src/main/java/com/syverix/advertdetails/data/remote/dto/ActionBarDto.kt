/*
 * Serializable action bar data; both fields have defaults, so either may be absent.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActionBarDto(
    val title: String? = null,
    val menu: List<String> = emptyList()
)
