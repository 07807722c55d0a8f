package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Стандартный формат ошибки от Backend:
 * ```json
 * { "error": { "code": "RESOURCE_NOT_FOUND", "message": "Товар не найден" } }
 * ```
 */
@Serializable
data class ErrorDetailDto(
    val code: String? = null,
    val message: String? = null,
)
