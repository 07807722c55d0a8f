/*
 * Holds the credit setup read from JSON: currencies, allowed terms, a default term, prepayment and
 * client types.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map to the camelCase fields through SerialName.
 */
@Serializable
data class CreditConfigDto(
    val currencies: List<CurrencyDto>,
    val terms: List<Int>,
    @SerialName("default_term") val defaultTerm: Int,
    val prepayment: PrepaymentConfigDto,
    @SerialName("client_types") val clientTypes: List<ClientTypeDto>,
)
