/*
 * Shows the payment-method list in Compose and turns the view model's effects into external
 * payment flows: a Viva checkout page opened through ACTION_VIEW, and Google Pay through the
 * Wallet payments client. The view model is built from the advert id and amount carried in the
 * fragment arguments. Effects, navigation and state are collected in parallel and sent to
 * handleState, which starts a flow, shows an error dialog or closes the screen. Results come back
 * through two activity-result launchers and two fragment result listeners and go back to the view
 * model as purchase checks or Google Pay success or failure. transactionId, currentPaymentType and
 * currentAmount hold the pending flow's data between launch and result.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.syverix.bazaraki.R
import com.aldenex.theme.SyverixAppTheme
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import tj.somon.somontj.Application
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.main.PaymentType
import tj.somon.somontj.ui.payment.main.payment.paymentmain.PaymentTransactionData
import tj.somon.somontj.ui.payment.main.payment.util.PaymentsUtil

class PaymentsListFragment : Hilt_PaymentsListFragment() {
    /**
     * Set by requestGooglePay before any launch and read in the googlePayLauncher callback; while
     * the type is still null, a returned payment is dropped.
     */
    private var currentPaymentType: PaymentType? = null
    private var currentAmount: String = ""

    /**
     * Read from the bundle under the class name as key; requireNotNull throws when the argument is
     * missing, so the first access (view model creation or onResume) fails fast.
     */
    private val inputArgs: PaymentTransactionData by lazy(LazyThreadSafetyMode.NONE) {
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(PaymentTransactionData::class.java.name, PaymentTransactionData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<PaymentTransactionData>(PaymentTransactionData::class.java.name)
        }
        requireNotNull(args)
    }
    /**
     * Holds the Viva transaction from the last openViva call, so the checkout result can be
     * checked against it; stays 0 until then.
     */
    private var transactionId: Int = 0

    override val toolbarTitle: Int = R.string.payment_type

    @Inject
    lateinit var factory: PaymentsListViewModel.Factory

    /**
     * The factory runs on first access to viewModel and reads inputArgs, so the arguments must
     * already be set by then.
     */
    private val viewModel: PaymentsListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return factory.create(inputArgs.advertId, inputArgs.amount) as T
            }
        }
    }

    @Inject lateinit var eventTracker: EventTracker

    // Coming back from the Viva checkout page: ask the server whether the purchase went through
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // An activity that never sets a result returns RESULT_CANCELED, which is how the
                // browser usually returns; other codes trigger no check.
                viewModel.processUIEvent(PaymentsListEvent.VivaCheckPurchase(transactionId))
            }
        }

    /**
     * Used only when loadPaymentData fails with a resolvable error; the resolution intent opens
     * the Google Pay sheet.
     */
    private val googlePayLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            when (activityResult.resultCode) {
                Activity.RESULT_OK -> {
                    activityResult.data?.let { intent ->
                        val paymentData = PaymentData.getFromIntent(intent)
                        // With no payment data or no stored type, neither success nor failure
                        // reaches the view model.
                        if (paymentData != null && currentPaymentType != null) {
                            viewModel.handleGooglePaySuccess(paymentData, currentPaymentType!!, currentAmount)
                        }
                    }
                }

                Activity.RESULT_CANCELED -> { Log.d("GooglePay", "User cancelled") }

                else -> { Log.w("GooglePay", "Unknown result code: ${activityResult.resultCode}") }
            }
        }

    // Navigation, effects and state are collected only while the fragment is at least started
    private fun collectActions() {
        // Each collect suspends until cancelled, so every flow needs its own coroutine; in one
        // coroutine the later collectors would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideNavigation().collect { handleNavigation(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects and state share handleState, which ignores UiState because the Compose
                // screen renders it.
                viewModel.provideEffect().collect { handleState(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideState().collect { handleState(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectActions()
        initFragmentResultListener()
    }

    private fun initFragmentResultListener() {
        // A success result closes the screen with its toast, while a check result asks the view
        // model to verify a JCC purchase.
        setFragmentResultListener("payment_success_key") { _, _ ->
            closeScreen()
        }

        setFragmentResultListener("payment_check_key") { _, _ ->
            viewModel.processUIEvent(PaymentsListEvent.JccCheckPurchase)
        }
    }

    private fun handleState(state: PaymentsListState) {
        when (state) {
            is PaymentsListState.UiState -> Unit

            PaymentsListState.Effect.CloseScreen -> closeScreen()

            is PaymentsListState.Effect.RedirectToViva -> {
                openViva(state.redirectUrl, state.transactionId)
            }

            is PaymentsListState.Effect.RequestGooglePay -> {
                requestGooglePay(state.type, state.selectedAmount)
            }

            is PaymentsListState.Effect.VivaOrJccCheckErrorDialog -> {
                showInfoDialog(
                    title = resources.getString(R.string.check_purchase_viva_jcc_title_error),
                    message = getString(R.string.check_purchase_viva_jcc_desc_error),
                    onPositiveClick = { dialog ->
                        dialog?.dismiss()
                        when (val type = state.type) {
                            is PaymentErrorType.VivaOrJccRepeat -> {
                                // A repeat with a transaction id rechecks Viva, and a repeat
                                // without one rechecks JCC; any other error type only dismisses
                                // the dialog.
                                type.transactionId?.let { transactionId ->
                                    viewModel.processUIEvent(PaymentsListEvent.VivaCheckPurchase(transactionId))
                                } ?: viewModel.processUIEvent(PaymentsListEvent.JccCheckPurchase)
                            }

                            else -> Unit
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only NewPaymentActivity has a toolbar to update; in other hosts this does nothing.
        // removeSuffix turns "150.0" into "150" but leaves "150.50" unchanged.
        if (requireActivity() is NewPaymentActivity) {
            (requireActivity() as NewPaymentActivity).setToolbarTitle(
                title = getString(toolbarTitle),
                subTitle = inputArgs.amountText.removeSuffix(".0")
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the amount subtitle so it does not remain while another screen is shown.
        if (requireActivity() is NewPaymentActivity) {
            (requireActivity() as NewPaymentActivity).setToolbarTitle(
                title = getString(toolbarTitle),
                subTitle = ""
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    PaymentsListScreen(
                        state = viewModel.provideState().filterIsInstance<PaymentsListState.UiState>().collectAsStateWithLifecycle(initialValue = PaymentsListState.UiState()).value,
                        setEvent = viewModel::processUIEvent
                    )
                }
            }
        }
    }

    override fun closeScreen() {
        // Every close from this fragment goes through here, so the success toast appears before
        // the base class closes the screen.
        Toast.makeText(
            requireContext(),
            R.string.refill_payment_success_message,
            Toast.LENGTH_LONG
        ).show()
        super.closeScreen()
    }

    private fun openViva(redirectUrl: String, transactionId: Int) {
        // Stored before launching so the result callback can check the same transaction.
        this.transactionId = transactionId
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
        startForResult.launch(intent)
    }

    private fun requestGooglePay(type: PaymentType, amount: String) {
        // Kept in fields because the launcher callback gets only the intent, not the request
        // arguments.
        currentPaymentType = type
        currentAmount = amount

        val paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(amount)
        Log.e("GooglePay", "PaymentDataRequest: $paymentDataRequestJson")

        // Without a request body, Google Pay cannot start and the failure goes straight to the
        // view model.
        if (paymentDataRequestJson == null) {
            Log.e("GooglePay", "Can't fetch payment data request")
            viewModel.handleGooglePayFailure(type, amount)
            return
        }

        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        val client = PaymentsUtil.createPaymentsClient(Application.instance)

        // A task that succeeds gives the payment data directly; one that fails may still need the
        // user, which the resolvable case handles.
        client.loadPaymentData(request)
            .addOnSuccessListener { paymentData ->
                Log.d("GooglePay", "Payment data received successfully: $paymentData")
                viewModel.handleGooglePaySuccess(paymentData, type, amount)
            }
            .addOnFailureListener { exception ->
                when (exception) {
                    is ResolvableApiException -> {
                        Log.d("GooglePay", "Launching Google Pay UI", exception)
                        // requireNonNull throws if the exception carries no resolution intent.
                        val googlePayRequest = IntentSenderRequest.Builder(Objects.requireNonNull(exception.resolution)).build()
                        googlePayLauncher.launch(googlePayRequest)
                    }

                    is ApiException -> {
                        Log.e("GooglePay", "ApiException: ${exception.statusCode} - ${exception.message}")
                        // Non-resolvable API errors and any other exception are reported to the
                        // view model as the same failure for this type and amount.
                        viewModel.handleGooglePayFailure(type, amount)
                    }

                    else -> {
                        Log.e("GooglePay", "Unknown exception: $exception")
                        viewModel.handleGooglePayFailure(type, amount)
                    }
                }
            }
    }
}
