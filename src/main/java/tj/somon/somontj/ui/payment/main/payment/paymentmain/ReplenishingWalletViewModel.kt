/*
 * Drives the wallet top-up screen: it loads payment methods, currencies and the profile, prefills
 * the amount still needed for a tariff, checks the typed amount against integer resource bounds,
 * and starts the chosen payment method. UI events enter through processUIEvent, whose handlers
 * build copies of the single uiState field and publish them through updateUiState. One-off results
 * such as closing, errors and redirects are sent as Effects and leave uiState unchanged. A payment
 * starts in topUpBalance, which sets isButtonLoading and branches on selectedPaymentType; network
 * branches run Rx Singles on io, observe on ui and clear the flag in doFinally. Some flows finish
 * only when the screen sends events back, such as Viva and JCC checks, the Google Pay result, and
 * the new-amount dialog.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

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
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.toPersistentList
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import tj.somon.somontj.domain.payments.repository.PaymentRepository
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.extension.roundAmountFormat
import tj.somon.somontj.extension.safeConvertAmountToDouble
import tj.somon.somontj.extension.validateAmountByApplicationType
import tj.somon.somontj.model.HtmlForm
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData
import tj.somon.somontj.ui.payment.main.RemotePaymentType
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData
import kotlin.math.absoluteValue

/**
 * advertId and tariffPrice come from the caller through the assisted Factory, and the other
 * dependencies are injected. advertId is passed on to the payment screens, and tariffPrice sets
 * the prefilled amount.
 */
class ReplenishingWalletViewModel @AssistedInject constructor(
    @Assisted private val advertId: Int,
    @Assisted private val tariffPrice: String?,
    private val paymentRepository: PaymentRepository,
    private val currencyRepository: CurrencyRepository,
    private val profileInteractor: ProfileInteractor,
    private val schedulers: SchedulersProvider,
    private val resources: ResourcesProvider,
    private val systemProvider: SystemProvider,
    private val eventTracker: EventTracker,
) : BaseViewModel<ReplenishingWalletEvent, ReplenishingWalletState>(){

    @AssistedFactory
    interface Factory {
        fun create(advertId: Int, tariffPrice: String?): ReplenishingWalletViewModel
    }

    /**
     * This field is the only copy of the screen state that handlers build on, so every change must
     * go through updateUiState. It is declared before the init block so that it already exists
     * when loadWalletContent reads it during construction.
     */
    private var uiState: ReplenishingWalletState.UiState = getDefaultScreenState()

    /**
     * The starting state depends only on the two assisted arguments, so it can be built before any
     * data arrives.
     */
    override fun getDefaultScreenState(): ReplenishingWalletState.UiState {
        return ReplenishingWalletState.initial(
            advertId = advertId,
            tariffPrice = tariffPrice,
        )
    }

    /**
     * Content loads as soon as the view model is created, and OnRefresh repeats the same load
     * later.
     */
    init {
        loadWalletContent()
    }

    override fun processUIEvent(uiEvent: ReplenishingWalletEvent) {
        when (uiEvent) {
            ReplenishingWalletEvent.OnRefresh -> loadWalletContent()
            // Back only emits an effect. The state is left as it is.
            ReplenishingWalletEvent.OnBackClick -> sendStateToUi(ReplenishingWalletState.Effect.CloseScreen)
            is ReplenishingWalletEvent.OnAmountChanged -> updateAmountInput(uiEvent.value)
            is ReplenishingWalletEvent.OnSuggestionClick -> updateAmountInput(uiEvent.value.toString())
            is ReplenishingWalletEvent.OnMethodSelected -> selectPaymentMethod(uiEvent.methodId)
            is ReplenishingWalletEvent.OnNavigateToAnotherMethod -> handleAnotherPayment()
            is ReplenishingWalletEvent.OnSubmitClick -> topUpBalance()

            // The JCC and Viva checks are sent back by the screen once the external payment step
            // returns. Viva carries the transaction id that handleViva received in RedirectToViva.
            ReplenishingWalletEvent.JccCheckPurchase -> jccCheckPurchase()
            is ReplenishingWalletEvent.VivaCheckPurchase -> vivaCheckPurchase(uiEvent.transactionId)

            // Sent when the Google Pay sheet started by RequestGooglePay fails. Without it the
            // button would stay loading, because that branch of topUpBalance never clears the flag
            // itself.
            ReplenishingWalletEvent.GooglePayFailure -> updateUiState(uiState.copy(isButtonLoading = false))
            ReplenishingWalletEvent.OnCancelNewAmountDialog -> updateUiState(uiState.copy(isNewAmountDialogVisible = false))
            // The dialog is opened by the IN_APP branch of topUpBalance. Confirming counts as a
            // successful confirmation for analytics and then moves on to the billing screen.
            ReplenishingWalletEvent.OnConfirmNewAmountDialog -> {
                updateUiState(uiState.copy(isNewAmountDialogVisible = false))
                logConfirmPaymentSuccess()
                navigate(
                    NavigationCommand.To(
                        R.id.paymentBillingScreen
                    )
                )
            }
        }
    }

    /**
     * A true result closes the screen. False and errors both produce PurchaseError. This check
     * drives the full-screen isLoading, while the JCC check drives isButtonLoading.
     */
    private fun vivaCheckPurchase(transactionId: Int) {
        // The trailing subscribeOn(ui) makes the subscribe call, and so the doOnSubscribe update,
        // run on the ui scheduler. The request itself still runs on io, because the subscribeOn
        // nearest the source takes effect for it.
        connect(
            paymentRepository.checkVivaPurchase(transactionId)
                .subscribeOn(schedulers.io())
                .doOnSubscribe { updateUiState(uiState.copy(isLoading = true, isError = false)) }
                .observeOn(schedulers.ui())
                .doFinally { updateUiState(uiState.copy(isLoading = false)) }
                .subscribeOn(schedulers.ui())
                .subscribeBy(
                    onError = { sendStateToUi(ReplenishingWalletState.Effect.PurchaseError) },
                    onSuccess = {
                        if (it) purchaseSuccessful()
                        else sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
                    }
                )
        )
    }

    private fun jccCheckPurchase() {
        connect(
            paymentRepository.checkJccPurchase()
                .subscribeOn(schedulers.io())
                .doOnSubscribe { updateUiState(uiState.copy(isButtonLoading = true, isError = false)) }
                .observeOn(schedulers.ui())
                .doFinally { updateUiState(uiState.copy(isButtonLoading = false)) }
                .subscribeOn(schedulers.ui())
                .subscribeBy(
                    onError = { sendStateToUi(ReplenishingWalletState.Effect.PurchaseError) },
                    onSuccess = {
                        if (it) purchaseSuccessful()
                        else sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
                    }
                )
        )
    }

    /**
     * A successful top-up only closes the screen. Nothing in uiState changes.
     */
    private fun purchaseSuccessful() {
        sendStateToUi(ReplenishingWalletState.Effect.CloseScreen)
    }

    fun loadWalletContent() {

        // All three requests must succeed. Any failure sets isError and leaves the earlier
        // content in place.
        connect(
            Single.zip(
                paymentRepository.paymentTypes(),
                currencyRepository.currencies()
            ) { payments, currencies ->
                payments to currencies
            }
                .zipWith(profileInteractor.getProfile()) { (payments, currencies), profile ->
                    Triple(payments, currencies, profile)
                }
                .subscribeOn(schedulers.io())
                .doOnSubscribe {
                    // isError is cleared on every attempt, so OnRefresh can retry after a
                    // failure.
                    updateUiState(uiState.copy(isLoading = true, isError = false))
                }
                .observeOn(schedulers.ui())
                .doFinally {
                    // doFinally runs after both success and error, so the loader also clears on
                    // the failure paths, including the early return below.
                    updateUiState(uiState.copy(isLoading = false))
                }
                .subscribeOn(schedulers.ui())
                .subscribeBy(
                    onError = { updateUiState(uiState.copy(isError = true)) },
                    onSuccess = { (payments, currencies, profile) ->
                        val defaultCurrency = currencies.firstOrNull { it.isDefault }

                        val profitablePayments = payments.filter { it.isProfitable }

                        val remainingBalanceForTariff = tariffPrice?.let {
                            // Example: balance 30 and tariff "50" give -20, so the input is
                            // prefilled with 20 formatted by roundAmountFormat. Balance 60 gives
                            // 10, which is not negative, so the input stays empty.
                            val remaining = profile.balance - it.safeConvertAmountToDouble()
                            if (remaining < 0) remaining.absoluteValue.roundAmountFormat()
                            else ""
                        } ?: ""

                        val maxAmount = resources.getInteger(R.integer.payment_max)
                        val currencyShortName = defaultCurrency?.currencyShortName.orEmpty()
                        val minAmountMessage = resources.getString(
                            R.string.payment_wrong_sum_smallest,
                            maxAmount,
                            currencyShortName
                        )

                        val validationError = if (remainingBalanceForTariff != "") {
                            validateAmount(remainingBalanceForTariff)
                        } else null

                        val anyWithIsProfitable = payments.all { it.isProfitable }.not()

                        val paymentOptions = profitablePayments.map {
                            // Only profitable types are shown. Their ids match the entries in
                            // payments, which is what selectPaymentMethod looks up.
                            ReplenishingWalletUiModel(
                                id = it.id,
                                title = it.paymentName,
                                paymentType = RemotePaymentType.findOf(it.paymentType),
                                iconUrl = it.logo
                            )
                        }.toPersistentList()

                        val firstModel = profitablePayments.firstOrNull() ?: run {
                            // With no profitable method nothing can be preselected, so the screen
                            // shows an error and keeps its earlier content. doFinally still clears
                            // isLoading.
                            updateUiState(uiState.copy(isError = true))
                            return@subscribeBy
                        }

                        updateUiState(uiState.copy(
                            amountInput = remainingBalanceForTariff,
                            maxAmountHint = minAmountMessage,
                            payments = profitablePayments,
                            paymentOptions = paymentOptions,
                            isAnotherPaymentOptionsAvailable = anyWithIsProfitable,
                            currencySymbol = currencyShortName,
                            amountSuggestions = firstModel.suggestions.toPersistentList(),
                            selectedPaymentMethodId = firstModel.id,
                            selectedPaymentType = RemotePaymentType.findOf(firstModel.paymentType),
                            amountError = validationError
                        ))
                    }
                )
        )
    }

    /**
     * Every change to the input is stored even when it is invalid. The error text stays null for
     * valid or empty input.
     */
    fun updateAmountInput(value: String) {
        val errorMessage = validateAmount(value)
        updateUiState(uiState.copy(amountInput = value, amountError = errorMessage))
    }

    /**
     * An id that matches nothing leaves the suggestions empty and the type NONE. For NONE,
     * topUpBalance only clears the loading flag again.
     */
    fun selectPaymentMethod(methodId: String) {
        val selectedPayment = uiState.payments.firstOrNull { it.id == methodId }
        val selectedUiOption = uiState.paymentOptions.firstOrNull { it.id == methodId }
        updateUiState(uiState.copy(
            selectedPaymentMethodId = methodId,
            amountSuggestions = selectedPayment?.suggestions.orEmpty().toPersistentList(),
            selectedPaymentType = selectedUiOption?.paymentType ?: RemotePaymentType.NONE
        ))
    }

    /**
     * Empty input passes validateAmount with no error, so the isNotEmpty check is what blocks
     * navigation for it. For example, "" falls through to the minimum-amount message below.
     */
    fun handleAnotherPayment() {
        val validationErrorMessage = validateAmount(uiState.amountInput)
        if (validationErrorMessage == null && uiState.amountInput.isNotEmpty()) {
            navigate(
                NavigationCommand.To(
                    R.id.paymentsListFragment,
                    PaymentTransactionData(
                        amount = uiState.amountInput.safeConvertAmountToDouble(),
                        amountText = "${uiState.currencySymbol} ${uiState.amountInput.safeConvertAmountToDouble()}",
                        advertId = uiState.advertId,
                    ).toBundle()
                )
            )
        } else {
            // The minimum message is shown for empty input; out-of-range amounts show their own error.
            val errorMessage = validationErrorMessage ?: resources.getString(
                R.string.payment_wrong_sum_biggest,
                resources.getInteger(R.integer.payment_min),
                uiState.currencySymbol
            )
            updateUiState(uiState.copy(amountError = errorMessage))
        }
    }

    /**
     * The confirm event is logged on every call, including calls that the guard below then
     * ignores.
     */
    fun topUpBalance() {
        val amountInput = uiState.amountInput
        eventTracker.logEvent(
            Event.WalletConfirmPayment(
                paymentPrice = amountInput,
                paymentMethod = uiState.selectedPaymentType.remotePaymentType
            ),
            AnalyticsType.ANALYTICS3
        )

        // Repeat taps are ignored while a payment is running or the new-amount dialog is open.
        if (uiState.isButtonLoading || uiState.isNewAmountDialogVisible) return
        // Set before dispatching. Network branches clear it in doFinally, and the other branches
        // clear it immediately.
        updateUiState(uiState.copy(isButtonLoading = true))

        when (uiState.selectedPaymentType) {
            // In-app payment does not start here. It opens the dialog, and
            // OnConfirmNewAmountDialog continues to billing.
            RemotePaymentType.IN_APP -> updateUiState(uiState.copy(isButtonLoading = false, isNewAmountDialogVisible = true))
            RemotePaymentType.Q_PAY -> handleQPay(amountInput)
            RemotePaymentType.VIVA -> handleViva(amountInput)
            RemotePaymentType.JCC -> handleJcc(amountInput)
            RemotePaymentType.PHONE_BALANCE -> handlePhoneClick(amountInput)
            RemotePaymentType.WEB_VIEW,
            RemotePaymentType.WEB_BROWSER,
            RemotePaymentType.UNLIMIT_PAY,
            RemotePaymentType.SOCIAL_PAY -> {
                // The full PaymentType is needed for its paymentUrl and type. If the selected id
                // is no longer in payments, the button is released and nothing else happens.
                uiState.payments.firstOrNull { it.id == uiState.selectedPaymentMethodId }
                    ?.let { handleWebClick(it, amountInput) }
                    ?: updateUiState(uiState.copy(isButtonLoading = false))
            }
            RemotePaymentType.MANUAL -> {
                // Manual payment needs a paymentUrl. Without one, or without a matching payment,
                // only the loading flag is cleared.
                uiState.payments.firstOrNull { it.id == uiState.selectedPaymentMethodId }
                    ?.paymentUrl?.let(::handleManualClick)
                    ?: updateUiState(uiState.copy(isButtonLoading = false))
            }
            else -> updateUiState(uiState.copy(isButtonLoading = false))
        }
    }

    /**
     * The instruction page is opened from the payment's URL through an HtmlForm bundle. No
     * purchase request is made here.
     */
    private fun handleManualClick(paymentUrl: String) {
        updateUiState(uiState.copy(isButtonLoading = false))
        logConfirmPaymentSuccess()
        navigate(
            NavigationCommand.To(
                id = R.id.paymentInstructionFragment,
                bundle = HtmlForm(url = paymentUrl).toBundle()
            )
        )
    }

    /**
     * Q Pay makes no request here. It passes the parsed amount to the instruction screen and
     * releases the button right away.
     */
    private fun handleQPay(amount: String) {
        updateUiState(uiState.copy(isButtonLoading = false))
        logConfirmPaymentSuccess()
        navigate(
            NavigationCommand.To(
                R.id.qPayPaymentInstruction,
                QPayPendingTransactionData(amount = amount.safeConvertAmountToDouble()).toBundle()
            )
        )
    }

    /**
     * Success opens the Viva redirect. The screen later reports back with VivaCheckPurchase using
     * the returned transactionId.
     */
    private fun handleViva(amount: String) {
        connect(
            paymentRepository.createVivaPurchase(amount.safeConvertAmountToDouble())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doFinally { updateUiState(uiState.copy(isButtonLoading = false)) }
                .subscribeBy(
                    onError = { sendStateToUi(ReplenishingWalletState.Effect.PurchaseError) },
                    onSuccess = {
                        if(it.success) {
                            logConfirmPaymentSuccess()
                            sendStateToUi(ReplenishingWalletState.Effect.RedirectToViva(it.redirectUrl, it.transactionId))
                        }
                        else sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
                    }
                )
        )
    }

    /**
     * The value returned by createJccPurchase is passed as the form of an HtmlForm to the JCC form
     * screen. The result is then checked with JccCheckPurchase.
     */
    private fun handleJcc(amount: String) {
        connect(
            paymentRepository.createJccPurchase(amount.safeConvertAmountToDouble())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doFinally { updateUiState(uiState.copy(isButtonLoading = false)) }
                .subscribeBy(
                    onError = { sendStateToUi(ReplenishingWalletState.Effect.PurchaseError) },
                    onSuccess = {
                        logConfirmPaymentSuccess()
                        navigate(
                            NavigationCommand.To(
                                id = R.id.jccPaymentFormFragment,
                                bundle = HtmlForm(form = it).toBundle()
                            )
                        )
                    }
                )
        )
    }

    /**
     * The phone screen gets both the raw amount string and its parsed value. tariff and slug are
     * left null because this is a plain top-up.
     */
    private fun handlePhoneClick(amount: String) {
        updateUiState(uiState.copy(isButtonLoading = false))
        logConfirmPaymentSuccess()
        val paymentPhoneData = PaymentPhoneData(
            advertId = advertId,
            price = amount,
            priceAmount = amount.safeConvertAmountToDouble(),
            tariff = null,
            slug = null,
        )
        navigate(
            NavigationCommand.To(
                R.id.paymentPhoneFragment,
                paymentPhoneData.toBundle()
            )
        )
    }

    /**
     * UNLIMIT_PAY first needs a Google Pay token, so it asks the screen to open Google Pay and
     * keeps the button loading. The other web types create the purchase directly without encrypted
     * data.
     */
    private fun handleWebClick(payment: PaymentType, selectedAmount: String) {
        if (RemotePaymentType.findOf(payment.paymentType) == RemotePaymentType.UNLIMIT_PAY) {
            sendStateToUi(ReplenishingWalletState.Effect.RequestGooglePay(payment,selectedAmount))
        } else {
            createWebPurchase(payment = payment, selectedAmount = selectedAmount)
        }
    }

    /**
     * encryptedData stays null for plain web payments and holds the Google Pay token when called
     * from handleGooglePaySuccess.
     */
    private fun createWebPurchase(
        payment: PaymentType,
        encryptedData: String? = null,
        selectedAmount: String,
    ) {
        connect(
            paymentRepository.createWebPurchase(
                paymentUrl = payment.paymentUrl,
                amount = selectedAmount.safeConvertAmountToDouble(),
                encruptedData = encryptedData,
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doFinally { updateUiState(uiState.copy(isButtonLoading = false)) }
                .subscribeBy(
                    onError = { sendStateToUi(ReplenishingWalletState.Effect.PurchaseError) },
                    onSuccess = {
                        if (it.success) {
                            // The redirect opens inside the app for WEB_VIEW and UNLIMIT_PAY, and
                            // externally for WEB_BROWSER and SOCIAL_PAY. Any other type opens
                            // nothing and counts as not opened.
                            val urlOpened = when (RemotePaymentType.findOf(payment.paymentType)) {
                                RemotePaymentType.WEB_VIEW,
                                RemotePaymentType.UNLIMIT_PAY -> systemProvider.openUrlInApp(it.redirectUrl)

                                RemotePaymentType.WEB_BROWSER,
                                RemotePaymentType.SOCIAL_PAY -> systemProvider.openUrl(it.redirectUrl)

                                else -> {
                                    Timber.d("${payment.paymentType} is ignored");false
                                }
                            }
                            // The success event is logged only when the redirect was actually
                            // opened.
                            if (urlOpened) logConfirmPaymentSuccess()
                        } else {
                            sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
                        }
                    }
                )
        )
    }

    /**
     * Called by the screen after Google Pay returns data for the payment and amount that were sent
     * in RequestGooglePay.
     */
    fun handleGooglePaySuccess(
        paymentData: PaymentData,
        payment: PaymentType,
        selectedAmount: String,
    ) {

        val paymentInformation = paymentData.toJson()
        // Only lengths are logged, never the payment data or the token.
        Log.e("GooglePay", "PaymentInformation length: ${paymentInformation.length}")

        try {
            // This follows the Google Pay PaymentData JSON layout,
            // paymentMethodData.tokenizationData.token. A missing key throws JSONException and
            // goes to the catch below.
            val paymentMethodData = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")

            val token = tokenizationData.getString("token")
            Log.e("GooglePay", "Token length: ${token.length}")

            // On this path createWebPurchase clears isButtonLoading in its doFinally.
            createWebPurchase(payment = payment, encryptedData = token, selectedAmount = selectedAmount)

        } catch (e: JSONException) {
            Log.e("handlePaymentSuccess", "Error: $e")
            // The parse failed before any request, so the button has to be released here.
            updateUiState(uiState.copy(isButtonLoading = false))
            sendStateToUi(ReplenishingWalletState.Effect.PurchaseError)
        }
    }

    /**
     * The amount and method are read from the current uiState, so this must run before the state
     * changes away from the payment that succeeded.
     */
    private fun logConfirmPaymentSuccess() {
        eventTracker.logEvent(
            Event.WalletConfirmPaymentSuccess(
                paymentPrice = uiState.amountInput,
                paymentMethod = uiState.selectedPaymentType.remotePaymentType
            ),
            AnalyticsType.ANALYTICS2
        )
    }

    /**
     * Returns null when there is no error. The bounds come from integer resources and are
     * inclusive, so an amount equal to min or max is valid. For example, with min 5, "3" gets the
     * payment_wrong_sum_biggest text with 5 and the currency symbol.
     */
    fun validateAmount(amount: String): String? {
        val (min, max) = getAmountRange()
        val currencySymbol = uiState.currencySymbol

        // Empty or whitespace input counts as valid here. Callers that need an amount, such as
        // handleAnotherPayment, check for emptiness themselves.
        return if (amount.isBlank() || amount.isEmpty()) {
            null // No error if input is empty
        } else if (amount.validateAmountByApplicationType() < min) {
            resources.getString(R.string.payment_wrong_sum_biggest, min, currencySymbol)
        } else if (amount.validateAmountByApplicationType() > max) {
            resources.getString(R.string.payment_wrong_sum_smallest, max, currencySymbol)
        } else {
            null // Valid amount
        }
    }

    /**
     * Reads the resources on every call, so the range follows the current resource values.
     */
    fun getAmountRange(): Pair<Int, Int> {
        return (resources.getInteger(R.integer.payment_min) to
                resources.getInteger(R.integer.payment_max))
    }

    /**
     * Storing the state before publishing it lets the next copy() start from what the UI last
     * received.
     */
    private fun updateUiState(newState: ReplenishingWalletState.UiState) {
        this.uiState = newState
        sendStateToUi(newState)
    }
}
