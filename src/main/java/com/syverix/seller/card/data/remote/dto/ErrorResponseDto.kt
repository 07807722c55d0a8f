/*
 * Outer wrapper of a backend error body, holding the details under "error".
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The null default lets a body without "error" still decode.
 */
@Serializable
data class ErrorResponseDto(
    val error: ErrorDetailDto? = null,
)
