/*
 * Holds display strings decoded from JSON by kotlinx.serialization, where each @SerialName maps a
 * snake_case key to its camelCase property.
 */
package com.syverix.creditapplication.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any key other than prepayment_helper_text is missing; that one key becomes
 * null when absent.
 */
@Serializable
data class CalculatorTextsDto(
    val title: String,
    @SerialName("monthly_payment_label")
    val monthlyPaymentLabel: String,
    @SerialName("currency_label")
    val currencyLabel: String,
    @SerialName("term_label")
    val termLabel: String,
    @SerialName("term_suffix")
    val termSuffix: String,
    @SerialName("prepayment_label")
    val prepaymentLabel: String,
    @SerialName("prepayment_hint")
    val prepaymentHint: String,
    @SerialName("prepayment_helper_text")
    val prepaymentHelperText: String? = null,
    @SerialName("button_continue")
    val buttonContinue: String
)
