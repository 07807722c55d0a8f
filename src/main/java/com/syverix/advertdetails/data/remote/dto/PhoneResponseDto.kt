/*
 * Holds a decoded contact reply with phone, whatsapp, permissions and nested document
 * verification.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let missing keys decode.
 */
@Serializable
data class PhoneResponseDto(
    val phone: String? = null,
    val whatsapp: String? = null,
    val permissions: String? = null,
    @SerialName("docs_verification")
    val docsVerification: DocsVerificationDto? = null
)
