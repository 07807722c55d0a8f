/*
 * Carries a credit application as a kotlinx.serialization data class whose properties map to
 * snake_case JSON keys through @SerialName.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Currency, term and rate are Int values and the two amounts are Double; the class itself
 * validates none of them.
 */
@Serializable
data class CreditApplicationRequestDto(
    @SerialName("advert_id")
    val advertId: Int,

    @SerialName("loan_currency")
    val loanCurrency: Int,

    @SerialName("loan_term")
    val loanTerm: Int,

    @SerialName("loan_rate")
    val loanRate: Int,

    @SerialName("loan_amount")
    val loanAmount: Double,

    @SerialName("prepayment")
    val prepayment: Double,

    @SerialName("client_type")
    val clientType: String,

    @SerialName("client_name")
    val clientName: String,

    @SerialName("client_phone_number")
    val clientPhoneNumber: String
)
