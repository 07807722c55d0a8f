/*
 * Drives a payment method list for topping up by a fixed amount. On creation it loads the profile,
 * a cached default currency and the remote payment types, then keeps one immutable UiState that
 * every change replaces and pushes to the screen. UI events select a type and submit it. Submit
 * maps the type's remote kind to a route: a navigation, a dialog, a Google Pay request, or a
 * server purchase whose redirect is opened or sent as an effect. Failures put an error type into
 * the state that carries what handleRetryClick needs to replay the step.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import android.util.Log
import com.google.android.gms.wallet.PaymentData
import com.syverix.bazaraki.R
import com.syverix.core.providers.SystemProvider
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.payments.repository.PaymentRepository
import tj.somon.somontj.domain.profile.ProfileRepository
import tj.somon.somontj.extension.getCachedCurrencies
import tj.somon.somontj.extension.safeConvertAmountToDouble
import tj.somon.somontj.model.HtmlForm
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData
import tj.somon.somontj.ui.payment.main.RemotePaymentType
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentsListState.UiState
import tj.somon.somontj.ui.payment.main.payment.util.DialogType
import tj.somon.somontj.ui.payment.main.payment.util.PaymentDialogState
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData

/**
 * Built through the assisted Factory, which supplies the advert id and the amount; every route
 * started from submit formats that same amount.
 */
class PaymentsListViewModel @AssistedInject constructor(
    private val currencyRepository: CurrencyRepository,
    private val profileRepository: ProfileRepository,
    private val paymentRepository: PaymentRepository,
    private val systemProvider: SystemProvider,
    private val schedulers: SchedulersProvider,
    private val resources: ResourcesProvider,
    private val eventTracker: EventTracker,
    @Assisted private val advertId: Int,
    @Assisted private val amount: Double,
) : BaseViewModel<PaymentsListEvent, PaymentsListState>() {
    /**
     * The screen's single state; change it only through updateUiState so each new copy reaches the
     * screen.
     */
    private var uiState = UiState()
    /**
     * Filled later by loadProfile; stays null if that load fails or has not finished, and
     * purchaseSuccessful then reports -1 as the profile id.
     */
    private var profile: Profile? = null
    /**
     * Set first from the cache in loadCurrency, then replaced by the default entry of the fetched
     * currencies; firstOrNull gives null when no entry is default.
     */
    private var currency: SimpleCurrencyParams? = null
    /**
     * Lets the purchase chains copy the current dialog with only a new loading flag, keeping the
     * rest of it.
     */
    val dialogState get() = uiState.dialog

    /**
     * Set on each submit that passes the guards; topUpBalance routes on it and
     * logConfirmPaymentSuccess reports it, with NONE while it is null.
     */
    private var currentPaymentType: PaymentType? = null
    /**
     * Amount reported by purchaseSuccessful; each route overwrites it, so it reflects the latest
     * attempt.
     */
    private var topUpAmount: String = ""

    /**
     * The two network loads only subscribe here and finish later, while loadCurrency fills
     * currency at once from the cache; loadPaymentTypes may replace that value when its response
     * arrives.
     */
    init {
        loadProfile()
        loadCurrency()
        loadPaymentTypes()
    }

    override fun getDefaultScreenState(): PaymentsListState = UiState()

    /**
     * Maps each screen event to one handler; results return only as new state, effects or
     * navigation.
     */
    override fun processUIEvent(event: PaymentsListEvent) {
        when (event) {
            is PaymentsListEvent.OnPaymentClickAction -> handlePaymentSelection(event.type)
            is PaymentsListEvent.OnSubmitButtonClick -> handleSubmitButtonClick()
            is PaymentsListEvent.OnRetryClickAction -> handleRetryClick(event.errorType)
            is PaymentsListEvent.VivaCheckPurchase -> vivaCheckPurchase(event.transactionId)
            is PaymentsListEvent.JccCheckPurchase -> jccCheckPurchase()
            is PaymentsListEvent.OnConfirmNewAmountDialog -> handleConfirmNewAmountDialog()
            is PaymentsListEvent.OnCancelNewAmountDialog -> handleCancelNewAmountDialog()
        }
    }

    /**
     * Replays the failed step from what the error carries. Viva and Jcc restart their purchase
     * with the saved amount, and WebPurchase restarts the web flow for the saved type and amount.
     * Any other type, such as PaymentList, reloads the list.
     */
    private fun handleRetryClick(errorType: PaymentErrorType) {
        when (errorType) {
            is PaymentErrorType.Viva -> handleViva(errorType.amount)
            is PaymentErrorType.Jcc -> handleJcc(errorType.amount)
            is PaymentErrorType.VivaOrJccRepeat -> {
                // An id means the failed check was Viva's, since vivaCheckPurchase stores its id
                // in the error and jccCheckPurchase stores none.
                val transactionId = errorType.transactionId
                if (transactionId != null) vivaCheckPurchase(transactionId)
                else jccCheckPurchase()
            }
            is PaymentErrorType.WebPurchase -> handleWebClick(errorType.type, errorType.selectedAmount)
            else -> loadPaymentTypes()
        }
    }

    /**
     * Callers build the next state from uiState.copy, so a stream callback always copies the
     * latest state.
     */
    private fun updateUiState(newState: UiState) {
        uiState = newState
        sendStateToUi(uiState)
    }

    private fun loadPaymentTypes() {
        // zipWith waits for both payment types and currencies, so one failing request fails the
        // whole load. The trailing subscribeOn(ui) runs the doOnSubscribe update on the UI
        // scheduler, while the earlier subscribeOn(io) moves both requests to io. Types flagged
        // isProfitable are dropped. An empty remainder shows the same PaymentList error as a
        // failed request, and retry answers either by loading again.
        paymentRepository.paymentTypes().zipWith(currencyRepository.currencies())
            .subscribeOn(schedulers.io())
            .doOnSubscribe { updateUiState(uiState.copy(isRefreshing = true, error = PaymentErrorType.None)) }
            .observeOn(schedulers.ui())
            .doFinally { updateUiState(uiState.copy(isRefreshing = false)) }
            .subscribeOn(schedulers.ui())
            .subscribeBy(
                onError = { handleError(error = PaymentErrorType.PaymentList) },
                onSuccess = { (paymentTypes, currencies) ->
                    currency = currencies.firstOrNull { it.isDefault }
                    val filteredPaymentTypes = paymentTypes.filter { !it.isProfitable }
                    if (filteredPaymentTypes.isNotEmpty()) {
                        updateUiState(uiState.copy(paymentTypes = filteredPaymentTypes))
                    } else {
                        handleError(error = PaymentErrorType.PaymentList)
                    }
                }
            )
            .connect()
    }

    /**
     * Reads currencies stored on the device through the application context, giving a default
     * currency before the network list arrives.
     */
    private fun loadCurrency() {
        val context = Application.instance.applicationContext
        currency = getCachedCurrencies(context).firstOrNull { it.isDefault }
    }

    private fun loadProfile() {
        // Errors are ignored, so profile simply stays null.
        profileRepository.profile()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { /*do nothing*/ },
                onSuccess = { profile = it }
            )
            .connect()
    }

    /**
     * Common failure exit: logs the throwable, shows the given error and stops the button loading.
     * The default None clears a shown error.
     */
    private fun handleError(throwable: Throwable? = null, error: PaymentErrorType = PaymentErrorType.None) {
        Timber.e(throwable)
        updateUiState(uiState.copy(error = error, isButtonLoading = false))
    }

    /**
     * Tapping the selected type again clears the selection: with type 3 selected, a tap on 3 sets
     * null and a tap on 5 sets 5.
     */
    private fun handlePaymentSelection(type: PaymentType) {
        updateUiState(
            uiState.copy(
                selectedPaymentTypeId = if (uiState.selectedPaymentTypeId == type.id) null else type.id
            )
        )
    }

    /**
     * Returns quietly without a selection. The confirm event is logged before the guard, so it is
     * recorded even when the tap is then ignored because a purchase is loading or the new amount
     * dialog is open.
     */
    private fun handleSubmitButtonClick() {
        val selectedPaymentType = uiState.paymentTypes.find { it.id == uiState.selectedPaymentTypeId } ?: return
        val paymentType = RemotePaymentType.findOf(selectedPaymentType.paymentType)
        eventTracker.logEvent(Event.WalletConfirmPayment(amount.toAmountString(), paymentType.remotePaymentType), AnalyticsType.ANALYTICS3)
        if (uiState.isButtonLoading || uiState.isNewAmountDialogVisible) {
            return
        }
        handlePaymentClick(selectedPaymentType)
    }

    /**
     * Turns button loading on first. The in-app and manual routes clear it at once, because they
     * only open a dialog or navigate. Other kinds leave it on for topUpBalance, whose branches
     * clear it or let a request chain clear it in doFinally.
     */
    private fun handlePaymentClick(paymentType: PaymentType) {
        currentPaymentType = paymentType
        val type = RemotePaymentType.findOf(paymentType.paymentType)
        updateUiState(uiState.copy(isButtonLoading = true))
        when (type) {
            RemotePaymentType.IN_APP -> {
                updateUiState(uiState.copy(isButtonLoading = false))
                openBillingScreen()
            }
            RemotePaymentType.MANUAL -> {
                updateUiState(uiState.copy(isButtonLoading = false))
                handleManualClick(paymentType.paymentUrl)
            }
            else -> topUpBalance(amount.toAmountString())
        }
    }

    private fun topUpBalance(amount: String) {
        // The stored type, or an empty string when none is stored, goes through findOf. Kinds
        // without a branch here clear loading and set the error to None.
        when (RemotePaymentType.findOf(currentPaymentType?.paymentType.orEmpty())) {
            RemotePaymentType.PHONE_BALANCE -> {
                updateUiState(uiState.copy(isButtonLoading = false))
                handlePhoneClick(amount)
            }

            // Web kinds keep the button loading; handleWebClick clears it for Google Pay, or
            // createWebPurchase clears it when its request ends.
            RemotePaymentType.WEB_VIEW,
            RemotePaymentType.WEB_BROWSER,
            RemotePaymentType.UNLIMIT_PAY,
            RemotePaymentType.SOCIAL_PAY,
            -> {
                currentPaymentType?.let { handleWebClick(it, amount) }
            }

            RemotePaymentType.Q_PAY -> {
                updateUiState(uiState.copy(isButtonLoading = false))
                handleQPay(amount)
            }

            RemotePaymentType.PROMO_CODE -> {
                updateUiState(uiState.copy(isButtonLoading = false))
                showPromoCodeDialog()
            }

            // Viva and JCC keep loading on until their request chains finish.
            RemotePaymentType.VIVA -> {
                handleViva(amount)
            }
            RemotePaymentType.JCC -> {
                handleJcc(amount)
            }
            else -> {
                updateUiState(uiState.copy(isButtonLoading = false))
                handleError(error = PaymentErrorType.None)
            }
        }
    }

    private fun showPromoCodeDialog() {
        updateUiState(uiState.copy(dialog = createPromoCodeDialog(), isVisibleDialog = true))
    }

    private fun createPromoCodeDialog(): PaymentDialogState = PaymentDialogState(
        type = DialogType.PROMO_CODE,
        title = resources.getString(R.string.refill_activate_promo),
    )

    /**
     * In-app billing first asks for confirmation through the new amount dialog. While it is
     * visible, submit taps are ignored, and only confirmation navigates to the billing screen.
     */
    private fun openBillingScreen() {
        updateUiState(uiState.copy(isNewAmountDialogVisible = true))
    }

    /**
     * Hides the dialog before navigating and logs success for the stored type.
     */
    private fun handleConfirmNewAmountDialog() {
        updateUiState(uiState.copy(isNewAmountDialogVisible = false))
        logConfirmPaymentSuccess()
        navigate(NavigationCommand.To(R.id.paymentBillingScreen))
    }

    private fun handleCancelNewAmountDialog() {
        updateUiState(uiState.copy(isNewAmountDialogVisible = false))
    }

    /**
     * Hands the amount to the phone payment screen both as text and as a parsed double, with no
     * tariff or slug.
     */
    private fun handlePhoneClick(amount: String) {
        topUpAmount = amount
        logConfirmPaymentSuccess()
        val data = PaymentPhoneData(
            advertId = advertId,
            price = amount,
            priceAmount = amount.safeConvertAmountToDouble(),
            tariff = null,
            slug = null,
        )
        navigate(NavigationCommand.To(R.id.paymentPhoneFragment, data.toBundle()))
    }

    /**
     * Opens the type's payment URL as an HTML instruction page, logging success before navigation.
     */
    private fun handleManualClick(paymentUrl: String) {
        topUpAmount = "-2"
        logConfirmPaymentSuccess()
        navigate(NavigationCommand.To(R.id.paymentInstructionFragment, HtmlForm(url = paymentUrl).toBundle()))
    }

    /**
     * UNLIMIT_PAY first needs a Google Pay token, so an effect requests Google Pay, and the token
     * reaches createWebPurchase through handleGooglePaySuccess. Other web kinds create the
     * purchase at once.
     */
    private fun handleWebClick(type: PaymentType, selectedAmount: String) {
        topUpAmount = selectedAmount
        val paymentType = RemotePaymentType.findOf(type.paymentType)
        if (paymentType == RemotePaymentType.UNLIMIT_PAY) {
            updateUiState(uiState.copy(isButtonLoading = false))
            sendStateToUi(PaymentsListState.Effect.RequestGooglePay(type, selectedAmount))
        } else {
            createWebPurchase(type, selectedAmount)
        }
    }

    /**
     * Sends the purchase to the type's payment URL, adding the Google Pay token when one is given.
     * Dialog and button loading are set on subscribe and cleared in doFinally on either outcome.
     * An unsuccessful response or a failed call shows a WebPurchase error carrying the type and
     * amount for retry.
     */
    private fun createWebPurchase(
        type: PaymentType,
        selectedAmount: String,
        encryptedData: String? = null,
    ) {
        paymentRepository.createWebPurchase(
            paymentUrl = type.paymentUrl,
            amount = selectedAmount.safeConvertAmountToDouble(),
            encruptedData = encryptedData,
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                updateUiState(uiState.copy(dialog = dialogState.copy(isLoading = true), isButtonLoading = true))
            }
            .doFinally {
                updateUiState(uiState.copy(dialog = dialogState.copy(isLoading = false), isButtonLoading = false))
            }
            .subscribeBy(
                onError = { handleError(error = PaymentErrorType.WebPurchase(type, selectedAmount)) },
                onSuccess = { response ->
                    if (response.success) {
                        // WEB_VIEW opens the redirect inside the app and the browser kinds open it
                        // externally; success is logged only when opening returns true.
                        val openUrlSuccessful = when (RemotePaymentType.findOf(type.paymentType)) {
                            RemotePaymentType.WEB_VIEW -> systemProvider.openUrlInApp(response.redirectUrl)
                            RemotePaymentType.WEB_BROWSER,
                            RemotePaymentType.UNLIMIT_PAY,
                            RemotePaymentType.SOCIAL_PAY,
                            -> systemProvider.openUrl(response.redirectUrl)
                            else -> {
                                // Other kinds are not opened and count as not opened, so no
                                // success is logged.
                                Timber.d("${type.paymentType} is ignored")
                                false
                            }
                        }
                        if (openUrlSuccessful) logConfirmPaymentSuccess()
                    } else {
                        updateUiState(uiState.copy(error = PaymentErrorType.WebPurchase(type, selectedAmount)))
                    }
                }
            )
            .connect()
    }

    /**
     * Extracts paymentMethodData.tokenizationData.token from the Google Pay result JSON and sends
     * it as the encrypted data of a web purchase. A missing key throws JSONException, which shows
     * the same retryable WebPurchase error.
     */
    fun handleGooglePaySuccess(paymentData: PaymentData, type: PaymentType, selectedAmount: String) {
        val paymentInformation = paymentData.toJson()
        try {
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            val token = tokenizationData.getString("token")
            Log.e("GooglePay", "Token length: ${token.length}")
            createWebPurchase(type, selectedAmount, token)
        } catch (e: JSONException) {
            Log.e("handlePaymentSuccess", "Error: $e")
            handleError(error = PaymentErrorType.WebPurchase(type, selectedAmount))
        }
    }

    /**
     * Shows the retryable WebPurchase error, so retry goes through handleWebClick and requests
     * Google Pay again.
     */
    fun handleGooglePayFailure(type: PaymentType, selectedAmount: String) {
        handleError(error = PaymentErrorType.WebPurchase(type, selectedAmount))
    }

    /**
     * Only navigates to the QPay instruction screen with the parsed amount; success is logged
     * before that.
     */
    private fun handleQPay(amount: String) {
        topUpAmount = amount
        logConfirmPaymentSuccess()
        val qPayData = QPayPendingTransactionData(amount.safeConvertAmountToDouble())
        navigate(NavigationCommand.To(R.id.qPayPaymentInstruction, qPayData.toBundle()))
    }

    /**
     * Creates a Viva purchase. On success the screen gets the redirect URL and transaction id as
     * an effect, and that id returns in VivaCheckPurchase. A failed call and an unsuccessful
     * response both show a Viva error holding the amount for retry.
     */
    private fun handleViva(amount: String) {
        topUpAmount = amount
        paymentRepository.createVivaPurchase(amount.safeConvertAmountToDouble())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                updateUiState(uiState.copy(dialog = dialogState.copy(isLoading = true), isButtonLoading = true))
            }
            .doFinally {
                updateUiState(uiState.copy(dialog = dialogState.copy(isLoading = false), isButtonLoading = false))
            }
            .subscribeBy(
                onError = { handleError(error = PaymentErrorType.Viva(amount)) },
                onSuccess = { response ->
                    if (response.success) {
                        logConfirmPaymentSuccess()
                        sendStateToUi(PaymentsListState.Effect.RedirectToViva(response.redirectUrl, response.transactionId))
                    } else {
                        handleError(error = PaymentErrorType.Viva(amount))
                    }
                }
            )
            .connect()
    }

    /**
     * The JCC call yields a URL that is opened as an HTML form screen. There is no success flag
     * and no transaction id, so the later check runs without one.
     */
    private fun handleJcc(amount: String) {
        topUpAmount = amount
        paymentRepository.createJccPurchase(amount.safeConvertAmountToDouble())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                updateUiState(uiState.copy(dialog = dialogState.copy(isLoading = true), isButtonLoading = true))
            }
            .doFinally {
                updateUiState(uiState.copy(dialog = dialogState.copy(isLoading = false), isButtonLoading = false))
            }
            .subscribeBy(
                onError = { handleError(error = PaymentErrorType.Jcc(amount)) },
                onSuccess = { url ->
                    logConfirmPaymentSuccess()
                    navigate(NavigationCommand.To(R.id.jccPaymentFormFragment, HtmlForm(url).toBundle()))
                }
            )
            .connect()
    }

    /**
     * Sets no loading flags, unlike the Viva check. A false result sends the repeat dialog effect,
     * while a failed call sets a VivaOrJccRepeat error without an id; retry then runs this check
     * again.
     */
    private fun jccCheckPurchase() {
        paymentRepository.checkJccPurchase()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { handleError(error = PaymentErrorType.VivaOrJccRepeat()) },
                onSuccess = { success ->
                    if (success) purchaseSuccessful()
                    else handleVivaOrJccCheckError()
                }
            )
            .connect()
    }

    /**
     * Errors and false results both keep the id, so a retry checks the same transaction.
     */
    private fun vivaCheckPurchase(id: Int) {
        paymentRepository.checkVivaPurchase(id)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                updateUiState(uiState.copy(dialog = dialogState.copy(isLoading = true)))
            }
            .doFinally {
                updateUiState(uiState.copy(dialog = dialogState.copy(isLoading = false)))
            }
            .subscribeBy(
                onError = { handleError(error = PaymentErrorType.VivaOrJccRepeat(id)) },
                onSuccess = { success ->
                    if (success) purchaseSuccessful()
                    else handleVivaOrJccCheckError(id)
                }
            )
            .connect()
    }

    /**
     * Reports the profile id, or -1 when the profile never loaded, with the last stored amount,
     * then asks the screen to close.
     */
    private fun purchaseSuccessful() {
        eventTracker.logEvent(Event.TopUpSuccess(profile?.id ?: -1, topUpAmount), AnalyticsType.DEFAULT)
        sendStateToUi(PaymentsListState.Effect.CloseScreen)
    }

    /**
     * Sent as an effect rather than saved in uiState, so the error held in state is left
     * unchanged. The id decides which check a retry runs.
     */
    private fun handleVivaOrJccCheckError(transactionId: Int? = null) {
        sendStateToUi(PaymentsListState.Effect.VivaOrJccCheckErrorDialog(PaymentErrorType.VivaOrJccRepeat(transactionId)))
    }

    /**
     * Reports the constructor amount, not a retried or Google Pay amount, with the stored type or
     * NONE.
     */
    private fun logConfirmPaymentSuccess() {
        val currentPaymentType = this.currentPaymentType?.let { RemotePaymentType.findOf(it.paymentType) }
            ?: RemotePaymentType.NONE
        eventTracker.logEvent(
            Event.WalletConfirmPaymentSuccess(
                paymentPrice = amount.toAmountString(),
                paymentMethod = currentPaymentType.remotePaymentType
            ),
            AnalyticsType.ANALYTICS2
        )
    }

    // Plain decimal text without trailing zeros, "0" for zero
    private fun Double.toAmountString(): String {
        if (this == 0.0) {
            return "0"
        }
        // valueOf starts from the double's shortest text: 10.50 gives "10.5", and 100.0 gives
        // "100" because toPlainString avoids the 1E+2 form that stripTrailingZeros produces.
        return BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
    }

    @AssistedFactory
    interface Factory {
        /**
         * Supplies the per-screen advert id and amount; injection provides the other constructor
         * dependencies.
         */
        fun create(advertId: Int, amount: Double): PaymentsListViewModel
    }
}
