/*
 * Serializable shape of the server's validation rules. All three sections have no defaults, so
 * each must be present in the payload.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidationRulesDto(
    @SerialName("client_name")
    val clientName: FieldValidationDto,
    @SerialName("client_phone_number")
    val clientPhoneNumber: PhoneValidationDto,
    val prepayment: PrepaymentValidationDto,
)
