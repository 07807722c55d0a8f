/*
 * Wraps the payments API so callers get payments as domain objects and can reject a transaction by
 * its id.
 */
package com.syverix.repository.payments

import com.syverix.domain.payments.Payment
import com.syverix.domain.payments.toDomain
import com.syverix.network.payments.PaymentsApiService
import javax.inject.Inject

class PaymentsRepository @Inject constructor(
    val paymentsApiService: PaymentsApiService
) {

    suspend fun getPayments(): List<Payment> {
        return paymentsApiService.payments().toDomain()
    }

    /**
     * Cancelling goes through the API's transaction-reject call and gives nothing back to the
     * caller.
     */
    suspend fun cancelPayment(paymentId: Long) {
        paymentsApiService.transactionReject(paymentId)
    }
}
