/*
 * Serializable wrapper for one optional label string, which is null when the field is absent.
 */
package com.syverix.publishpromo.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class FreeExitDto(
    val label: String? = null,
)
