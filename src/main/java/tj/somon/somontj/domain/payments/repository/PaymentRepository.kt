/*
 * Declares the payment operations a repository must offer as Rx Singles: creating Viva, web and
 * JCC purchases, checking Viva and JCC payment status as Booleans, and listing payment types.
 */
package tj.somon.somontj.domain.payments.repository

import io.reactivex.Single
import tj.somon.somontj.model.VivaPurchaseResponse
import tj.somon.somontj.ui.payment.main.PaymentType

interface PaymentRepository {

    fun createVivaPurchase(amount: Double): Single<VivaPurchaseResponse>
    fun createWebPurchase(paymentUrl: String, amount: Double, encruptedData: String?): Single<VivaPurchaseResponse>
    fun checkVivaPurchase(transactionId: Int): Single<Boolean>
    fun createJccPurchase(amount: Double): Single<String>
    fun checkJccPurchase(): Single<Boolean>
    fun paymentTypes(): Single<List<PaymentType>>
}
