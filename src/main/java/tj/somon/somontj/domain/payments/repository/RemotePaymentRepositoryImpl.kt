/*
 * Implements the payment repository over PaymentApiService. Most methods build a request object
 * from their arguments, make one call and at most map the response. Beyond the six interface
 * methods, it exposes extra calls that PaymentInteractor uses directly, such as tariffs, QPay,
 * top-ups and paid services. Status checks reduce their responses to a success flag, and placement
 * info is flattened to non-null strings. Threading is left to the caller except in
 * paidServiceService, which subscribes on io itself. Nothing is cached or shared between calls.
 */
package tj.somon.somontj.domain.payments.repository

import com.syverix.domain.toDomain
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.PayService
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.entity.TariffForSuccessResponse
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.TopUpAmountRequest
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.TopUpVerifyCodeRequest
import tj.somon.somontj.model.VivaCheckPurchaseRequest
import tj.somon.somontj.model.VivaCreatePurchaseRequest
import tj.somon.somontj.model.VivaPurchaseResponse
import tj.somon.somontj.model.WebPurchaseRequest
import tj.somon.somontj.retrofit.PaymentApiService
import tj.somon.somontj.retrofit.request.OrderTariff
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.retrofit.request.QPayRequest
import tj.somon.somontj.retrofit.response.OrderTariffResponse
import tj.somon.somontj.retrofit.response.QPayResponse
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionRequest

class RemotePaymentRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService,
) : PaymentRepository {

    /**
     * Wraps the tariff id in an OrderTariff body; the slug and advert id go to the API service as
     * separate arguments.
     */
    fun orderService(
        slug: String,
        advertId: Int,
        tariffId: Long
    ): Single<OrderTariffResponse> = paymentApiService.orderSlug(
        aSlug = slug,
        aAdvertId = advertId,
        aTariff = OrderTariff(tariff = tariffId)
    )

    fun transactionReject(id: Long): Single<Unit> = paymentApiService.transactionReject(id)

    /**
     * Turns the single list response into a stream of one PayService per item, copying only id,
     * name and slug. An empty list gives a stream that completes without items. The io
     * subscription here is the only scheduler on this path, since
     * PaymentInteractor.getPaidServices adds none.
     */
    fun paidServiceService(): Observable<PayService> {
        return paymentApiService.payServiceRx()
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMapIterable { list -> list }
            .map { model ->
                PayService(
                    id = model.id,
                    name = model.name,
                    slug = model.slug
                )
            }
    }

    fun getQPayBanksLinks(request: QPayRequest): Single<QPayResponse>  {
        return paymentApiService.getQPayBanksLinks(request)
    }

    /**
     * Keeps only the success field of the status response; any other detail in it is discarded
     * here.
     */
    fun checkPaymentStatus(orderId: String): Single<Boolean>  {
        return paymentApiService.checkPaymentStatus(orderId)
            .map { it.success }
    }

    fun skuList(): Single<List<String>> = paymentApiService.skuList()

    /** The top-up amounts the server offers. */
    fun serverPrices(): Single<List<tj.somon.somontj.model.PaymentPrice>> = paymentApiService.serverPrices()

    override fun createVivaPurchase(amount: Double): Single<VivaPurchaseResponse> {
        val request = VivaCreatePurchaseRequest(amount = amount)
        return paymentApiService.createVivaPurchase(request)
    }

    /**
     * Passes the caller-supplied paymentUrl to the API service along with the body; encruptedData
     * travels as the purchase token and may be null.
     */
    override fun createWebPurchase(paymentUrl: String, amount: Double, encruptedData: String?): Single<VivaPurchaseResponse> {
        val request = WebPurchaseRequest(amount = amount, purchaseToken = encruptedData)
        return paymentApiService.createWebPurchase(paymentUrl, request)
    }

    /**
     * The transaction id goes in a request body, and the reply is reduced to its success flag. The
     * polling variant in PaymentInteractor re-subscribes to this same check.
     */
    override fun checkVivaPurchase(transactionId: Int): Single<Boolean> {
        val request = VivaCheckPurchaseRequest(transactionId = transactionId)
        return paymentApiService.checkVivaPurchase(request)
            .map { it.success }
    }

    override fun createJccPurchase(amount: Double): Single<String> {
        return paymentApiService.createJccPurchase(amount)
    }

    override fun checkJccPurchase(): Single<Boolean> {
        return paymentApiService.checkJccPurchase()
            .map { it.success }
    }

    fun verifyPurchase(purchasePost: PurchasePost): Single<ResponseBody> =
        paymentApiService.verifyPurchaseSingle(purchasePost)

    fun topUpAmount(amount: Double, phone: String): Single<TopUpAmountResponse> {
        val request = TopUpAmountRequest(
            amount = amount,
            phone = phone
        )
        return paymentApiService.topUpAmount(request)
    }

    fun topUpVerifyCode(transaction: String, phone: String, code: String): Single<BaseServerModel> =
        paymentApiService.topUpVerifyCode(
            TopUpVerifyCodeRequest(
                transaction = transaction,
                phone = phone,
                amount = code
            )
        )

    fun getTariffs(
        slug: String,
        advertId: Int
    ): Single<List<TariffEntity>> = paymentApiService.paidServiceTariffs(slug, advertId)

    fun getTariffsForSuccess(slug: String, advertId: Int): Single<TariffForSuccessResponse> =
        paymentApiService.tariffsForSuccess(slug, advertId)

    fun getDiscount(advertId: Int): Single<List<String>> =
        paymentApiService.getDiscount(advertId = advertId)

    /**
     * Replaces a missing placementInfo, or any missing field in it, with an empty string. A
     * response without placementInfo therefore yields four empty strings rather than nulls.
     */
    fun getAdvertSuccessPlacement(advertId: Int): Single<AdvertSuccessPlacementInfo> {
        return paymentApiService.getAdvertSuccessPlacement(advertId)
            .map {
                AdvertSuccessPlacementInfo(
                    premiumTop = it.placementInfo?.premiumTop ?: "",
                    paidPosting = it.placementInfo?.paidPosting ?: "",
                    top = it.placementInfo?.top ?: "",
                    regularAd = it.placementInfo?.regularAd ?: "",
                )
            }
    }

    fun createQPayPendingTransaction(
        slug: String,
        advertId: Int,
        body: QPayPendingTransactionRequest
    ): Single<String> {
        return paymentApiService.createQPayPendingTransaction(
            slug = slug,
            advertId = advertId,
            body = body
        )
    }

    override fun paymentTypes(): Single<List<PaymentType>> {
        return paymentApiService.paymentTypes()
            .map { list -> list.map { it.toDomain() } }
    }
}
