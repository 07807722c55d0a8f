/*
 * Converts domain payments into list-row UI state one by one, keeping their order and building the
 * display strings.
 */
package com.syverix.presentation.payments

import com.syverix.domain.payments.Payment
import com.syverix.presentation.payments.state.PaymentItemUIState
import javax.inject.Inject

class PaymentsUIMapper @Inject constructor() {
    fun map(payments: List<Payment>): List<PaymentItemUIState> = payments.map(::mapPayment)

    /**
     * The trims drop leftover separators. A blank date with "Card" gives "Card", and an advert id
     * that renders as nothing gives an empty title instead of a bare №.
     */
    fun mapPayment(payment: Payment) = PaymentItemUIState(
        paymentId = payment.paymentId,
        amount = payment.total,
        title = payment.title,
        subtitle = "${payment.date}, ${payment.paySystemName}".trim(' ', ','),
        transferType = payment.transferType,
        status = payment.status,
        advertId = payment.advertId,
        advertIdTitle = "№${payment.advertId}".trimEnd('№')
    )
}
