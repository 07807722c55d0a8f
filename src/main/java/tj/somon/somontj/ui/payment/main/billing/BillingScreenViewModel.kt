/*
 * Runs an in-app top-up screen. It loads a profile, an in-app currency and a list of SKU strings
 * through Rx chains that store their results in private fields, and it sends UI state and one-shot
 * effects to the view through sendStateToUi. The view replies with events (products loaded,
 * product clicked, purchase results) that processUIEvent routes. Products are only shown once the
 * currency is known, a purchase only starts once the profile is loaded, and the price recorded on
 * a click is what later success and failure analytics report. A purchase is verified by the
 * backend before the view is told to consume it.
 */
package tj.somon.somontj.ui.payment.main.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.aldenex.base.BaseViewModel
import com.aldenex.base.SimpleViewModelFactory
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import timber.log.Timber
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.main.RemotePaymentType
import tj.somon.somontj.ui.payment.main.billing.util.BillingProduct

class BillingScreenViewModel(
    private val paymentInteractor: PaymentInteractor,
    private val currencyRepository: CurrencyRepository,
    private val profileInteractor: ProfileInteractor,
    private val schedulers: SchedulersProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<BillingScreenEvent, BillingScreenState>() {

    override fun getDefaultScreenState(): BillingScreenState = BillingScreenState.UiState()

    /**
     * Set by loadSku and sent again on RequestSku, so the view can query product details again
     * without another network call.
     */
    private var stockKeepingUnits: List<String> = emptyList()

    /**
     * Needed before a purchase can start; analytics fall back to user id -1 while it is null.
     */
    private var profile: Profile? = null
    private var currency: SimpleCurrencyParams? = null
    /**
     * These three top-up fields are written by onInAppTypeClicked and read by the success and
     * failure handlers, so they describe the most recently clicked product.
     */
    private var topUpAmount: String = ""
    private var topUpValueMicros: Long = 0
    private var topUpCurrency = ""
    private var isBillingInitialized = false

    /**
     * Last state sent to the view; every change copies it, so fields that are not named keep their
     * previous values.
     */
    private var uiState: BillingScreenState.UiState = BillingScreenState.UiState()

    /**
     * BillingError carries no throwable, so handleError gets null. OnInAppTypeClicked acts on
     * whichever product was last chosen through SelectProduct.
     */
    override fun processUIEvent(event: BillingScreenEvent) {
        when(event) {
            BillingScreenEvent.OnRetryClickAction -> retry()
            BillingScreenEvent.BillingInitialized -> handleBillingInitialization()
            BillingScreenEvent.BillingError -> handleError(null)
            BillingScreenEvent.OnInAppTypeClicked -> onInAppTypeClicked(uiState.selectedProduct?.product)
            BillingScreenEvent.PurchaseFailure -> handlePurchaseFailure()
            is BillingScreenEvent.PurchaseSuccessful -> handlePurchaseSuccess(event.isPreviousPurchase)
            is BillingScreenEvent.ConsumePurchase -> consumePurchase(event.purchase, event.isConsumePreviousPurchase)
            is BillingScreenEvent.ProductsLoaded -> updateBillingProducts(event.products)
            is BillingScreenEvent.RequestSku -> sendStateToUi(BillingScreenState.Effect.RequestSku(stockKeepingUnits))
            is BillingScreenEvent.SelectProduct -> updateUiState(uiState.copy(selectedProduct = event.product))
        }
    }

    /**
     * The state is stored before it is sent, so the next copy() builds on this state rather than
     * an older one.
     */
    fun updateUiState(newState: BillingScreenState.UiState) {
        uiState = newState
        sendStateToUi(newState)
    }

    /**
     * Reloads all three sources; each one sets isRefreshing and clears isError when subscribed.
     */
    private fun retry() {
        loadProfile()
        loadCurrency()
        loadSku()
    }

    /**
     * Keeps the first currency flagged isGoogleIAP. If none is flagged, currency becomes null and
     * updateBillingProducts ignores every product list. Success does not clear isRefreshing; only
     * updateBillingProducts does that.
     */
    fun loadCurrency() {
        currencyRepository.currencies()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { updateUiState(uiState.copy(isRefreshing = true, isError = false)) }
            .subscribeBy(
                onError = {
                    ErrorHandling.handleWarningException(it)
                    handleError(it)
                },
                onSuccess = {
                    currency = it.firstOrNull(SimpleCurrencyParams::isGoogleIAP)
                },
            )
            .connect()
    }

    /**
     * On success the list is stored and sent as a RequestSku effect. The view is expected to
     * answer with ProductsLoaded, which feeds updateBillingProducts.
     */
    fun loadSku() {
        paymentInteractor.sku()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { updateUiState(uiState.copy(isRefreshing = true, isError = false)) }
            .subscribeBy(
                onError = {
                    ErrorHandling.handleWarningException(it)
                    handleError(it)
                },
                onSuccess = {
                    stockKeepingUnits = it
                    sendStateToUi(BillingScreenState.Effect.RequestSku(skuItems = it))
                },
            )
            .connect()
    }

    /**
     * Errors are only logged and do not set isError, so a failed load keeps any earlier profile
     * and leaves purchases blocked if there was none.
     */
    fun loadProfile() {
        profileInteractor.loadProfile()
            .observeOn(schedulers.ui())
            .doOnSubscribe { updateUiState(uiState.copy(isRefreshing = true, isError = false)) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { profile = it },
            )
            .connect()
    }

    /**
     * Products are sorted by ascending price, so prices 5, 1 and 3 end up shown as 1, 3, 5.
     */
    fun updateBillingProducts(productDetailsList: List<ProductDetails>?) {
        Timber.d("construct Sku Items with size = ${productDetailsList?.size}")
        // Products are ignored until an in-app currency has been found; a null list also leaves
        // the state unchanged, so isRefreshing stays set.
        currency?.let { currencyParam ->
            val billingProducts = productDetailsList
                ?.map { inAppProductDetails ->
                    BillingProduct(inAppProductDetails, currencyParam)
                }
                ?.sortedBy { it.price }
                ?: return@let
            updateUiState(
                uiState.copy(
                    billingProducts = billingProducts,
                    isRefreshing = false,
                )
            )
        }
    }

    /**
     * Sets only isError and leaves isRefreshing as it was.
     */
    private fun handleError(throwable: Throwable?) {
        Timber.e(throwable)
        updateUiState(uiState.copy(isError = true))
    }

    /**
     * Sends three analytics events, each to its own analytics type. The value is converted from
     * micros, so 2_500_000 micros becomes 2.5 in topUpCurrency.
     */
    fun handlePurchaseSuccess(isPreviousPurchase: Boolean) {
        eventTracker.logEvent(
            event = Event.TopUpSuccess(
                userId = profile?.id ?: -1,
                topUpValue = topUpAmount
            ),
            type = AnalyticsType.DEFAULT,
        )

        eventTracker.logEvent(
            event = Event.BalanceTopupSuccess(
                value = topUpValueMicros / 1e6,
                currency = topUpCurrency,
                source = RemotePaymentType.IN_APP.remotePaymentType
            ),
            type = AnalyticsType.ANALYTICS4,
        )
        eventTracker.logEvent(
            event = Event.WalletConfirmPaymentSuccess(
                paymentPrice = topUpAmount,
                paymentMethod = RemotePaymentType.IN_APP.remotePaymentType,
            ),
            type = AnalyticsType.ANALYTICS2,
        )
        // A purchase restored from an earlier session leaves the screen open; only a new purchase
        // closes it.
        if (!isPreviousPurchase) {
            sendStateToUi(BillingScreenState.Effect.CloseScreen)
        }
    }

    /**
     * Logs the failure with the price from the last click and shows the error state.
     */
    fun handlePurchaseFailure() {
        eventTracker.logEvent(
            event = Event.TopUpError(
                userId = profile?.id ?: -1,
                topUpValue = topUpAmount
            ),
            type = AnalyticsType.DEFAULT,
        )
        updateUiState(uiState.copy(isError = true))
    }

    /**
     * A null product or one with no one-time offer records 0 micros and empty strings.
     */
    fun onInAppTypeClicked(productDetails: ProductDetails?) {
        topUpValueMicros = productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0
        topUpCurrency = productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode.orEmpty()
        topUpAmount = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        Timber.d("Purchase onInAppTypeClicked with sku $productDetails")
        // Both events are logged even when the checks below stop the purchase.
        eventTracker.logEvent(
            event = Event.TopupRequest,
            type = AnalyticsType.DEFAULT,
        )
        eventTracker.logEvent(
            event = Event.WalletConfirmPayment(
                paymentPrice = topUpAmount,
                paymentMethod = RemotePaymentType.IN_APP.remotePaymentType
            ),
            type = AnalyticsType.ANALYTICS3,
        )

        // Without both a product and a loaded profile, no PurchaseProduct effect is sent.
        if (productDetails == null || profile == null) return
        sendStateToUi(
            BillingScreenState.Effect.PurchaseProduct(productDetails, profile!!)
        )
    }

    fun consumePurchase(purchase: Purchase, isConsumePreviousPurchase: Boolean) {
        // The SKUs are joined with the default ", " separator into the single string PurchasePost
        // takes, together with the purchase token.
        val skus = purchase.skus.joinToString()
        val purchasePost = PurchasePost(skus, purchase.purchaseToken)
        // On an HTTP 400 the view gets TryToConsumePurchaseError for this purchase; any other
        // error only updates the error state.
        paymentInteractor.verifyPurchase(purchasePost)
            .subscribeOn(schedulers.ui())
            .subscribeBy(
                onError = { error ->
                    ErrorHandling.handleHttpError(error)
                    handleError(error)
                    eventTracker.logEvent(
                        event = Event.TopupFail,
                        type = AnalyticsType.DEFAULT,
                    )
                    if (error is HttpException && error.code() == 400)
                        sendStateToUi(
                            BillingScreenState.Effect.TryToConsumePurchaseError(purchase = purchase)
                        )
                    else handleError(null)
                },
                onSuccess = {
                    if (isConsumePreviousPurchase) {
                        // For an earlier purchase, the info effect is sent before the consume
                        // effect, so the view shows the notice first.
                        sendStateToUi(BillingScreenState.Effect.PreviousPurchaseInfo)
                        sendStateToUi(
                            BillingScreenState.Effect.ConsumePreviousPurchase(
                                purchase = purchase
                            )
                        )
                    } else {
                        // A new purchase is consumed straight away after the backend accepts it.
                        sendStateToUi(BillingScreenState.Effect.ConsumePurchase(purchase = purchase))
                    }
                }
            )
            .connect()
    }

    /**
     * Once the billing client is ready, the flag is set and all three sources are loaded through
     * retry.
     */
    fun handleBillingInitialization() {
        isBillingInitialized = true
        retry()
    }

    companion object

    interface Factory : SimpleViewModelFactory<BillingScreenViewModel>
}
