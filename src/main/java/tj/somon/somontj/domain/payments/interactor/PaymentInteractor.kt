/*
 * Gives the payment screens Rx access to the remote payment calls: each method forwards to
 * RemotePaymentRepositoryImpl and, apart from three, ends the chain with the base class's
 * applySchedulers. The two polling checks subscribe only on io, and getPaidServices adds no
 * scheduler of its own, relying on the io subscription set inside the repository. Results pass
 * through unchanged except in three places: getQPayBanksLinks narrows the amount, getPaidServices
 * picks one service out of a stream, and getTariffsForSuccess reshapes its response. No state is
 * kept between calls, so any sequencing, such as creating a purchase before checking it, is left
 * to the caller.
 */
package tj.somon.somontj.domain.payments.interactor

import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody
import tj.somon.somontj.domain.BaseInteractor
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.PayService
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.repository.RemotePaymentRepositoryImpl
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.retrofit.request.QPayRequest
import tj.somon.somontj.retrofit.response.OrderTariffResponse
import tj.somon.somontj.retrofit.response.QPayResponse
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionRequest

class PaymentInteractor @Inject constructor(
    private val repository: RemotePaymentRepositoryImpl,
    schedulers: SchedulersProvider,
) : BaseInteractor(schedulers) {

    /**
     * Completes with Unit, so callers learn only whether the reject call succeeded or failed.
     */
    fun transactionReject(id: Long): Single<Unit> = repository.transactionReject(id)
        .applySchedulers()

    fun getQPayBanksLinks(amount: Double): Single<QPayResponse> {
        // The request takes a whole number, so the fractional part is dropped toward zero: 250.75
        // becomes 250, and 0.99 becomes 0.
        val request = QPayRequest(amount.toLong())
        return repository.getQPayBanksLinks(request).applySchedulers()
    }

    fun createQPayPendingTransaction(
        slug: String,
        advertId: Int,
        body: QPayPendingTransactionRequest
    ): Single<String> {
        return repository.createQPayPendingTransaction(slug, advertId, body).applySchedulers()
    }

    /**
     * Resolves to the success flag the repository extracts from the status response, not to the
     * response itself.
     */
    fun checkPaymentStatus(orderId: String): Single<Boolean> {
        return repository.checkPaymentStatus(orderId)
            .applySchedulers()
    }

    fun createVivaPurchase(amount: Double): Single<tj.somon.somontj.model.VivaPurchaseResponse> =
        repository.createVivaPurchase(amount).applySchedulers()

    /** True once the server reports the Viva transaction as paid. */
    fun checkVivaPurchase(transactionId: Int): Single<Boolean> =
        repository.checkVivaPurchase(transactionId).applySchedulers()

    /**
     * The same check for polling: only subscribed on io, so the caller's delay/repeat chain picks
     * its own delivery thread.
     */
    fun checkVivaPurchaseRepeat(transactionId: Int): Single<Boolean> =
        repository.checkVivaPurchase(transactionId).subscribeOn(schedulers.io())

    /** The JCC payment page as HTML. */
    fun createJccPurchase(amount: Double): Single<String> =
        repository.createJccPurchase(amount).applySchedulers()

    /**
     * Takes no transaction id, unlike the Viva check, so nothing from the caller identifies which
     * JCC purchase is being checked.
     */
    fun checkJccPurchase(): Single<Boolean> =
        repository.checkJccPurchase().applySchedulers()

    /** Polling form of [checkJccPurchase], only subscribed on io. */
    fun checkJccPurchaseRepeat(): Single<Boolean> =
        repository.checkJccPurchase().subscribeOn(schedulers.io())

    /** The top-up amounts the server offers. */
    fun paymentServerPrices(): Single<List<tj.somon.somontj.model.PaymentPrice>> =
        repository.serverPrices().applySchedulers()

    fun sku(): Single<List<String>> {
        return repository.skuList()
            .applySchedulers()
    }

    fun orderService(
        slug: String,
        advertId: Int,
        tariffId: Long
    ): Single<OrderTariffResponse> {
        return repository.orderService(
            slug = slug,
            advertId = advertId,
            tariffId = tariffId
        )
            .applySchedulers()
    }

    /**
     * Emits the first service whose slug equals the given one, in server order, and completes
     * empty when none matches. firstElement disposes the upstream after that match, so later
     * duplicates are ignored. The only scheduler on this path is the repository's subscribeOn(io).
     */
    fun getPaidServices(slug: String): Maybe<PayService> {
        val paidServices = repository.paidServiceService()
        return paidServices
            .filter { it.slug == slug }
            .firstElement()
    }

    fun verifyPurchase(purchasePost: PurchasePost): Single<ResponseBody> {
        return repository.verifyPurchase(purchasePost)
            .applySchedulers()
    }

    fun topUpAmount(amount: Double, phone: String): Single<TopUpAmountResponse> {
        return repository.topUpAmount(amount, phone)
            .applySchedulers()
    }

    /**
     * Sends the three caller strings unchanged; pairing them with an earlier topUpAmount call is
     * up to the caller.
     */
    fun topUpAmountVerifyCode(
        transaction: String,
        phone: String,
        code: String
    ): Single<BaseServerModel> {
        return repository.topUpVerifyCode(transaction, phone, code)
            .applySchedulers()
    }

    fun getTariffs(
        slug: String,
        advertId: Int
    ): Single<List<TariffEntity>> = repository.getTariffs(slug, advertId).applySchedulers()

    /**
     * Unwraps the success-screen response into a Triple. It holds the tariffs converted to
     * TariffEntity, the first waiting transaction or null when that list is empty, and the ad
     * count exactly as sent, possibly null. Any further waiting transactions are dropped.
     */
    fun getTariffsForSuccess(
        slug: String,
        advertId: Int
    ): Single<Triple<List<TariffEntity>, WaitingTransactionPublish?, Int?>> =
        repository.getTariffsForSuccess(slug, advertId)
            .map { resp ->
                Triple<List<TariffEntity>, WaitingTransactionPublish?, Int?>(
                    resp.tariffs.map {
                        // Each entity is filled field by field, so a field added to the response
                        // tariff is lost unless it is also copied here.
                        TariffEntity().apply {
                            id = it.id
                            name = it.name
                            days = it.days
                            daysStr = it.daysStr
                            price = it.price
                            basePrice = it.basePrice
                            tariffBasePrice = it.tariffBasePrice
                            discount = it.discount
                            allDiscounts = it.allDiscounts
                            priceStr = it.priceStr
                            toPayStr = it.toPayStr
                            pricePerDayStr = it.pricePerDayStr
                            isDefault = it.isDefault
                            toPay = it.toPay
                        }
                    },
                    resp.waitingTransactions.firstOrNull(),
                    resp.adsCount
                )
            }
            .applySchedulers()

    fun getDiscount(advertId: Int): Single<List<String>> =
        repository.getDiscount(advertId).applySchedulers()

    fun getAdvertSuccessPlacement(advertId: Int): Single<AdvertSuccessPlacementInfo> =
        repository.getAdvertSuccessPlacement(advertId).applySchedulers()
}
