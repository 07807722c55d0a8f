/*
 * Presenter for a payment or top-up screen: it shows the payment types offered by the server
 * settings, binds amounts for the chosen type, and runs that type's purchase, verification or
 * polling flow. constructPaymentType feeds onPaymentTypeChanged, which picks one bind routine per
 * type; each bind routine either reuses cached items or loads them (server prices, or product ids
 * that the view turns into SkuDetails and hands back to constructSkuItems). tariff, slug and
 * advertId should be set by parseArgument before onViewCreated, and in-app amounts wait for
 * onPaymentHelperIsInitialized. The user's last picks (type, product, price) are kept so rebinding
 * re-selects them, and every outcome is logged with topUpAmount.
 */
package tj.somon.somontj.ui.payment.main

import android.os.Bundle

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.mikepenz.fastadapter.IItem

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.InjectViewState

import retrofit2.HttpException

import timber.log.Timber

import tj.somon.somontj.Application
import tj.somon.somontj.R
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.PaymentPrice
import tj.somon.somontj.model.data.server.response.CurrencyParams
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.request.PurchasePost
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.BasePaymentPresenter
import tj.somon.somontj.ui.payment.PaymentPriceItem
import tj.somon.somontj.ui.payment.PaymentTypeItem
import tj.somon.somontj.ui.payment.SkuItem
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData
import tj.somon.somontj.utils.AppSettings

/**
 * currencyInteractor is kept as a field for currency() lookups and also supplies its repository to
 * the base presenter; the remaining interactors, schedulers and eventTracker go to the base.
 */
@InjectViewState
class PaymentMainPresenter @Inject constructor(
        private val categoryInteractor: CategoryInteractor,
        private val advertInteractor: AdvertInteractor,
        private val settingsInteractor: SettingsInteractor,
        paymentInteractor: PaymentInteractor,
        profileInteractor: ProfileInteractor,
        private val currencyInteractor: CurrencyInteractor,
        schedulers: SchedulersProvider,
        eventTracker: EventTracker
) : BasePaymentPresenter<PaymentMainView>(
    profileInteractor,
    currencyInteractor.currencyRepository,
    paymentInteractor,
    schedulers,
    eventTracker
) {

    /**
     * Written by loadAdvert and initialize; nothing in this class reads it.
     */
    private var advert: AdItem? = null
    /**
     * Rate entry with code GOOGLE_IAP, taken from the currency list in loadSku and attached to
     * each in-app SkuItem; stays null if that code is absent or loadSku has not succeeded yet.
     */
    private var currencyParam: CurrencyParams? = null
    /**
     * In-flight loadSku chain, disposed when the terminal or server-price types are bound so a
     * late result can't reach the view.
     */
    private var skuDisposable: Disposable? = null
    /**
     * Last server-price or price-list load; each bind routine disposes it first, so only the
     * newest type's load can bind items.
     */
    private var pricePaymentDisposable: Disposable? = null
    /**
     * Stays NONE until the first payment-type list (or the in-app fallback) picks one;
     * parsePaymentTypes and the fallback only overwrite it while it is still NONE.
     */
    private var selectedType = RemotePaymentType.NONE
    /**
     * Product ids from paymentInteractor.sku(); empty until loadSku succeeds, and requestSku
     * re-sends whatever is held.
     */
    private var sku: List<String> = ArrayList()
    /**
     * Rebuilt on every bindQPayPrices call, unlike the per-type caches below, which are filled
     * once and reused.
     */
    private val skuQpayItems: MutableList<SkuItem> = ArrayList()
    private val skuVivaItems: MutableList<SkuItem> = ArrayList()
    private val skuJccItems: MutableList<SkuItem> = ArrayList()
    /**
     * In-app items built by constructSkuItems; when non-empty, bindMarketPrices binds them
     * directly instead of calling loadSku again.
     */
    private val skuItems: MutableList<SkuItem> = ArrayList()
    /**
     * loadSku does nothing until this is true; onPaymentHelperIsInitialized sets it and retries
     * the in-app binding.
     */
    private var isPaymentHelperInitialized: Boolean = false
    /**
     * Last product, type and price the user clicked; the isSelectable* helpers use them so a
     * rebuilt list highlights the same entry instead of the first.
     */
    private var skuDetails: SkuDetails? = null
    private var paymentTypeItem: PaymentTypeItem? = null
    private var serverPrice: PaymentPrice? = null
    private var profile: Profile? = null
    /**
     * Amount label reported with TopUpSuccess and TopUpError events; each click handler overwrites
     * it before starting its flow.
     */
    private var topUpAmount: String = ""

    /**
     * The profile is fetched only for a logged-in user, so otherwise profile stays null: events
     * then carry id -1 and onInAppTypeClicked never starts a purchase.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (AppSettings.isLogged()) profileInteractor.loadProfile()
                .observeOn(schedulers.ui())
                .subscribeBy(onError = { Timber.e(it) }) { profile = it }
                .connect()
    }

    /**
     * First step of the in-app path: currency list, then product ids, then view.requestSku. The
     * progress spinner is left on after success and hidden later by constructSkuItems; on error it
     * is hidden here.
     */
    private fun loadSku() {
        Timber.d("Purchase start loadSku $isPaymentHelperInitialized")
        // Billing isn't ready yet; onPaymentHelperIsInitialized calls bindMarketPrices again,
        // which comes back here if there are still no items.
        if (!isPaymentHelperInitialized) return
        currencyInteractor.currency()
            .doOnSuccess { list -> list.firstOrNull { "GOOGLE_IAP" == it.code }?.let { currencyParam = CurrencyParams(id = it.currencyId, exchange = it.exchange, code = it.code) } }
            .observeOn(schedulers.io())
            .flatMap { paymentInteractor.sku() }
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess =
                    {
                        sku = it
                        viewState.requestSku(sku)
                    },
                onError =
                    {
                        ErrorHandling.handleWarningException(it)
                        viewState.showError(R.string.connection_error)
                        viewState.showProgress(false)
                    }
            )
            .also { skuDisposable = it }
            .connect()
    }

    /**
     * Verifies a Billing purchase with the server, sending all its product ids joined into one
     * string and its token. With isConsumePreviousPurchase the view is only told to consume it;
     * otherwise success is logged and the screen closes.
     */
    fun consumePurchase(
        purchase: Purchase,
        isConsumePreviousPurchase: Boolean = false
    ) {
        paymentInteractor.verifyPurchase(
            PurchasePost(
                purchase.skus.joinToString(),
                purchase.purchaseToken
            )
        )
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribeOn(schedulers.ui())
            .subscribeBy(
                onError =
                    {
                        viewState.showProgress(false)
                        ErrorHandling.handleHttpError(it)
                        eventTracker.logEvent(Event.TopupFail)
                        if (it is HttpException && it.code() == 400) {
                            // An HTTP 400 reply gets its own view callback
                            // (tryToConsumePurchaseError); every other failure, HTTP or not, goes
                            // to showPurchaseError.
                            viewState.tryToConsumePurchaseError(purchase)
                        } else {
                            viewState.showPurchaseError(purchase)
                        }
                    },
                onSuccess =
                    {
                        if (isConsumePreviousPurchase) {
                            // Progress is not hidden on this branch; the view's consume step
                            // carries on from here.
                            viewState.consumePreviousPurchase(purchase)
                        } else {
                            eventTracker.logEvent(Event.TopUpSuccess(profile?.id ?: -1, topUpAmount))
                            viewState.showProgress(false)
                            viewState.closeScreen()
                        }
                    }
            )
            .connect()
    }

    /**
     * Re-sends the cached ids; before loadSku has succeeded this is an empty list.
     */
    fun requestSku() {
        viewState.requestSku(sku)
    }

    /**
     * Receives the SkuDetails the view fetched for the ids from requestSku. It sorts them by price
     * in micros, ascending, and appends an item for each to skuItems; items are disabled while the
     * loaded profile is banned. A null list adds nothing but still hides progress.
     */
    fun constructSkuItems(skuDetailsList: List<SkuDetails>?) {
        Timber.d("construct Sku Items with size = ${skuDetailsList?.size}")
        Single.fromCallable {
            skuDetailsList?.sortedBy { it.priceAmountMicros }
                ?.forEachIndexed { index, detail ->
                    val isBan = profile?.isBanned ?: false
                    // With no earlier product pick, index 0 (the cheapest after sorting) is
                    // selected; otherwise the item whose sku matches the last clicked SkuDetails
                    // is.
                    skuItems.add(
                        SkuItem()
                            .withSetSelected(isSelectableSku(index, detail))
                            .withSkuDetail(detail)
                            .withCurrencyParam(currencyParam)
                            .withEnabled(!isBan)
                    )
                }
        }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribe {
                // Items are still cached when the user has moved to another type, so a later
                // switch back to IN_APP binds them without reloading.
                if (selectedType == RemotePaymentType.IN_APP) viewState.bindSkuItems(skuItems)
                viewState.showProgress(false)
            }
            .connect()
    }

    /**
     * Builds the type list from API settings. The Android-specific option list wins when present;
     * the general list is used only when that one is null, and the fallback only when both are
     * null. It then binds the list and re-runs onPaymentTypeChanged for the current type.
     */
    fun constructPaymentType() {
        settingsInteractor.apiSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty (but non-null) option list yields no type items; parsePaymentTypes
                    // expects a non-empty list while selectedType is NONE, since it reads
                    // payments[0].
                    val paymentType = mutableListOf<PaymentTypeItem>()
                    it.paymentOptionsAndroid?.toMutableList()?.let { options ->
                        parsePaymentTypes(options, paymentType)
                    } ?: it.paymentOptions?.toMutableList()?.let { options ->
                        parsePaymentTypes(options, paymentType)
                    } ?: run {
                        // No payment options from the server: fall back to in-app purchase
                        if (selectedType == RemotePaymentType.NONE) {
                            selectedType = RemotePaymentType.findOf(RemotePaymentType.IN_APP.remotePaymentType)
                        }
                        paymentType.add(
                            PaymentTypeItem()
                                .withPaymentType(RemotePaymentType.IN_APP)
                                .withSetSelected(true)
                        )
                    }
                    // Binding and the type change happen on the main thread, because observeOn was
                    // set to the Android main scheduler above.
                    viewState.bindPaymentTypes(paymentType)
                    onPaymentTypeChanged(selectedType)
                },
                { Timber.e(it) }
            )
            .connect()
    }

    /**
     * Converts server option strings through RemotePaymentType.findOf and adds an item only for
     * results that are not NONE. The first string decides selectedType when nothing is chosen yet,
     * even if that string maps to NONE.
     */
    private fun parsePaymentTypes(
        payments: MutableList<String>,
        types: MutableList<PaymentTypeItem>
    ) {
        if (selectedType == RemotePaymentType.NONE) selectedType = RemotePaymentType.findOf(payments[0])
        payments.forEachIndexed { index, paymentType ->
            val pt = RemotePaymentType.findOf(paymentType)
            if (pt.isNotNone) types.add(
                PaymentTypeItem().withPaymentType(pt)
                    .withSetSelected(isSelectableType(index, pt))
            )
        }
    }

    /**
     * A previously clicked type item wins; with none, the first position is selected. If the
     * earlier type is not in the new list, no item is selected.
     */
    private fun isSelectableType(index: Int, type: RemotePaymentType): Boolean {
        return paymentTypeItem?.let { return@let (it.type == type) } ?: (index == 0)
    }

    private fun isSelectableSku(index: Int, detail: SkuDetails): Boolean {
        return skuDetails?.sku?.let { return@let (it == detail.sku) } ?: (index == 0)
    }

    /**
     * Matches on sum: with serverPrice.sum 10 and prices [5, 10], only the second is selected;
     * with serverPrice null, only the first.
     */
    private fun isSelectablePrice(index: Int, price: PaymentPrice): Boolean {
        return serverPrice?.sum?.let { return@let (it == price.sum) } ?: (index == 0)
    }

    /**
     * Remembers the clicked type so a rebuilt type list keeps it selected.
     */
    fun onTerminalClicked(paymentTypeItem: PaymentTypeItem) {
        // This fixed value, not a user amount, is what later success or error events report for
        // the terminal flow.
        topUpAmount = "-2"
        this.paymentTypeItem = paymentTypeItem
        viewState.navigateTerminal()

    }

    /**
     * With a tariff, the tariff's toPay is used after truncation (12.7 becomes 12.0), together
     * with slug, advertId and the tariff id and price. Without one, amount must parse as a whole
     * number: "5.5" or "" makes toInt throw.
     */
    fun onQPayClicked(amount: String) {
        topUpAmount = amount
        tariff?.let {
            viewState.navigateQPay(
                QPayPendingTransactionData(
                    it.toPay.toInt().toDouble(),
                    true,
                    slug,
                    advertId,
                    it.id,
                    it.priceBigDecimal.toInt()
                )
            )
        } ?: viewState.navigateQPay(
            QPayPendingTransactionData(
                amount.toInt().toDouble()
            )
        )
    }

    /**
     * The tariff's toPay takes precedence; amount is parsed only when tariff is null, so a
     * non-numeric amount throws only in that case. A success flag decides between the redirect
     * (url plus transaction id) and an error dialog.
     */
    fun onVivaClickedCreatePurchase(amount: String) {
        topUpAmount = amount
        paymentInteractor.createVivaPurchase(tariff?.toPay ?: amount.toDouble())
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doFinally {
                viewState.showProgress(false)
            }
            .subscribeBy(
                onSuccess =
                    {
                        if (it.success) {
                            viewState.redirectToCheckVivaPurchase(it.redirectUrl, it.transactionId)
                        } else {
                            viewState.showCreateVivaPurchaseError()
                        }
                    },
                onError =
                    {
                        Timber.e(it)
                        handleError(it)
                    }
            )
            .connect()
    }

    /**
     * Single server check of a redirected purchase. No doFinally here: on success the spinner
     * stays up while purchaseSuccessful closes the screen, and both failure branches hide it
     * themselves.
     */
    fun onVivaCheckPurchase(transactionId: Int) {
        paymentInteractor.checkVivaPurchase(transactionId)
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .subscribeBy(
                onSuccess =
                    {
                        if (it) {
                            purchaseSuccessful()
                        } else {
                            purchaseError()
                            viewState.showProgress(false)
                            viewState.showJccVivaPurchaseError(PurchaseVivaJccType.VIVA)
                        }
                    },
                onError =
                    {
                        viewState.showProgress(false)
                        purchaseError()
                        Timber.e(it)
                        handleError(it)
                    }
            )
            .connect()
    }

    /**
     * An empty amount becomes 1.0 ("25" becomes 25.0); a non-empty non-numeric one throws. As with
     * the redirect flow above, a tariff's toPay still overrides it.
     */
    fun onJccClicked(amount: String) {
        topUpAmount = amount
        val amountTemp = amount.length.takeIf { it > 0 }?.run { amount.toDouble() } ?: 1.0
        paymentInteractor.createJccPurchase(tariff?.toPay ?: amountTemp)
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doFinally {
                viewState.showProgress(false)
            }
            .subscribeBy(
                onSuccess = { viewState.navigateJcc(it) },
                onError =
                    {
                        Timber.e(it)
                        handleError(it)
                    }
            )
            .connect()
    }

    /**
     * Unlike onVivaCheckPurchase, progress is hidden in doFinally for every outcome, and failure
     * shows the same error view with the JCC variant.
     */
    fun onJccPurchaseCheck() {
        paymentInteractor.checkJccPurchase()
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doFinally {
                viewState.showProgress(false)
            }
            .subscribeBy(
                onSuccess =
                    {
                        if (it) {
                            purchaseSuccessful()
                        } else {
                            purchaseError()
                            viewState.showJccVivaPurchaseError(PurchaseVivaJccType.JCC)
                        }
                    },
                onError =
                    {
                        purchaseError()
                        Timber.e(it)
                        handleError(it)
                    }
            )
            .connect()
    }

    /**
     * Polls the purchase status: each round waits 3 s (errors are delayed too), repeat() re-runs
     * it, and retryUntil re-subscribes after an error until 30 s from startTime. takeUntil ends
     * the stream after the first true or the first result past 30 s, so at most about ten rounds.
     */
    fun checkVivaPurchaseRepeat(transactionId: Int) {
        val startTime = Date().time
        paymentInteractor.checkVivaPurchaseRepeat(transactionId)
            .delay(3L, TimeUnit.SECONDS, true)
            .repeat()
            .retryUntil { Date().time > startTime + 30 * 1000 }
            .takeUntil { it || Date().time > startTime + 30 * 1000 }
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doFinally {
                // Runs once the polling ends, on completion, error or disposal, so one final
                // single check always follows the loop.
                onVivaCheckPurchase(transactionId)
            }
            .subscribeBy(
                onNext = {
                    if (it) {
                        purchaseSuccessful()
                    } else {
                        purchaseError()
                    }
                },
                onError = {
                    viewState.showProgress(false)
                    purchaseError()
                    Timber.e(it)
                    handleError(it)
                }
            )
            .connect()
    }

    /**
     * Same 3 s / 30 s polling loop as checkVivaPurchaseRepeat, followed by one onJccPurchaseCheck.
     * Its onError leaves progress to that final check, which hides it in doFinally.
     */
    fun checkJccPurchaseRepeat() {
        val startTime = Date().time
        paymentInteractor.checkJccPurchaseRepeat()
            .delay(3L, TimeUnit.SECONDS, true)
            .repeat()
            .retryUntil { Date().time > startTime + 30 * 1000 }
            .takeUntil { it || Date().time > startTime + 30 * 1000 }
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doFinally {
                onJccPurchaseCheck()
            }
            .subscribeBy(
                onNext = {
                    if (it) {
                        purchaseSuccessful()
                    } else {
                        purchaseError()
                    }
                },
                onError = {
                    purchaseError()
                    Timber.e(it)
                    handleError(it)
                }
            )
            .connect()
    }

    /**
     * Phone-payment path. The clicked price is stored, but when a tariff exists it is replaced by
     * a price built from the tariff's toPay and toPayStr; topUpAmount keeps the clicked label.
     * With neither a price nor a tariff, nothing navigates.
     */
    fun onMegafonTypeClicked(price: PaymentPrice?, paymentTypeItem: PaymentTypeItem) {
        topUpAmount = price?.sumLabel ?: ""
        this.serverPrice = price
        this.paymentTypeItem = paymentTypeItem
        if (isHaveTopUpAmount()) tariff?.let { tariff ->
            this.serverPrice = PaymentPrice().apply { sum = tariff.toPay; sumLabel = tariff.toPayStr }
        }
        this.serverPrice?.let { price ->
            val info = if (price.exchangeLabel.isNullOrEmpty()) {
                ""
            } else {
                "(${price.exchangeLabel})"
            }
            // The shown price joins the label and the bracketed exchange label: sumLabel "10" with
            // exchangeLabel "A" gives "10(A)"; an empty or null exchange label adds nothing.
            viewState.navigateMegafon(
                PaymentPhoneData(
                    advertId = advertId,
                    price = price.sumLabel + info,
                    priceAmount = price.sum,
                    slug = slug,
                    tariff = tariff
                )
            )
        }
    }

    /**
     * Stores the picks for later re-selection even when skuDetails is null. The purchase starts
     * only when both skuDetails and the profile are present, and it is posted to the UI scheduler
     * first.
     */
    fun onInAppTypeClicked(skuDetails: SkuDetails?, paymentTypeItem: PaymentTypeItem) {
        topUpAmount = skuDetails?.price ?: ""
        Timber.d("Purchase onInAppTypeClicked with sku $skuDetails")
        eventTracker.logEvent(Event.TopupRequest)
        this.paymentTypeItem = paymentTypeItem
        this.skuDetails = skuDetails
        skuDetails?.let { details ->
            Single.just(details)
                .observeOn(schedulers.ui())
                .subscribe { _ -> profile?.let { viewState.purchaseProduct(details, it) } }
        }
    }

    /**
     * Single dispatch point for type changes: the old prices are cleared first, so each bind
     * routine starts from an empty list. Types with no branch only log.
     */
    fun onPaymentTypeChanged(type: RemotePaymentType) {
        selectedType = type
        viewState.clearPrices()
        when (type) {
            RemotePaymentType.JCC -> bindVivaJccPrices(skuJccItems)
            RemotePaymentType.VIVA -> bindVivaJccPrices(skuVivaItems)
            RemotePaymentType.Q_PAY -> bindQPayPrices()
            RemotePaymentType.IN_APP -> bindMarketPrices()
            RemotePaymentType.MEGAFON -> bindServerPrices()
            RemotePaymentType.TERMINAL -> bindTerminal()
            else -> Timber.d("$type is ignored")
        }
    }

    /**
     * Terminal needs no amounts, so both pending loads are cancelled and the sum label is hidden.
     */
    private fun bindTerminal() {
        skuDisposable?.dispose()
        pricePaymentDisposable?.dispose()
        viewState.showSumLabel(false)
        viewState.showProgress(false)
    }

    /**
     * With a tariff the amount is fixed, so no list is loaded and the sum label is hidden;
     * otherwise prices are fetched and mapped with the last selected price restored.
     */
    private fun bindServerPrices() {
        skuDisposable?.dispose()
        pricePaymentDisposable?.dispose()
        viewState.showSumLabel(!isHaveTopUpAmount())
        if (isHaveTopUpAmount()) viewState.clearPrices() else loadServerPrices(::mapServerPrices)
    }

    /**
     * A tariff passed in by parseArgument means the amount is fixed and no choosable amount list
     * is shown.
     */
    private fun isHaveTopUpAmount(): Boolean = tariff != null

    private fun mapServerPrices(input: List<PaymentPrice>) {
        val items = mutableListOf<PaymentPriceItem>()
        input.forEachIndexed { index, price ->
            items.add(
                PaymentPriceItem(price).withSetSelected(isSelectablePrice(index, price))
            )
        }
        viewState.bindServerPrices(items)
    }

    /**
     * The server-price load used by both the phone and card types; the caller's bind decides how
     * results become items. The disposable is stored so the next type change can cancel it.
     */
    private fun loadServerPrices(bind: (List<PaymentPrice>) -> Unit) {
        pricePaymentDisposable = paymentInteractor.paymentServerPrices()
            .doOnSubscribe {
                viewState.showProgress(true)
            }
            .doFinally {
                viewState.showProgress(false)
            }
            .subscribeBy(
                onSuccess = bind,
                onError = {
                    Timber.e(it)
                    handleError(it)
                }
            )
            .also {
                it.connect()
            }
    }

    /**
     * Price texts and values come from two string arrays paired by index, so the value array must
     * be at least as long as the text array. The first entry is always selected.
     */
    private fun bindQPayPrices() {
        viewState.showProgress(false)
        Timber.d("Purchase bindQPayPrices")
        pricePaymentDisposable?.dispose()
        if (tariff != null) {
            viewState.showSumLabel(false)
            return
        } else {
            viewState.showSumLabel(true)
        }
        skuQpayItems.clear()
        // Texts and values are read from the application's resources, not from the server.
        val text = Application.instance.resources.getStringArray(R.array.qpay_prices_text)
        val value = Application.instance.resources.getStringArray(R.array.qpay_prices_value)
        text.forEachIndexed { index, s ->
            skuQpayItems.add(
                SkuItem()
                    .withSetSelected(isSelectableSku(index))
                    .withAmountText(s)
                    .withAmountValue(value[index])
            )
        }
        viewState.bindSkuItems(skuQpayItems)
    }

    private fun isSelectableSku(index: Int): Boolean {
        return index == 0
    }

    /**
     * The passed list is a per-type cache: when it is empty, server prices are loaded once and
     * appended, with sumLabel (or "" when null) as text and sum as value; later calls bind the
     * cached list directly.
     */
    private fun bindVivaJccPrices(items: MutableList<SkuItem>) {
        viewState.showProgress(false)
        Timber.d("Purchase bindVivaPrices")
        pricePaymentDisposable?.dispose()
        if (tariff != null) {
            viewState.showSumLabel(false)
            return
        } else {
            viewState.showSumLabel(true)
        }
        if (items.isEmpty()) {
            loadServerPrices {
                it.forEachIndexed { index, paymentPrice ->
                    items.add(
                        SkuItem()
                            .withSetSelected(isSelectableSku(index))
                            .withAmountText(paymentPrice.sumLabel?.run { this } ?: "")
                            .withAmountValue(paymentPrice.sum.toString())
                    )
                }
                viewState.bindSkuItems(items)
            }
        } else {
            viewState.bindSkuItems(items)
        }
    }

    /**
     * Reuses skuItems when constructSkuItems has filled them; otherwise it starts the in-app
     * chain, which does nothing until Billing reports ready.
     */
    private fun bindMarketPrices() {
        Timber.d("Purchase bindMarketPrices")
        pricePaymentDisposable?.dispose()
        viewState.showSumLabel(true)
        if (skuItems.isNotEmpty()) {
            viewState.bindSkuItems(skuItems)
            viewState.showProgress(false)
        } else {
            loadSku()
        }
    }

    /**
     * Binds prices for the current type (still NONE at first, so only logged) and shows the advert
     * payment block only when an advert id was passed; -1 means none.
     */
    fun onViewCreated() {
        onPaymentTypeChanged(selectedType)
        if (advertId == -1) {
            viewState.showPaymentBlock(false)
        } else {
            loadAdvert()
        }
    }

    /**
     * Loads the advert, then fetches its category breadcrumbs and the profile in parallel. The
     * wallet block and breadcrumbs are shown only when a tariff exists. Errors are only logged.
     */
    private fun loadAdvert() {
        viewState.showAdvertProgress(true)
        advertInteractor.getAdItem(advertId)
            .doOnSuccess { advert = it }
            .flatMapSingle {
                val breadcrumbs = getBreadcrumbsSingle(it)

                return@flatMapSingle Single.zip(
                    breadcrumbs,
                    profileInteractor.loadProfile(),
                    BiFunction { b: String, p: Profile -> b to p }
                )
            }
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribeOn(schedulers.ui())
            .observeOn(schedulers.ui())
            .doFinally {
                // The spinner stays visible only for the in-app type, whose price chain turns it
                // off when it finishes.
                viewState.showProgress(selectedType == RemotePaymentType.IN_APP)
                viewState.showAdvertProgress(false)
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess =
                    { (breadcrumbs, profile) ->
                        tariff?.let {
                            this.profile = profile
                            viewState.showPaymentBlock(true)
                            viewState.bindBreadcrumbs(breadcrumbs)
                            viewState.bindWalletBlock(slug, it, this.profile?.balance)
                        }
                    }
            )
            .connect()
    }

    /**
     * Joins the parent category names in the order getParents returns them: [A, B, C] gives "A ‣ B
     * ‣ C" with no trailing separator; an empty list gives "".
     */
    private fun getBreadcrumbsSingle(advert: AdItem): Single<String> =
            categoryInteractor.getParents(advert.category)
                    .map { categories ->
                        val breadcrumbs = StringBuilder()
                        categories.forEachIndexed { index, category ->
                            val name = category.name
                            val separator = if (index == categories.size - 1) "" else " ‣ "
                            breadcrumbs.append(name).append(separator)
                        }
                        breadcrumbs.toString()
                    }

    /**
     * Shared success end for the redirect and polling flows; the event carries the profile id, or
     * -1 when no profile is loaded.
     */
    fun purchaseSuccessful() {
        eventTracker.logEvent(Event.TopUpSuccess(profile?.id ?: -1, topUpAmount))
        viewState.closeScreen()
    }

    fun purchaseError() {
        eventTracker.logEvent(Event.TopUpError(profile?.id ?: -1, topUpAmount))
    }

    /**
     * Needs both tariff and slug, or it returns without doing anything. It reloads the profile and
     * the tariff together, then re-binds the wallet block with the fresh balance.
     */
    fun reloadPayment() {
        val tariff = tariff ?: return
        val slug = slug ?: return

        Single.zip(
            profileInteractor.loadProfile(),
            getTariffSingle(slug, tariff),
            BiFunction { p: Profile, t: TariffEntity -> p to t }
        )
            .doOnSubscribe { viewState.showProgress(true) }
            .observeOn(schedulers.ui())
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(onError = { Timber.e(it) }) { (profile, tariff) ->
                viewState.bindWalletBlock(slug, tariff, profile.balance)
            }
            .connect()
    }

    /**
     * Finds the current tariff by id in the list fetched for this slug and advert; if no id
     * matches, the current tariff is kept. The result is written back to this.tariff as a side
     * effect.
     */
    private fun getTariffSingle(slug: String, tariff: TariffEntity): Single<TariffEntity> {
        return paymentInteractor.getTariffs(slug, advertId)
            .flattenAsObservable { it }
            .filter { it.id == tariff.id }
            .first(tariff)
            .doOnSuccess { this.tariff = it }
    }

    fun activatePromoClicked() {

    }

    fun parseArgument(bundle: Bundle){
        // Missing extras leave tariff and slug null and advertId -1; a price (a String) under the key is no tariff.
        tariff = bundle.getSerializable("com.syverix.bazaraki.EXTRA_TARIFF") as? TariffEntity
        slug = bundle.getString("com.syverix.bazaraki.SLUG", null)
        advertId = bundle.getInt("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1)
    }

    /**
     * Fills advert for an advert id without touching the view; errors are only logged.
     */
    fun initialize() {
        if (advertId != -1) {
            advertInteractor.getAdItem(advertId)
                .subscribeBy(onError = { Timber.e(it) }) {
                    advert = it
                }
                .connect()
        }
    }

    /**
     * Billing readiness signal. Rebinding matters only when IN_APP is already selected, because
     * loadSku returned early before this.
     */
    fun onPaymentHelperIsInitialized() {
        isPaymentHelperInitialized = true
        if (selectedType == RemotePaymentType.IN_APP) bindMarketPrices()
    }
}
