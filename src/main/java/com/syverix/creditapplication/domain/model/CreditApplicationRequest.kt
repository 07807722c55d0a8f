/*
 * Bundles the loan terms and client details of a credit application for one advert.
 */
package com.syverix.creditapplication.domain.model

data class CreditApplicationRequest(
    val advertId: Int,
    val loanCurrency: Int,
    val loanTerm: Int,
    val loanRate: Int,
    val loanAmount: Double,
    val prepayment: Double,
    val clientType: String,
    val clientName: String,
    val clientPhoneNumber: String
)
