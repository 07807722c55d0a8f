/*
 * Immutable display values for one payment row, with the amount already formatted as text.
 */
package com.syverix.presentation.payments.state

data class PaymentItemUIState(
    val paymentId: Long,
    val amount: String,
    val title: String,
    val subtitle: String,
    val transferType: TransferType,
    val status: PaymentStatus,
    val advertId: String,
    val advertIdTitle: String
)
