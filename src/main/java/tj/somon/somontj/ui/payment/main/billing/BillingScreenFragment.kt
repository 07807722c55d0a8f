/*
 * Runs the in-app top-up purchase screen: it connects a Google Play BillingClient when created,
 * replays purchases the user already owns, and runs product queries, purchase flows and
 * consumption in response to effects from BillingScreenViewModel. The Compose UI draws only
 * UiState values from the view model and sends user events back to it. collectActions routes
 * navigation, effect and state emissions to handleState, which turns each effect into a billing
 * call. Billing callbacks can arrive off the main thread, so most results are moved to the UI
 * thread before being reported as BillingScreenEvent values. The client connects in onCreate, and
 * a successful setup leads to loadPurchases, which ends by sending BillingInitialized.
 */
package tj.somon.somontj.ui.payment.main.billing

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.syverix.bazaraki.R
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.main.billing.components.BillingScreen

@AndroidEntryPoint
class BillingScreenFragment : Hilt_BillingScreenFragment() {

    /**
     * Title resource for the host toolbar; onResume reads it, but only when the host is
     * NewPaymentActivity.
     */
    override val toolbarTitle: Int = R.string.payment_amount

    /**
     * Stays null until initBilling runs in onCreate; every use goes through ?., so a call made
     * while it is null does nothing.
     */
    private var billingClient: BillingClient? = null

    /**
     * One INAPP purchases query shared by loadPurchases and handleAlreadyOwned; it is built on
     * first use without locking.
     */
    private val params: QueryPurchasesParams by lazy(LazyThreadSafetyMode.NONE) {
        QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    }

    /**
     * Read only by FragmentViewModelFactory, so viewModel must not be touched before Hilt has
     * injected the fragment.
     */
    @Inject
    lateinit var factory: BillingScreenViewModel.Factory

    // Used by viewModels()
    class FragmentViewModelFactory(
        private val fragment: BillingScreenFragment,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and casts whatever the injected factory builds; this works only
         * because viewModels asks for BillingScreenViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.factory.create() as T
        }
    }

    val viewModel by viewModels<BillingScreenViewModel> { FragmentViewModelFactory(this) }

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Built on first use through requireContext, so the first pending-purchase notice must come
     * while the fragment is attached.
     */
    private val dialogInfo: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.pending_transaction_info_title))
            .setMessage(getString(R.string.pending_transaction_info_description))
            .setPositiveButton(
                getString(R.string.alertOKButton),
            ) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * OK only dismisses, so the user stays to buy again; Cancel also calls closeScreen, which
     * finishes the whole activity.
     */
    private val dialogPreviousPurchaseSuccessInfo: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.previous_purchase_success))
            .setMessage(getString(R.string.continue_purchase))
            .setPositiveButton(
                getString(R.string.alertOKButton),
            ) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(
                getString(R.string.cancel),
            ) { dialog, _ ->
                dialog.dismiss()
                closeScreen()
            }
            .create()
    }

    /**
     * Each collector runs while the view is at least STARTED and restarts when it returns to
     * STARTED; because they are tied to viewLifecycleOwner, a recreated view starts fresh
     * collectors.
     */
    private fun collectActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideNavigation().collect { navAction -> handleNavigation(navAction) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.provideEffect().collect { state -> handleState(state) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // State emissions also pass through handleState, but UiState falls to Unit there;
                // the screen itself is drawn from the collector in onCreateView.
                viewModel.provideState().collect { state -> handleState(state) }
            }
        }
    }

    /**
     * Retry hands the same purchase back to the view model as ConsumePurchase, so the consume is
     * attempted again; Close only dismisses, and the last lambda is a no-op for the factory.
     */
    private fun showPurchaseError(purchase: Purchase) {
        val title = getString(R.string.unable_connect_error)
        val message = getString(R.string.purchase_error_text)
        AlertDialogFactory.createDialog(
            requireActivity(),
            title,
            message,
            getString(R.string.retry),
            { dialog, _ ->
                dialog.dismiss()
                viewModel.processUIEvent(BillingScreenEvent.ConsumePurchase(purchase))
            },
            getString(R.string.close),
            { dialog, _ -> dialog.dismiss() },
            { },
        )
    }

    fun handleState(state: BillingScreenState) {
        // The effects extend BillingScreenState directly (Effect only scopes their names), so each
        // is matched here on its own.
        when (state) {
                is BillingScreenState.Effect.ConsumePreviousPurchase -> consumePreviousPurchase(state.purchase)
                is BillingScreenState.Effect.TryToConsumePurchaseError -> tryToConsumePurchaseError(state.purchase)
                is BillingScreenState.Effect.PurchaseProduct -> purchaseProduct(
                    state.skuDetails,
                    state.profile,
                )

                is BillingScreenState.Effect.RequestSku -> requestSku(state.skuItems)
                // CloseScreen and PreviousPurchaseInfo are objects, so they are matched by
                // equality rather than by type.
                BillingScreenState.Effect.CloseScreen -> closeScreen()
                is BillingScreenState.Effect.ConsumePurchase -> consumePurchase(state.purchase)
                BillingScreenState.Effect.PreviousPurchaseInfo -> dialogPreviousPurchaseSuccessInfo.show()

            is BillingScreenState.UiState -> Unit
        }
    }

    /**
     * The client is created here, not with the view, so one connection serves every view this
     * fragment creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBilling()
    }

    override fun onResume() {
        super.onResume()

        if (requireActivity() is NewPaymentActivity) {
            (requireActivity() as NewPaymentActivity).setToolbarTitle(
                getString(toolbarTitle),
                getString(R.string.billing_amount_text),
            )
        }
    }

    /**
     * The view is a ComposeView that holds no layout of its own; all content comes from setContent
     * below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                // filterIsInstance removes effects from the stream; until the first UiState
                // arrives, a default UiState() is shown.
                val uiState by viewModel.provideState()
                    .filterIsInstance<BillingScreenState.UiState>()
                    .collectAsStateWithLifecycle(BillingScreenState.UiState())
                BillingScreen(
                    uiState,
                    viewModel::processUIEvent,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectActions()
    }

    /**
     * Dismisses both dialogs so neither stays attached to a window after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        dialogPreviousPurchaseSuccessInfo.dismiss()
        dialogInfo.dismiss()
        super.onDestroy()
    }

    /**
     * Turns on pending one-time purchases, sends every purchase update to handlePurchaseUpdate on
     * the UI thread, and then starts an asynchronous connection.
     */
    private fun initBilling() {
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build(),
            )
            .setListener { result, purchases ->
                handlePurchaseUpdateOnUiThread(result, purchases)
            }
            .build()
        billingClient?.startConnection(
            object : BillingClientStateListener {
                // A disconnect is only logged here; nothing else reacts to it.
                override fun onBillingServiceDisconnected() {
                    Timber.d("Billing service disconnected")
                }

                // The setup result is checked on the UI thread: OK runs loadPurchases, and any
                // other code sends BillingError.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Timber.d("BillingClient setup finished.")
                    activity?.runOnUiThread {
                        processBillingResult(billingResult, ::loadPurchases)
                    }
                }
            },
        )
    }

    private fun handlePurchaseUpdateOnUiThread(result: BillingResult, purchases: MutableList<Purchase>?) {
        activity?.runOnUiThread {
            handlePurchaseUpdate(result, purchases)
        }
    }

    /**
     * For example, a result of BillingResponseCode.OK runs onSuccess, while BILLING_UNAVAILABLE
     * logs the code and sends BillingError to the view model.
     */
    private fun processBillingResult(billingResult: BillingResult, onSuccess: () -> Unit) {
        if (isBillingSuccessResult(billingResult)) {
            onSuccess()
        } else {
            Timber.d("Setup fail. BillingResponseCode = ${billingResult.responseCode}")
            viewModel.processUIEvent(BillingScreenEvent.BillingError)
        }
    }

    /**
     * Every owned purchase is handled before BillingInitialized is sent; with an empty list the
     * loop is skipped and BillingInitialized is still sent.
     */
    private fun loadPurchases() {
        billingClient?.queryPurchasesAsync(params) { billingResult, purchasesList ->
            processBillingResult(billingResult) {
                Timber.d("Querying SKU successful.")
                for (purchase in purchasesList) {
                    processPurchase(purchase)
                }
                viewModel.processUIEvent(BillingScreenEvent.BillingInitialized)
            }
        }
    }

    /**
     * A purchase already bought is consumed with isConsumePreviousPurchase = true, a pending one
     * only shows the info dialog, and any other state is ignored.
     */
    private fun processPurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                viewModel.processUIEvent(
                    BillingScreenEvent.ConsumePurchase(
                        purchase,
                        isConsumePreviousPurchase = true,
                    ),
                )
            }

            Purchase.PurchaseState.PENDING -> {
                showPendingPurchaseInfo()
            }

            else -> Unit
        }
    }

    /**
     * Handles the results of launchBillingFlow. Only OK and ITEM_ALREADY_OWNED lead to an action;
     * every other code, user cancellation included, is only logged.
     */
    private fun handlePurchaseUpdate(
        result: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        Timber.d("Handle purchase update: code=${result.responseCode}, message=${result.debugMessage}")

        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> handleOkResponse(purchases)

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> handleAlreadyOwned()

            else -> Timber.d("Unhandled purchase result code: ${result.responseCode}")
        }
    }

    /**
     * Only the first purchase in the update is looked at; a null or empty list does nothing.
     */
    private fun handleOkResponse(purchases: MutableList<Purchase>?) {
        val purchase = purchases?.firstOrNull()

        purchase?.let {
            if (it.purchaseState == Purchase.PurchaseState.PENDING) {
                showPendingPurchaseInfo()
                return
            }
            viewModel.processUIEvent(BillingScreenEvent.ConsumePurchase(it))
        }
    }

    /**
     * Queries owned purchases again and consumes each one that is not pending, so the product can
     * be bought again. Each successful consume sends OnInAppTypeClicked, so two owned purchases
     * send it twice.
     */
    private fun handleAlreadyOwned() {
        billingClient?.queryPurchasesAsync(params) { _, purchases ->
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    showPendingPurchaseInfo()
                    // This skips only the pending purchase; the loop goes on to the rest.
                    return@forEach
                }

                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient?.consumeAsync(consumeParams) { result, _ ->
                    if (isBillingSuccessResult(result)) {
                        viewModel.processUIEvent(BillingScreenEvent.OnInAppTypeClicked)
                    } else {
                        Timber.e("Failed to consume purchase. Code: ${result.responseCode}")
                    }
                }
            }
        }
    }

    /**
     * On success the wallet top-up analytics event is logged and the view model is told that an
     * earlier purchase has now been credited; on failure PurchaseFailure is sent.
     */
    private fun consumePreviousPurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        billingClient?.consumeAsync(consumeParams.build()) { billingResult, _ ->
            Timber.d("consumePurchase result code: ${billingResult.responseCode}")

            if (isBillingSuccessResult(billingResult)) {
                activity?.runOnUiThread {
                    eventTracker.logEvent(
                        type = AnalyticsType.DEFAULT,
                        event = Event.WalletTopupScreenSuccess,
                    )
                    // isPreviousPurchase = true marks success that came from a purchase made
                    // earlier, not from the current flow.
                    viewModel.processUIEvent(
                        BillingScreenEvent.PurchaseSuccessful(isPreviousPurchase = true),
                    )
                }
            } else {
                viewModel.processUIEvent(BillingScreenEvent.PurchaseFailure)
            }
        }
    }

    /**
     * If the consume succeeds, ConsumePurchase is sent again for the same purchase; a failed
     * consume is only logged.
     */
    private fun tryToConsumePurchaseError(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
        billingClient?.consumeAsync(consumeParams.build()) { billingResult, _ ->
            Timber.d("consumePurchase result code: ${billingResult.responseCode}")

            if (isBillingSuccessResult(billingResult)) {
                activity?.runOnUiThread {
                    viewModel.processUIEvent(BillingScreenEvent.ConsumePurchase(purchase))
                }
            }
        }
    }

    /**
     * Starts the store's purchase flow for one product, with the profile id string set as both the
     * account id and the profile id. The outcome comes back through the listener set in
     * initBilling.
     */
    private fun purchaseProduct(skuDetails: ProductDetails, profile: Profile) {
        Timber.d("purchaseProduct sku $skuDetails")
        val productList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetails)
                    .build(),
            )

        val billingFlowParams =
            BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productList)
                .setObfuscatedAccountId(profile.id.toString())
                .setObfuscatedProfileId(profile.id.toString())
                .build()

        billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
    }

    /**
     * Only BillingResponseCode.OK counts as success; every other code is treated as a failure.
     */
    private fun isBillingSuccessResult(billingResult: BillingResult) = billingResult.responseCode == BillingResponseCode.OK

    /**
     * Each id is queried as an INAPP product, so ids of other product types are not matched.
     */
    private fun requestSku(skuItems: List<String>) {
        Timber.d("Purchase start requestSku")

        val params = QueryProductDetailsParams.newBuilder().setProductList(
            skuItems.map { sku ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(
                        BillingClient.ProductType.INAPP,
                    ).build()
            },
        ).build()
        billingClient?.queryProductDetailsAsync(
            params,
        ) { billingResult, productDetailsList ->
            Timber.d("Query sku detail finished code ${billingResult.responseCode}  message: ${billingResult.debugMessage}")
            // On OK the product list must not be null, because requireNonNull throws otherwise;
            // any other code sends BillingError.
            if (billingResult.responseCode == BillingResponseCode.OK) {
                activity?.runOnUiThread {
                    viewModel.processUIEvent(
                        BillingScreenEvent.ProductsLoaded(
                            Objects.requireNonNull(productDetailsList),
                        ),
                    )
                }
            } else {
                viewModel.processUIEvent(BillingScreenEvent.BillingError)
            }
        }
    }

    /**
     * Consumes a purchase made in the current flow. Success sends PurchaseSuccessful with its
     * default arguments; failure shows the retry dialog and also sends PurchaseFailure.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        billingClient?.consumeAsync(consumeParams) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            activity?.runOnUiThread {
                if (isBillingSuccessResult(result)) {
                    viewModel.processUIEvent(BillingScreenEvent.PurchaseSuccessful())
                } else {
                    showPurchaseError(purchase)
                    viewModel.processUIEvent(BillingScreenEvent.PurchaseFailure)
                }
            }
        }
    }

    private fun showPendingPurchaseInfo() {
        // Keeps dialogs from stacking: for example, two pending purchases found by loadPurchases
        // show the notice once, and nothing is shown while the previous-purchase dialog is open.
        if (dialogInfo.isShowing || dialogPreviousPurchaseSuccessInfo.isShowing) return
        dialogInfo.show()
    }

    /**
     * Shows the success toast and then finishes the host activity, which closes more than just
     * this fragment.
     */
    override fun closeScreen() {
        Toast.makeText(requireContext(), R.string.refill_payment_success_message, Toast.LENGTH_LONG).show()
        requireActivity().finish()
    }
}
