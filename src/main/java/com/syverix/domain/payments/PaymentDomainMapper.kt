/*
 * Converts remote payment responses into domain payments. Each missing remote field is replaced
 * with a fixed default, so the domain model never holds nulls.
 */
package com.syverix.domain.payments

import com.syverix.data.payments.PaymentRemote
import com.syverix.data.payments.PaymentsRemote
import com.syverix.presentation.payments.state.PaymentStatus
import com.syverix.presentation.payments.state.TransferType
import java.time.format.DateTimeFormatter
import java.util.Locale

fun PaymentsRemote.toDomain(): List<Payment> = results.map(PaymentRemote::toDomain)

fun PaymentRemote.toDomain(): Payment = Payment(
    paymentId = paymentId ?: -1,
    date = date?.format(
        DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault()),
    ).orEmpty(),
    title = name.orEmpty(),
    transferType = transferType ?: TransferType.DEBIT,
    total = total.orEmpty(),
    status = status ?: PaymentStatus.WAIT,
    advertId = advertId.orEmpty(),
    paySystemName = paySystemName.orEmpty(),
)
