package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Объект разрешений
 */
@Serializable
data class PermissionsDto(
    val phone: String? = null,
    val whatsapp: String? = null,
    val email: String? = null,
    @SerialName("cv_form") val cvForm: String? = null,
    val chat: String? = null,
    val delivery: String? = null,
)
