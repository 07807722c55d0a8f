/*
 * Drives the payment choice screen for an advert. Play Billing is started in onCreate, and owned
 * purchases are consumed or flagged before the presenter is told billing is ready. The user picks
 * a payment type and a price from FastAdapter lists, and the next button routes the choice to the
 * matching presenter method. The presenter calls back through the PaymentMainView overrides to
 * bind lists, launch the billing flow, consume purchases, open the Viva page or navigate to the
 * Q-Pay, JCC, Megafon and terminal screens. Selection state lives only in the adapters, and
 * transactionId carries the Viva transaction between the redirect and its check.
 */
package tj.somon.somontj.ui.payment.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension

import java.io.Serializable

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import timber.log.Timber

import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Application
import tj.somon.somontj.R
import tj.somon.somontj.databinding.FragmentPaymentMainBinding
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.model.PaymentPrice
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.BasePaymentFragment
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.PaymentPriceItem
import tj.somon.somontj.ui.payment.PaymentTypeItem
import tj.somon.somontj.ui.payment.SkuItem
import tj.somon.somontj.ui.payment.phone.PaymentPhoneData
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.util.CustomFormats

class PaymentMainFragment : BasePaymentFragment(), PaymentMainView {

    companion object {
        /**
         * Packs the advert id, slug and optional tariff into arguments. onCreate reads them back
         * through presenter.parseArgument unless the host is NewPaymentActivity. A null tariff is
         * stored as a null Serializable.
         */
        fun newInstance(advertId: Int, tariff: TariffEntity? = null, slug: String? = null): PaymentMainFragment {
            return PaymentMainFragment().apply {
                arguments = Bundle().apply {
                    putInt("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", advertId)
                    putString("com.syverix.bazaraki.SLUG", slug)
                    putSerializable("com.syverix.bazaraki.EXTRA_TARIFF", tariff as Serializable?)
                }
            }
        }
    }

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var ignorePresenter: PaymentMainPresenter

    @InjectPresenter
    lateinit var presenter: PaymentMainPresenter

    /**
     * Built in initPurchase during onCreate and ended in onDestroy, so it lives as long as the
     * fragment object, not its view.
     */
    private var billingClient: BillingClient? = null


    private val profileViewModel by activityViewModels<ProfileViewModel>()

    private var binding: FragmentPaymentMainBinding? = null
    /**
     * Set by redirectToCheckVivaPurchase and read later by the activity result callback and by the
     * Viva retry dialog. It is held only in this instance's memory.
     */
    private var transactionId: Int = 0

    /**
     * Single-choice list of Play Billing products. skuPrice and skuDetails read its first selected
     * item.
     */
    private val skuAdapter = FastItemAdapter<SkuItem>().apply {
        withMultiSelect(false)
        withSelectWithItemUpdate(true)
        withSelectable(true)
        withEventHook(SkuItem.RadioButtonClickEvent())
    }

    /**
     * Single-choice list of server prices. It is shown in rvItems only after bindServerPrices
     * swaps it in, and paymentPrice reads its selection.
     */
    private val serverPriceAdapter = FastItemAdapter<PaymentPriceItem>().apply {
        withMultiSelect(false)
        withSelectWithItemUpdate(true)
        withSelectable(true)
        withEventHook(PaymentPriceItem.RadioButtonClickEvent())
    }

    /**
     * Lazy, so the list and its click hook are built on first access in onViewCreated.
     */
    private val paymentTypeAdapter by lazy {
        FastItemAdapter<PaymentTypeItem>().apply {
            withMultiSelect(false)
            withSelectWithItemUpdate(true)
            withSelectable(true)
            withEventHook(object : PaymentTypeItem.RadioButtonClickEvent() {
                override fun onClick(
                        v: View,
                        position: Int,
                        fastAdapter: FastAdapter<PaymentTypeItem>,
                        item: PaymentTypeItem
                ) {
                    // The base hook runs first so item.isSelected already reflects the toggle.
                    // Only a newly selected type hides the billing error hint and tells the
                    // presenter.
                    super.onClick(v, position, fastAdapter, item)
                    if (item.isSelected) {
                        showErrorPurchasesHint(false)
                        presenter.onPaymentTypeChanged(item.type)
                    }
                }
            })
        }
    }

    /**
     * Lazy because requireContext needs the fragment to be attached, which is not yet true when
     * property initializers run.
     */
    private val dialogInfo by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.pending_transaction_info_title))
            .setMessage(getString(R.string.pending_transaction_info_description))
            .setPositiveButton(getString(R.string.alertOKButton)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }

    private val dialogPreviousPurchaseSuccessInfo by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.previous_purchase_success))
            .setMessage(getString(R.string.continue_purchase))
            .setPositiveButton(getString(R.string.alertOKButton)) { dialog, _ ->
                dialog.dismiss()
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                // Cancel leaves the payment screen, which shows the success toast via closeScreen.
                // OK only dismisses, so the user can buy again.
                closeScreen()
            }
            .create()
    }

    @ProvidePresenter
    fun providePresenter(): PaymentMainPresenter {
        // Hands the injected presenter instance to Moxy and attaches this fragment as its view.
        return ignorePresenter.apply { attachView(this@PaymentMainFragment) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any presenter call below, so
        // eventTracker and ignorePresenter are set by then.
        Application.instance.componentHolder.appComponent.paymentComponentBuilder().build().inject(this)
        super.onCreate(savedInstanceState)
        // Started before any view exists. This is possible because showProgress goes through the
        // activity-scoped ProfileViewModel, not this fragment's views.
        initPurchase()
        // Inside NewPaymentActivity the launch extras come from the activity intent. Otherwise
        // they come from the bundle built by newInstance.
        if (requireActivity() is NewPaymentActivity) {
            requireActivity().intent?.extras?.let { presenter.parseArgument(it) }
        } else {
            arguments?.let { options -> presenter.parseArgument(options) }
        }
        presenter.initialize()
        initFragmentResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentPaymentMainBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvPaymentTypes?.adapter = paymentTypeAdapter
        // rvItems starts with the product list. bindServerPrices and bindSkuItems later swap the
        // adapter on the same RecyclerView.
        binding?.rvItems?.adapter = skuAdapter

        presenter.constructPaymentType()
        binding?.btnNextAction?.setOnClickListener {
            // Takes the first extension of the adapter and casts it to the selection extension,
            // which is assumed to come first.
            val selectExtension = paymentTypeAdapter.extensions.iterator().next() as SelectExtension<PaymentTypeItem>
            val list = selectExtension.selectedItems.toList()

            // With no payment type selected, the click does nothing.
            if (list.isNotEmpty()) {
                val item = selectExtension.selectedItems.toList()[0]
                // Each type sends the presenter what it needs. Q-Pay, Viva and JCC get the
                // selected product's amount string, which is empty when nothing is selected.
                // In-app gets SkuDetails or null, Megafon gets the server price or null, and
                // terminal gets only the type item.
                when (item.type) {
                    RemotePaymentType.Q_PAY -> {
                        presenter.onQPayClicked(skuPrice)
                    }
                    RemotePaymentType.IN_APP -> {
                        presenter.onInAppTypeClicked(skuDetails, item)
                    }
                    RemotePaymentType.MEGAFON -> {
                        presenter.onMegafonTypeClicked(paymentPrice, item)
                    }
                    RemotePaymentType.TERMINAL -> {
                        presenter.onTerminalClicked(item)
                    }
                    RemotePaymentType.VIVA -> {
                        presenter.onVivaClickedCreatePurchase(skuPrice)
                    }
                    RemotePaymentType.JCC -> {
                        presenter.onJccClicked(skuPrice)
                    }
                    else -> {
                        Timber.e("Unknown payment item type ${item.type}")
                    }
                }
            }
        }

        binding?.tvRefillLabel?.setOnClickListener { presenter.activatePromoClicked() }

        presenter.onViewCreated()
    }

    private fun makeSpannableHint(): AppCompatTextView? {
        // Fills tvHintTerms with the terms sentence followed by a clickable link. If the view is
        // absent, it returns null and changes nothing.
        val view = requireView().findViewById<AppCompatTextView>(R.id.tvHintTerms)
        view?.apply {
            isVisible = true

            val builder = SpannableStringBuilder()
                .append(getString(R.string.pay_terms_hint_text))
                .append(" ")

            val foregroundSpan = ForegroundColorSpan(resources.getColor(R.color.primary))
            // prev marks where the link starts. For example, a 10-character hint plus the space
            // gives prev = 11; a 5-character link and the period then end at 17, so the colour
            // covers 11 to 17, period included.
            val prev: Int = builder.length
            val spannableStringBuilder: SpannableStringBuilder = createClickSpan()
            builder.append(spannableStringBuilder)
            builder.append(".")

            // INCLUSIVE_EXCLUSIVE means text inserted at prev would take the colour, while text
            // appended after the end would not.
            builder.setSpan(
                foregroundSpan,
                prev,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            text = builder
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }

        return view
    }

    private fun createClickSpan(): SpannableStringBuilder {
        // The click span covers only the link text, not the trailing period, so only the link
        // opens the rules page in a browser via ACTION_VIEW.
        val clickSpan = SpannableStringBuilder(getString(R.string.pay_terms_hint_link_text))
        clickSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://www.marketplace.example/about/rules/")
                    startActivity(intent)
                }

                // Does not call super, so the default link colour and underline are skipped and
                // the ForegroundColorSpan colour shows.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            0,
            clickSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return clickSpan
    }

    override fun showPaymentBlock(show: Boolean) {
        binding?.paymentGroup?.isVisible = show
    }

    override fun showAdvertProgress(show: Boolean) {
        // Showing progress makes the payment block INVISIBLE, so it keeps its layout space. Hiding
        // progress does not bring it back; showPaymentBlock does that.
        if (show) binding?.paymentGroup?.visibility = View.INVISIBLE
        binding?.advertProgress?.isVisible = show
    }

    override fun bindBreadcrumbs(breadcrumbs: String) {
        binding?.tvBreadcrumbs?.text = breadcrumbs
    }

    override fun bindWalletBlock(slug: String?, tariff: TariffEntity, balance: Double?) {
        // Scrolls to the top before rebinding so the new title is in view.
        binding?.scroll?.fullScroll(ScrollView.FOCUS_UP)
        // Picks the title by slug: "premium_top", "top" and "update" have their own strings, and
        // any other value, null included, uses the regular paid title. All of them embed
        // tariff.priceStr.
        binding?.tvPaymentTitle?.text = when (slug) {
            "premium_top" -> getString(R.string.publish_payment_premium_title, tariff.priceStr)
            "top" -> getString(R.string.publish_payment_top_title, tariff.priceStr)
            "update" -> getString(R.string.publish_payment_update_title, tariff.priceStr)
            else -> getString(R.string.publish_payment_regular_in_paid_title, tariff.priceStr)
        }
        binding?.tvToPay?.text = getString(R.string.publish_payment_to_pay, tariff.toPayStr)

        // A null balance leaves the wallet line as it was.
        if (balance != null) {
            val withWalletMoney = balance
            requireView().findViewById<TextView>(R.id.tvInWallet).text =
                getString(
                    R.string.publish_payment_in_wallet,
                    CustomFormats.formatPriceExact(
                        requireContext(), withWalletMoney
                    )
                )
        }

    }

    override fun showSumLabel(show: Boolean) {
        // The amount label and the price list are shown and hidden together.
        binding?.tvPaymentSum?.isVisible = show
        binding?.rvItems?.isVisible = show
    }

    override fun showProgress(show: Boolean) {
        // Progress is shown by whatever observes the shared activity ViewModel, not by a view in
        // this fragment.
        profileViewModel.loading.value = show
    }

    private val skuPrice: String
        get() {
            // Returns the amountValue of the selected product, or an empty string when nothing is
            // selected.
            val selectExtension = skuAdapter.extensions.iterator().next() as SelectExtension<SkuItem>
            val list = selectExtension.selectedItems.toList()
            return if (list.isNotEmpty()) {
                list[0].amountValue
            } else {
                ""
            }
        }

    private val skuDetails: SkuDetails?
        get() {
            // Returns the selected product's SkuDetails, or null when nothing is selected.
            val selectExtension = skuAdapter.extensions.iterator().next() as SelectExtension<SkuItem>
            val list = selectExtension.selectedItems.toList()
            return if (list.isNotEmpty()) {
                list[0].skuDetail
            } else {
                null
            }
        }

    private val paymentPrice: PaymentPrice?
        get() {
            // Reads the server price list even while rvItems shows products; in that case the
            // selection is usually empty and null comes back.
            val selectExtension = serverPriceAdapter.extensions.iterator().next() as SelectExtension<PaymentPriceItem>
            val list = selectExtension.selectedItems.toList()
            return if (list.isNotEmpty()) {
                list[0].price
            } else {
                null
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        billingClient?.endConnection()
    }

    /**
     * The progress shown here is cleared by a later consume result or by dismissing the load error
     * dialog.
     */
    private fun initPurchase() {
        showProgress(true)
        // Pending purchases must be enabled for the billing client to build. Purchase updates are
        // posted to the UI thread before handlePurchaseUpdate touches views or the presenter.
        billingClient = BillingClient.newBuilder(requireContext())
                .enablePendingPurchases()
                .setListener { billingResult, purchases ->
                    requireActivity().runOnUiThread {
                        handlePurchaseUpdate(billingResult, purchases)
                    }
                }
                .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Timber.d("BillingClient setup finished.")
                // Setup results are also moved to the UI thread because both branches can show
                // dialogs.
                requireActivity().runOnUiThread {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        billingSetupFinished()
                    } else {
                        showLoadInAppPurchasesError()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Only logs; the connection is not restarted here.
                Timber.e("Billing service disconnected")
            }
        })
    }

    /**
     * Runs once billing is connected. It checks earlier in-app purchases before the presenter
     * loads products, so an unfinished purchase gets handled first.
     */
    private fun billingSetupFinished() {
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
            if (result.responseCode != (BillingClient.BillingResponseCode.OK)) {
                showLoadInAppPurchasesError()
                Timber.d("Setup fail. Querying sku error. BillingResponseCode = ${result.responseCode}")
            } else {
                for (purchase in purchases) {
                    // Pending purchases show the info dialog. Completed ones go to the presenter's
                    // two-argument consumePurchase with true, and other states are ignored.
                    if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        showPendingPurchaseInfo()
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        presenter.consumePurchase(purchase, true)
                    }
                }
                Timber.d("Setup successful. Querying sku.")
                // Called on success whether or not any purchases were found.
                presenter.onPaymentHelperIsInitialized()
            }
        }
    }

    override fun showPreviousPurchaseInfo() {
        // Guarded so repeated calls do not stack the same dialog.
        if (!dialogPreviousPurchaseSuccessInfo.isShowing) {
            dialogPreviousPurchaseSuccessInfo.show()
        }
    }

    private fun showPendingPurchaseInfo() {
        // If the previous-purchase dialog is up, the pending notice is skipped, so that dialog
        // takes precedence.
        if (!dialogInfo.isShowing && !dialogPreviousPurchaseSuccessInfo.isShowing) {
            dialogInfo.show()
        }
    }

    private fun handlePurchaseUpdate(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Undoes the disable done in purchaseProduct. Every billing flow result re-enables the
        // next button, whatever the code.
        binding?.btnNextAction?.isEnabled = true
        Timber.d("Handle update purchase result code ${billingResult.responseCode} debug message ${billingResult.debugMessage}")
        when (billingResult.responseCode) {
            // An owned product cannot be bought again until it is consumed. Each non-pending owned
            // purchase is consumed, and on success the in-app purchase is restarted with the
            // current product and payment type.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d("Item already owned start consuming")
                billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, queryPurchases ->
                    for (purchase in queryPurchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                            showPendingPurchaseInfo()
                        } else {
                            val consumeParams =
                                    ConsumeParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken)
                            billingClient?.consumeAsync(consumeParams.build()) { result, _ ->
                                if (isBillingSuccessResult(result)) {
                                    val selectExtension = paymentTypeAdapter.extensions.iterator().next() as SelectExtension<PaymentTypeItem>

                                    val json = selectExtension.selectedItems.toList()
                                    // Uses the first selected payment type at the moment the
                                    // consume finishes.
                                    val item = json[0]
                                    requireActivity().runOnUiThread {
                                        presenter.onInAppTypeClicked(skuDetails, item)
                                    }
                                } else {
                                    Timber.e("Not consumed purchase code ${result.responseCode}")
                                }
                            }
                        }
                    }
                }
            }
            // Only the first purchase in the list is looked at. A completed one goes to the
            // presenter to be consumed; a pending one shows the notice.
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null && purchases.isNotEmpty()) {
                    if (purchases[0].purchaseState != Purchase.PurchaseState.PENDING) {
                        presenter.consumePurchase(purchases[0])
                    } else {
                        showPendingPurchaseInfo()
                    }
                }
            }
            else -> {
                // Any other code, including a user cancel, is only logged.
                Timber.d("Purchase not handled code: ${billingResult.responseCode}")
            }
        }
    }

    override fun requestSku(skuItems: List<String>) {
        Timber.d("Purchase start requestSku")
        val params =
                SkuDetailsParams.newBuilder()
                        .setSkusList(skuItems)
                        .setType(BillingClient.SkuType.INAPP)
        billingClient?.querySkuDetailsAsync(
                params.build(),
                object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(
                            billingResult: BillingResult,
                            skuDetailsList: MutableList<SkuDetails>?
                    ) {
                        Timber.d("Query sku detail finished code ${billingResult.responseCode}  message: ${billingResult.debugMessage}" )
                        when (billingResult.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                requireActivity().runOnUiThread {
                                    // On success the presenter builds SkuItem rows, which come
                                    // back through bindSkuItems.
                                    presenter.constructSkuItems(skuDetailsList)
                                }
                            }
                            else -> {
                                // Any failure sends control back to the presenter's requestSku.
                                presenter.requestSku()
                            }
                        }
                    }
                }
        )
    }

    override fun purchaseProduct(skuDetails: SkuDetails, profile: Profile) {
        // Disabled so the flow cannot be started twice. handlePurchaseUpdate turns it back on.
        binding?.btnNextAction?.isEnabled = false
        Timber.d("purchaseProduct sku $skuDetails")
        val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(profile.id.toString())
                .setObfuscatedProfileId(profile.id.toString())
                .build()
        billingClient?.launchBillingFlow(requireActivity(), flowParams)
    }

    override fun redirectToCheckVivaPurchase(redirectUrl: String, transactionId: Int) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(redirectUrl)
        // Stored before the launch so the result callback and the retry dialog check this
        // transaction.
        this.transactionId = transactionId
        startForResult.launch(intent)
    }

    override fun showJccVivaPurchaseError(purchaseVivaJccType: PurchaseVivaJccType) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog
                .setTitle(R.string.check_purchase_viva_jcc_title_error)
                .setMessage(R.string.check_purchase_viva_jcc_desc_error)
                .setPositiveButton(R.string.continueButton) { _, _ ->
                    when (purchaseVivaJccType) {
                        PurchaseVivaJccType.VIVA -> {
                            presenter.checkVivaPurchaseRepeat(transactionId)
                        }
                        PurchaseVivaJccType.JCC -> {
                            presenter.checkJccPurchaseRepeat()
                        }
                        else -> {
                        }
                    }
                }
                .setNegativeButton(R.string.cancel) { alertDialog, _ ->
                    alertDialog.dismiss()
                }
                .show()
    }

    override fun showCreateVivaPurchaseError() {
        AlertDialogFactory.createDialog(requireActivity(),
                getString(R.string.create_purchase_error),
                getString(R.string.ok),
                { dialog, _ -> dialog.dismiss() },
                null, null, null
        ).show()
    }

    /**
     * Dismissing this error also clears progress and reveals the in-app error hint, which a later
     * payment type selection hides again.
     */
    private fun showLoadInAppPurchasesError() {
        AlertDialogFactory.createDialog(requireActivity(),
                getString(R.string.load_purchases_error),
                getString(R.string.ok), { dialog, _ ->
            showProgress(false)
            showErrorPurchasesHint(true)
            dialog.dismiss()
        }, null, null, null
        ).show()
    }


   internal fun showErrorPurchasesHint(show: Boolean) {
       requireView().findViewById<AppCompatTextView>(R.id.tvInAppErrorHint).isVisible = show
    }

    override fun bindSkuItems(items: List<SkuItem>) {
        // The list is filled only while the adapter is empty, so repeat binds keep the current
        // items and selection. clearPrices empties it so the next bind takes the new list.
        if (skuAdapter.itemCount == 0) {
            skuAdapter.setNewList(items)
        }

        // Reattaching makes the product list the visible one in rvItems, replacing the server
        // prices if they were shown.
        binding?.rvItems?.adapter = skuAdapter
    }

    override fun bindServerPrices(serverPrices: List<PaymentPriceItem>) {
        // Same fill-once rule as bindSkuItems, applied to the server price list.
        if (serverPriceAdapter.itemCount == 0) {
            serverPriceAdapter.setNewList(serverPrices)
        }

        binding?.rvItems?.adapter = serverPriceAdapter
    }

    override fun clearPrices() {
        // Clearing both lists lets the next bindSkuItems or bindServerPrices call load fresh
        // items.
        serverPriceAdapter.clear()
        skuAdapter.clear()
    }

    override fun showPurchaseError(purchase: Purchase) {
        val error = getString(R.string.unable_connect_error)
        val message = getString(R.string.purchase_error_text)
        AlertDialogFactory.createDialog(requireActivity(),
                error,
                message,
                getString(R.string.retry),
                { dialog, _ ->
                    dialog.dismiss()
                    // Retry hands the purchase back to the presenter's one-argument
                    // consumePurchase rather than consuming it here.
                    presenter.consumePurchase(purchase)
                }, getString(R.string.close), { dialog, _ ->
            dialog.dismiss()
        }, { _ -> }
        )
    }

    /**
     * Consumes the purchase directly. On success it passes it to the presenter's two-argument
     * consumePurchase with true; a failure is only logged.
     */
    override fun tryToConsumePurchaseError(purchase: Purchase) {
        val consumeParams = ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

        billingClient?.consumeAsync(
                consumeParams.build()
        ) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            if (isBillingSuccessResult(result)) {
                requireActivity().runOnUiThread {
                    presenter.consumePurchase(purchase, true)
                }
            }
        }
    }

    override fun consumePurchase(purchase: Purchase) {
        // The button stays disabled until the result arrives, and then is enabled only if the
        // consume succeeded.
        binding?.btnNextAction?.isEnabled = false
        billingClient?.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            requireActivity().runOnUiThread {
                binding?.btnNextAction?.isEnabled = isBillingSuccessResult(result)
                showProgress(false)
                // Success logs the top-up event and tells the presenter. Failure tells the
                // presenter and offers the retry dialog.
                if (isBillingSuccessResult(result)) {
                    consumeSuccessLogEvent(purchase)
                    presenter.purchaseSuccessful()
                } else {
                    presenter.purchaseError()
                    showPurchaseError(purchase)
                }
            }
        }
    }

    private fun initFragmentResultListener() {
        // Result keys that other payment screens set: a success result finishes the purchase, and
        // a check result starts the JCC status check.
        setFragmentResultListener("payment_success_key") { _, _ ->
            presenter.purchaseSuccessful()
        }
        setFragmentResultListener("payment_check_key") { _, _ ->
            presenter.onJccPurchaseCheck()
        }
    }

    // Checks the Viva transaction once the user comes back from the payment page
    private val startForResult =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    presenter.onVivaCheckPurchase(transactionId)
                }
            }

    /**
     * Consumes an earlier purchase. Success logs and reports success on the UI thread; failure
     * calls presenter.purchaseError straight from the billing callback.
     */
    override fun consumePreviousPurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

        billingClient?.consumeAsync(
                consumeParams.build()
        ) { result, _ ->
            Timber.d("consumePurchase result code: ${result.responseCode}")
            if (isBillingSuccessResult(result)) {
                requireActivity().runOnUiThread {
                    consumeSuccessLogEvent(purchase)
                    presenter.purchaseSuccessful()
                }
            } else {
                presenter.purchaseError()
            }
        }
    }

    private fun isBillingSuccessResult(billingResult: BillingResult): Boolean {
        // Only BillingResponseCode.OK counts as success; every other code, including
        // ITEM_ALREADY_OWNED, is a failure.
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        // The arguments are not used; the presenter reloads the payment data for its own advert.
        presenter.reloadPayment()
    }

    override fun bindPaymentTypes(types: List<PaymentTypeItem>) {
        // The payment types are set once; later binds keep the existing list and its selection.
        if (paymentTypeAdapter.itemCount == 0) {
            paymentTypeAdapter.setNewList(types)
        }
    }

    private fun consumeSuccessLogEvent(purchase: Purchase) {
        // Nothing from the purchase is sent: every successful consume logs the same
        // WalletTopupScreenSuccess event to all analytics types.
        eventTracker.logEvent(Event.WalletTopupScreenSuccess, AnalyticsType.ALL)
    }

    override fun navigateTerminal() {
        findNavController()
                .navigate(PaymentMainFragmentDirections.actionTerminal())
    }

    override fun navigateQPay(qpayDataKey: QPayPendingTransactionData) {
        findNavController().navigate(PaymentMainFragmentDirections.actionQPay(qpayDataKey))
    }

    override fun navigateJcc(htmlForm: String) {
        findNavController().navigate(PaymentMainFragmentDirections.actionJcc(htmlForm))
    }

    override fun navigateMegafon(data: PaymentPhoneData) {
        findNavController()
                .navigate(PaymentMainFragmentDirections.actionMegafon(data))
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val intent: Intent = PersonalAdvertActivity.getStartIntent(
                context, advertId, tariff, slug
        ).apply {
            // CLEAR_TOP closes any activities above an existing PersonalAdvertActivity in the task
            // so it comes to the front.
            addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        startActivity(intent)
    }

    override fun closeScreen() {
        // The success toast is shown before the base class closes the screen, and for every
        // caller, including cancel in the previous-purchase dialog.
        Toast.makeText(
                requireContext(),
                R.string.refill_payment_success_message,
                Toast.LENGTH_LONG
        ).show()
        super.closeScreen()
    }

}
