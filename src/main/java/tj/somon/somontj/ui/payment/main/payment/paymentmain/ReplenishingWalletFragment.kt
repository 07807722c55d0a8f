/*
 * Hosts a Compose screen for topping up a balance and turns the ViewModel's one-off effects into
 * navigation, a browser launch, a Google Pay request or an error dialog. The ViewModel is built
 * from an injected factory with an advert id and tariff price read from the activity extras or the
 * fragment arguments. The UiState values feed the Compose screen, and every state also reaches
 * handleState. Google Pay first tries loadPaymentData directly and falls back to a resolution
 * intent, whose result comes back through googlePayLauncher. The Viva transaction id survives
 * recreation through the saved instance state.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.syverix.bazaraki.R
import com.aldenex.DialogProvider
import com.aldenex.theme.SyverixAppTheme
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.Application
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.payment.util.PaymentsUtil
import java.util.Objects
import javax.inject.Inject

class ReplenishingWalletFragment :
    Hilt_ReplenishingWalletFragment<ReplenishingWalletState, ReplenishingWalletViewModel>() {

    /**
     * Read only inside the viewModels factory, so viewModel must not be touched before Hilt has
     * injected the fragment.
     */
    @Inject
    lateinit var factory: ReplenishingWalletViewModel.Factory

    /**
     * Resolved on first use and cached, so it needs an attached activity; NONE is enough because
     * only the main thread reads it.
     */
    private val advertId: Int by lazy(LazyThreadSafetyMode.NONE) { resolveAdvertId() }
    /**
     * Null when the activity has no tariff extra, and the null is passed on to the ViewModel and
     * the initial state.
     */
    private val tariffPrice: String? by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().intent?.extras?.getString("com.syverix.bazaraki.EXTRA_TARIFF")
    }

    /**
     * The factory ignores modelClass and casts, and it runs only when the ViewModel store has no
     * instance yet, so advertId and tariffPrice are captured once.
     */
    override val viewModel: ReplenishingWalletViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(advertId, tariffPrice) as T
            }
        }
    }

    /**
     * Stays 0 until openViva stores the id from a RedirectToViva effect.
     */
    private var transactionId = 0

    private companion object {
        const val KEY_TRANSACTION_ID = "replenishing_wallet_transaction_id"
    }

    /**
     * A browser opened with ACTION_VIEW sets no result, so returning from it yields
     * RESULT_CANCELED, and that triggers the purchase check for the stored transaction; other
     * codes are ignored.
     */
    private val startForResult =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                viewModel.processUIEvent(ReplenishingWalletEvent.VivaCheckPurchase(transactionId))
            }
        }

    /**
     * Receives the result of the resolution intent launched from requestGooglePay's failure
     * listener; only RESULT_OK with parseable data and a recorded payment type reaches
     * handleGooglePaySuccess.
     */
    private val googlePayLauncher = registerForActivityResult(StartIntentSenderForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intentData = result.data
                if (intentData != null) {
                    val paymentData = PaymentData.getFromIntent(intentData)

                    if (paymentData != null) {
                        // If no request was made from this instance, type is null and
                        // GooglePayFailure is sent instead. The same happens when data
                        // is missing or cannot be parsed.
                        val paymentType = currentPaymentType
                        // Is an empty string when requestGooglePay never ran in this instance.
                        val amount = currentAmount
                        if (paymentType != null) {
                            viewModel.handleGooglePaySuccess(paymentData, paymentType, amount)
                        } else {
                            viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
                        }
                    } else {
                        viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
                    }
                } else {
                    viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
                }
            }
            Activity.RESULT_CANCELED -> {
                // The user cancelled the payment
                Log.d("GooglePay", "User cancelled")
                viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
            }
            else -> {
                Log.w("GooglePay", "Unknown result code: ${result.resultCode}")
                viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The title is reapplied on every resume and only when the host is NewPaymentActivity.
        if (requireActivity() is NewPaymentActivity) {
            (requireActivity() as NewPaymentActivity).setToolbarTitle(getString(R.string.increase_balance))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreated fragment still checks the right transaction when the browser
        // result arrives.
        outState.putInt(KEY_TRANSACTION_ID, transactionId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The default keeps the current value when the bundle lacks the key.
        savedInstanceState?.let { transactionId = it.getInt(KEY_TRANSACTION_ID, transactionId) }
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // Effects are filtered out so they never replace what the screen shows; the
                    // initial value is shown until the first UiState arrives.
                    val uiState by viewModel.provideState()
                        .filterIsInstance<ReplenishingWalletState.UiState>()
                        .collectAsStateWithLifecycle(initialValue = ReplenishingWalletState.initial(advertId, tariffPrice))
                    ReplenishingWalletScreen(
                        state = uiState,
                        onEvent = viewModel::processUIEvent
                    )
                }
            }
        }
    }

    /**
     * UiState needs no work here because the Compose content renders it.
     */
    override fun handleState(state: ReplenishingWalletState) {
        when (state) {
            is ReplenishingWalletState.UiState -> {}

            is ReplenishingWalletState.Effect.CloseScreen -> {
                // Goes through the back dispatcher, so registered callbacks run before the screen
                // closes.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            is ReplenishingWalletState.Effect.RedirectToViva -> {
                openViva(state.redirectUrl, state.transactionId)
            }

            is ReplenishingWalletState.Effect.RequestGooglePay -> {
                requestGooglePay(state.type, state.selectedAmount)
            }

            ReplenishingWalletState.Effect.PurchaseError -> {
                DialogProvider.showMaterialDialog(
                    context = requireContext(),
                    title = getString(
                        R.string.dialog_server_error_title,
                        getString(R.string.app_name)
                    ),
                    message = getString(R.string.dialog_server_error_description),
                    positiveButtonText = getString(R.string.alertOKButton)
                )
            }
        }
    }

    /**
     * The id is stored before the launch so the result callback checks the same transaction.
     */
    private fun openViva(redirectUrl: String, transactionId: Int) {
        this.transactionId = transactionId
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
        startForResult.launch(intent)
    }

    /**
     * For example, extras holding 42 give 42; extras without the key and arguments holding 7 give
     * 7. Arguments that exist but lack the key also give -1, through getInt's default.
     */
    private fun resolveAdvertId(): Int {
        val intentId = requireActivity().intent?.extras
            ?.takeIf { it.containsKey("com.syverix.bazaraki.EXTRA_AD_ITEM_ID") }
            ?.getInt("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1)
        val argId = arguments?.getInt("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1)

        // The activity extras win when they hold the id. Otherwise the fragment arguments are
        // read, and -1 is the fallback when neither source exists.
        return intentId ?: argId ?: -1
    }


    /**
     * Set by requestGooglePay and read by googlePayLauncher; neither field is written to the saved
     * state.
     */
    private var currentPaymentType: PaymentType? = null
    private var currentAmount: String = ""
    private fun requestGooglePay(type: PaymentType, amount: String) {
        // Сохраняем данные для передачи в VM потом
        currentPaymentType = type
        currentAmount = amount

        // A null request ends the flow with GooglePayFailure before any client is created.
        val request = PaymentsUtil.getPaymentDataRequest(amount)

        Log.e("GooglePay", "PaymentDataRequest: $request")
        if (request == null) {
            Log.e("GooglePay", "Can't fetch payment data request")
            viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
            return
        }

        // Создаем запрос с помощью нашего клиента из PaymentsUtil
        val paymentDataRequest = PaymentDataRequest.fromJson(request.toString())
        // The client uses the application context rather than the fragment's.
        val client = PaymentsUtil.createPaymentsClient(Application.instance)

        // On success the parameters of this call go to the ViewModel directly; the stored fields
        // matter only for the resolution path.
        client.loadPaymentData(paymentDataRequest)
            .addOnSuccessListener { paymentData ->
                Log.d("GooglePay", "Payment data received successfully: $paymentData")
                viewModel.handleGooglePaySuccess(paymentData, type, amount)
            }
            .addOnFailureListener { exception ->
                when (exception) {
                    is ResolvableApiException -> {
                        // The resolution UI's result arrives in googlePayLauncher; requireNonNull
                        // throws if the exception carries no resolution intent.
                        Log.d("GooglePay", "Launching Google Pay UI", exception)
                        val intentSenderRequest = IntentSenderRequest.Builder(
                            Objects.requireNonNull(exception.resolution)
                        ).build()
                        googlePayLauncher.launch(intentSenderRequest)
                    }

                    is ApiException -> {
                        // ResolvableApiException is a subclass of ApiException, so it has to be
                        // tested first; only errors that cannot be resolved reach this branch.
                        Log.e("GooglePay", "ApiException: ${exception.statusCode} - ${exception.message}")
                        viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
                    }

                    else -> {
                        // Any other failure type also ends as GooglePayFailure.
                        Log.e("GooglePay", "Unknown exception: $exception")
                        viewModel.processUIEvent(ReplenishingWalletEvent.GooglePayFailure)
                    }
                }
            }
    }
}
