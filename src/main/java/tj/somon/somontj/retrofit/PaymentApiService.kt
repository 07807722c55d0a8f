/*
 * Retrofit endpoints for wallet top-ups, store purchase checks, JCC, Viva and QPay payments,
 * paid-service tariffs and transaction rejection. Most calls return an RxJava Single that sends
 * the request when subscribed; the Call-returning ones are left for the caller to execute or
 * enqueue. Several paths are declared twice with different return wrappers or body types, so
 * changing one server route usually means editing more than one method.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.entity.TariffForSuccessResponse
import tj.somon.somontj.domain.remote.PayServiceModel
import tj.somon.somontj.domain.remote.PaymentTypeRemote
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.JccCheckPurchaseRequest
import tj.somon.somontj.model.JccPurchaseResponse
import tj.somon.somontj.model.PaymentPrice
import tj.somon.somontj.model.Tariff
import tj.somon.somontj.model.TopUpAmountRequest
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.TopUpVerifyCodeRequest
import tj.somon.somontj.model.VivaCheckPurchaseRequest
import tj.somon.somontj.model.VivaCreatePurchaseRequest
import tj.somon.somontj.model.VivaPurchaseResponse
import tj.somon.somontj.model.WebPurchaseRequest
import tj.somon.somontj.retrofit.request.OrderTariff
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.retrofit.request.QPayRequest
import tj.somon.somontj.retrofit.response.AdvertSuccessPlacementResponse
import tj.somon.somontj.retrofit.response.OrderTariffResponse
import tj.somon.somontj.retrofit.response.QPayCheckPayResponse
import tj.somon.somontj.retrofit.response.QPayResponse
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionRequest

interface PaymentApiService {

    @GET("fill-up-sum/")
    fun serverPrices(): Single<List<PaymentPrice>>

    /**
     * sku and skuList hit the same GET; only the wrapper differs, Call versus Single.
     */
    @GET("wallet-fill-up/google/")
    fun sku(): Call<List<String>>

    @GET("wallet-fill-up/google/")
    fun skuList(): Single<List<String>>

    /**
     * Both forms send the same POST body, and the raw ResponseBody is returned unparsed for the
     * caller to read.
     */
    @POST("wallet-fill-up/google/")
    fun verifyPurchase(@Body aPurchasePost: PurchasePost): Call<ResponseBody>

    @POST("wallet-fill-up/google/")
    fun verifyPurchaseSingle(@Body purchasePost: PurchasePost): Single<ResponseBody>

    @GET("transactions/")
    fun payments(): Call<ResponseBody>

    @GET("pay-methods/android/")
    fun paymentTypes(): Single<List<PaymentTypeRemote>>

    /**
     * Asks for HTML and returns it as a String; callers that omit platform send android.
     */
    @GET("jcc/pay/")
    @Headers("Accept: text/html")
    fun createJccPurchase(
        @Query("amount") amount: Double,
        @Query("platform") platform: String = "android"
    ): Single<String>

    /**
     * With no argument, a fresh default JccCheckPurchaseRequest is sent as the body.
     */
    @POST("jcc/check/")
    fun checkJccPurchase(
        @Body body: JccCheckPurchaseRequest = JccCheckPurchaseRequest()
    ): Single<JccPurchaseResponse>

    @POST("viva/pay/")
    fun createVivaPurchase(@Body body: VivaCreatePurchaseRequest): Single<VivaPurchaseResponse>

    @POST("viva/check/")
    fun checkVivaPurchase(@Body body: VivaCheckPurchaseRequest): Single<VivaPurchaseResponse>

    @POST
    fun createWebPurchase(
        @Url path: String,
        @Body body: WebPurchaseRequest
    ): Single<VivaPurchaseResponse>

    /**
     * This GET checks the status of a QPay order, while the POST below on the same path sends a
     * JSON request and returns QPayResponse.
     */
    @GET("wallet-fill-up/qpay/")
    fun checkPaymentStatus(@Query("order_id") orderId: String): Single<QPayCheckPayResponse>

    @Headers("Content-Type: application/json")
    @POST("wallet-fill-up/qpay/")
    fun getQPayBanksLinks(@Body request: QPayRequest): Single<QPayResponse>

    /**
     * no-cache makes any HTTP cache revalidate with the server before it reuses a stored tariff
     * response.
     */
    @GET("tariffs-for-success/{slug}/{pk}/")
    @Headers("Cache-Control: no-cache")
    fun tariffsForSuccess(
        @Path("slug") aSlug: String,
        @Path("pk") aAdvertId: Int
    ): Single<TariffForSuccessResponse>

    @GET("tariff/{slug}/{pk}/")
    fun paidServiceTariffs(
        @Path("slug") aSlug: String,
        @Path("pk") aAdvertId: Int
    ): Single<List<TariffEntity>>

    /**
     * Same GET as paidServiceTariffs, returned as a raw Call for the legacy request helper.
     */
    @GET("tariff/{slug}/{pk}/")
    fun payServiceTariff(
        @Path("slug") aSlug: String,
        @Path("pk") aAdvertId: Int
    ): Call<List<Tariff>>

    @GET("service/")
    fun payServiceRx(): Single<List<PayServiceModel>>

    /**
     * This POST to the tariff path sends an OrderTariff for an advert;
     * createQPayPendingTransaction posts to the same route with a different body and reads a
     * String.
     */
    @Headers("Content-Type: application/json")
    @POST("tariff/{slug}/{pk}/")
    fun orderSlug(
        @Path("slug") aSlug: String,
        @Path("pk") aAdvertId: Int,
        @Body aTariff: OrderTariff
    ): Single<OrderTariffResponse>

    /**
     * cancelPayment and transactionReject both POST to the same reject path: one as a Call with a
     * raw body, the other as a Single<Unit>.
     */
    @POST("transactions/reject/{pk}/")
    fun cancelPayment(
        @Path("pk") aPaymentId: Long
    ): Call<ResponseBody>

    @POST("transactions/reject/{id}/")
    fun transactionReject(@Path("id") id: Long): Single<Unit>

    @POST("tariff/{slug}/{advert}/")
    fun createQPayPendingTransaction(
        @Path("slug") slug: String,
        @Path("advert") advertId: Int,
        @Body body: QPayPendingTransactionRequest
    ): Single<String>

    @GET("advert-discounts/{advert_id}/")
    fun getDiscount(@Path("advert_id") advertId: Int): Single<List<String>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * part of the base URL.
     */
    @GET("/api/v2/apps/adverts/success/{advertId}/")
    fun getAdvertSuccessPlacement(
        @Path("advertId") advertId: Int
    ): Single<AdvertSuccessPlacementResponse>

    @POST("phone/amount/")
    fun topUpAmount(@Body body: TopUpAmountRequest): Single<TopUpAmountResponse>

    @POST("phone/verify/")
    fun topUpVerifyCode(@Body body: TopUpVerifyCodeRequest): Single<BaseServerModel>

}
