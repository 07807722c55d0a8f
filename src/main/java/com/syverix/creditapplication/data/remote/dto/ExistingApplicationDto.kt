/*
 * Serializable record holding an application's numeric id, creation text and status text.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ExistingApplicationDto(
    val id: Int,
    val created: String,
    val status: String,
)
