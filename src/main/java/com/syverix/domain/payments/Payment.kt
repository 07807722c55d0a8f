/*
 * Holds one payment for the domain layer with only non-null fields; the date and total are kept as
 * strings.
 */
package com.syverix.domain.payments

import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.TransferType

data class Payment(
    val paymentId: Long,
    val date: String,
    val title: String,
    val transferType: TransferType,
    val total: String,
    val status: PaymentStatus,
    val advertId: String,
    val paySystemName: String,
)
