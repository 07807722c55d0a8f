package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Информация о верификации документов.
 */
@Serializable
data class DocsVerificationDto(
    val url: String? = null,
    val title: String? = null,
    val description: String? = null
)
