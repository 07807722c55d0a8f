/*
 * Shows the publishing options for one advert, in regular, top and premium areas, as a Moxy view
 * driven by PublishAdvertPresenter. The presenter is built from three fragment arguments. Each
 * onStart asks it to load content, and it calls back the bind, set, show and hide methods to fill
 * each area. Tapping a price picker goes to the presenter, which answers with a
 * SelectDiscountDialog, and the tariff picked there is reported back to it. Publish taps send the
 * picker's tariff to the presenter, which opens payment or the personal advert screen; a
 * successful payment closes the host activity. All view access goes through the nullable binding,
 * so callbacks that arrive while there is no view do nothing.
 */
package tj.somon.somontj.presentation.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import tj.somon.somontj.databinding.FragmentPublishAdvertBinding
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.extension.argument
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.model.advert.PublishDisplayType
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.view.AdvertStatus
import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * presenterFactory must already be injected when Moxy calls providePresenter, because the factory
 * is read only there.
 */
@AndroidEntryPoint
class PublishAdvertFragment : Hilt_PublishAdvertFragment(), PublishAdvertView {
    /**
     * These three values are read through the argument delegate under these exact keys, so whoever
     * starts this fragment must put them in its arguments under the same strings.
     */
    private val advertId: Int by argument("com.syverix.bazaraki.EXTRA_AD_ITEM_ID")
    private val screenOpenSource: PublishScreenOpenSource by argument("com.syverix.bazaraki.EXTRA_AD_AFTER_CREATING")
    private val paymentAnalyticsData: PaymentAnalyticsData by argument("com.syverix.bazaraki.EXTRA_PAYMENT_ANALYTICS")

    /**
     * The binding is set in onCreateView and cleared in onDestroyView; any presenter callback
     * outside that window skips its view work.
     */
    private var binding: FragmentPublishAdvertBinding? = null
    /**
     * The adapter belongs to the fragment, not to the view, so it outlives view recreation and is
     * attached again in onViewCreated. It is created unsynchronized on first use, which assumes
     * main-thread access.
     */
    private val discountsAdapter by lazy(LazyThreadSafetyMode.NONE) { GroupieAdapter() }

    @Inject
    lateinit var presenterFactory: PublishAdvertPresenter.Factory

    @InjectPresenter
    lateinit var presenter: PublishAdvertPresenter

    /**
     * Moxy calls this, not code in this class, hence the unused suppression; it passes the
     * argument values straight to the factory.
     */
    @ProvidePresenter
    @Suppress("unused")
    fun providePresenter(): PublishAdvertPresenter = presenterFactory.create(
        advertId = advertId,
        screenOpenSource = screenOpenSource,
        paymentAnalyticsData = paymentAnalyticsData
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent container, and keeps the binding for the callbacks below.
        return FragmentPublishAdvertBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            rvDiscounts.adapter = discountsAdapter
            toolbar.title = getString(R.string.publish_screen_title)
            toolbar.navigationIcon =
                requireContext().drawable(R.drawable.ic_arrow_back_short)
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            with(premiumArea) {
                btnPublishPremium.setSingleOnClickListener {
                    // A premium tap does nothing while the picker holds no tariff, so the
                    // presenter only ever receives a non-null premium tariff.
                    spPremiumPrice.tariff?.run {
                        presenter.btnPremiumPublishClicked(this)
                    }
                }
                spPremiumPrice.setSingleOnClickListener {
                    presenter.premiumPriceClicked()
                }
            }
            with(topArea) {
                btnPublishTop.setSingleOnClickListener {
                    // Same rule as premium: no tariff in the picker means the tap is ignored.
                    spTopPrice.tariff?.run {
                        presenter.btnTopPublishClicked(this)
                    }
                }
                spTopPrice.setSingleOnClickListener {
                    presenter.topPriceClicked()
                }
            }
            with(regularArea) {
                spPaymentPrice.setSingleOnClickListener {
                    presenter.regularPriceClicked()
                }
                btnPublishRegular.setSingleOnClickListener {
                    // Unlike top and premium, the regular button passes the picker's tariff even
                    // when it is null, so the presenter must handle a publish without a tariff.
                    presenter.btnRegularPublishClicked(spPaymentPrice.tariff)
                }
            }
            btnPublishContinue.setSingleOnClickListener { presenter.btnPublishContinueClicked() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Loading runs on every start, not just the first one, so coming back from the payment or
        // personal advert screen refreshes every area.
        presenter.loadContent()
    }

    override fun bindRegularAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District>,
        @Suppress("UNUSED_PARAMETER") isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        binding?.regularArea?.run {
            // Only the view that matches the advert's listing type is made visible and bound; the
            // others keep their current visibility, and unlisted types draw nothing.
            when (ListingViewType.from(advert.viewType)) {
                ListingViewType.LIST -> {
                    regularAdView.isVisible = true
                    regularAdView.bind(advert, city, districts)
                }
                ListingViewType.GRID,
                ListingViewType.JOB_GRID -> {
                    regularGridContainer.isVisible = true
                    regularGridContainer.bind(advert, city, districts, AdvertStatus.REGULAR)
                }
                ListingViewType.JOB_LIST -> {
                    regularVacancy.isVisible = true
                    regularVacancy.bind(advert, city, districts)
                }
                else -> Unit
            }
            // The extend status is set first, then the price picker is shown. bindFreeAdvert does
            // the opposite and hides the picker.
            bindExtendStatus(tvRegularServiceStatus, block)
            spPaymentPrice.isVisible = true
        }
    }

    /**
     * Draws the advert in the regular area just as bindRegularAdvert does, but hides the price
     * picker and leaves the extend status label alone.
     */
    override fun bindFreeAdvert(
        advert: MyAdvert,
        city: City,
        districts: List<District>,
        @Suppress("UNUSED_PARAMETER") isJobRubric: Boolean
    ) {
        binding?.regularArea?.run {
            when (ListingViewType.from(advert.viewType)) {
                ListingViewType.LIST -> {
                    regularAdView.isVisible = true
                    regularAdView.bind(advert, city, districts)
                }
                ListingViewType.GRID, ListingViewType.JOB_GRID -> {
                    regularGridContainer.isVisible = true
                    regularGridContainer.bind(advert, city, districts, AdvertStatus.REGULAR)
                }
                ListingViewType.JOB_LIST -> {
                    regularVacancy.isVisible = true
                    regularVacancy.bind(advert, city, districts)
                }
                else -> Unit
            }
            spPaymentPrice.isVisible = false
        }
    }

    override fun bindTopAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District>,
        @Suppress("UNUSED_PARAMETER") isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        binding?.topArea?.run {
            // The top block is shown before it is filled; hideTopBlock is the only method here
            // that hides it again.
            topBlock.isVisible = true
            when (ListingViewType.from(advert.viewType)) {
                ListingViewType.LIST -> {
                    topAdView.isVisible = true
                    topAdView.bind(advert, city, districts)
                }
                ListingViewType.GRID, ListingViewType.JOB_GRID -> {
                    topGridContainer.isVisible = true
                    topGridContainer.bind(advert, city, districts, AdvertStatus.TOP)
                }
                ListingViewType.JOB_LIST -> {
                    topVacancy.isVisible = true
                    topVacancy.bind(advert, city, districts, isTop = true)
                }
                else -> Unit
            }
            bindExtendStatus(tvTopServiceStatus, block)
            // With a pending transaction this hides btnPublishTop. A later bindTopPublishBtn shows
            // it again, so the presenter's call order decides which one the user sees.
            bindTopWaitingTransaction(waitingTransaction)
        }
    }

    override fun bindContinueBlock(advert: MyAdvert) {
        binding?.apply {
            // Each line is formatted whether or not it is shown. For example, when isInTop is
            // false the top line is hidden even though its text still holds topPostingBefore. The
            // payment line shows only when addPostingBefore is neither null nor empty.
            continueGroup.isVisible = true
            tvContinuePremiumDesc.isVisible = advert.isInPremium
            tvContinuePremiumDesc.text =
                getString(R.string.premium_advert_activated_without_date, advert.premiumPostingBefore)
            tvContinueTopDesc.isVisible = advert.isInTop
            tvContinueTopDesc.text =
                getString(R.string.top_advert_activated_without_date, advert.topPostingBefore)
            tvContinuePaymentDesc.isVisible = !advert.addPostingBefore.isNullOrEmpty()
            tvContinuePaymentDesc.text =
                getString(R.string.remains_advert_activated_without_date, advert.addPostingBefore)
        }
    }

    override fun bindTopPublishBtn(toPay: String) {
        // This makes the button visible as well as setting its label, with the amount put into the
        // resource string.
        binding?.topArea?.btnPublishTop?.isVisible = true
        binding?.topArea?.btnPublishTop?.text = getString(R.string.publish_top_btn, toPay)
    }

    override fun bindPremiumPublishBtn(toPay: String) {
        binding?.premiumArea?.btnPublishPremium?.isVisible = true
        binding?.premiumArea?.btnPublishPremium?.text = getString(R.string.publish_premium_btn, toPay)
    }

    override fun bindRegularPublishBtn(toPay: String) {
        // Only the label changes here; the regular button's visibility is left as it is.
        binding?.regularArea?.btnPublishRegular?.text =
            getString(R.string.publish_regular_with_tariff_btn, toPay)
    }

    override fun setTopDefaultTariff(tariff: TariffEntity) {
        // The tariff bound here is what the publish click listeners later read from
        // spTopPrice.tariff.
        binding?.topArea?.spTopPrice?.bind(tariff)
    }

    override fun setPremiumDefaultTariff(tariff: TariffEntity) {
        binding?.premiumArea?.spPremiumPrice?.bind(tariff)
    }

    override fun setPaymentDefaultTariff(tariff: TariffEntity) {
        binding?.regularArea?.spPaymentPrice?.bind(tariff)
    }

    override fun moneyEnoughToTop(enough: Boolean) {
        // The wallet label shows when the balance is enough and is gone otherwise: enough = false
        // gives isGone = true.
        binding?.topArea?.tvTopPaymentWalletLabel?.isGone = !enough
    }

    override fun moneyEnoughToPayment(enough: Boolean) {
        binding?.regularArea?.tvPaymentWalletLabel?.isGone = !enough
    }

    override fun moneyEnoughToPremium(enough: Boolean) {
        binding?.premiumArea?.tvPremiumPaymentWalletLabel?.isGone = !enough
    }

    override fun showProgress(show: Boolean) {
        // Only the regular block swaps with the loader; the top and premium blocks keep their
        // visibility while loading.
        binding?.regularArea?.regularBlock?.isVisible = !show
        binding?.progress?.loader?.isVisible = show
    }

    override fun showContentLoadingError() {
        super.showContentLoadingError()
    }

    override fun showTopPriceDialog(tops: List<TariffEntity>, topPrice: TariffEntity?) {
        // The full tariff list and the current choice go to the dialog; a choice is passed on to
        // presenter.topTariffChanged. The dialog is shown on childFragmentManager, so it is tied
        // to this fragment.
        val dialog = SelectDiscountDialog.create(
            tops,
            topPrice,
            object : SelectDiscountDialog.OnDiscountSelectListener {
                override fun discountSelected(tariffEntity: TariffEntity) {
                    presenter.topTariffChanged(tariffEntity)
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    override fun showPremiumPriceDialog(
        premiums: List<TariffEntity>,
        selected: TariffEntity?
    ) {
        // Same flow as the top dialog, with the choice sent to premiumTariffChanged.
        val dialog = SelectDiscountDialog.create(
            premiums,
            selected,
            object : SelectDiscountDialog.OnDiscountSelectListener {
                override fun discountSelected(tariffEntity: TariffEntity) {
                    presenter.premiumTariffChanged(tariffEntity)
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    override fun showPaymentPriceDialog(
        payments: List<TariffEntity>,
        regularPrice: TariffEntity?
    ) {
        // Same flow again, with the choice sent to regularTariffChanged.
        val dialog = SelectDiscountDialog.create(
            payments,
            regularPrice,
            object : SelectDiscountDialog.OnDiscountSelectListener {
                override fun discountSelected(tariffEntity: TariffEntity) {
                    presenter.regularTariffChanged(tariffEntity)
                }
            }
        )
        dialog.show(childFragmentManager)
    }

    override fun hideRegularPrice() {
        binding?.regularArea?.spPaymentPrice?.isVisible = false
    }

    override fun hidePremiumBlock() {
        binding?.premiumArea?.premiumBlock?.isVisible = false
    }

    override fun hideTopBlock() {
        binding?.topArea?.topBlock?.isVisible = false
    }

    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        // Only the tariff's price is passed on, and it is null when no tariff is given; the
        // request code is matched in onActivityResult.
        val intent = NewPaymentActivity.getIntent(requireContext(), advertId, tariff?.price, slug)
        // The same request code is checked in onActivityResult to close the screen after payment
        startActivityForResult(intent, 6786)
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        // The push id is taken from the host activity's intent, and an empty string is used when
        // that extra is missing.
        val pushId = requireActivity().intent.getStringExtra("extra_from_push_key") ?: ""
        val intent = PersonalAdvertActivity.getStartIntent(context, advertId, tariff, slug, pushId)
        // With CLEAR_TOP, if PersonalAdvertActivity is already in the task, the activities above
        // it are removed rather than stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun bindDiscounts(show: Boolean, discounts: List<String>) {
        // The area's visibility is set apart from the list. The adapter is updated even while
        // hidden, and an empty list clears the old items.
        binding?.discountArea?.isVisible = show
        val items = discounts.map { DiscountItem(it) }
        discountsAdapter.update(items)
    }

    override fun bindBreadcrumbs(breadCrumbs: String) {
        binding?.tvBreadcrumbs?.text = breadCrumbs
    }

    fun bindTopWaitingTransaction(waitingTransaction: WaitingTransactionPublish?) {
        binding?.topArea?.apply {
            // A null transaction hides the pending text and the reject button, but does not show
            // btnPublishTop again; that is left to bindTopPublishBtn.
            if (waitingTransaction != null) {
                btnPublishTop.isVisible = false
                btnRejectTop.isVisible = true
                tvTopWaitingTransaction.isVisible = true
                tvTopWaitingTransaction.text = waitingTransaction.textMessage
                // The listener is replaced on each bind and holds this transaction. A null
                // transactionId makes the tap do nothing.
                btnRejectTop.setOnClickListener {
                    waitingTransaction.transactionId
                        ?.let { transactionId -> presenter.transactionReject(transactionId) }
                }
            } else {
                tvTopWaitingTransaction.isVisible = false
                btnRejectTop.isVisible = false
            }
        }
    }

    override fun bindAdvertPlacement(placement: AdvertSuccessPlacementInfo) {
    }

    /**
     * Mirrors bindTopWaitingTransaction for the premium area, including leaving btnPublishPremium
     * hidden when the transaction is null.
     */
    fun bindPremiumWaitingTransaction(waitingTransaction: WaitingTransactionPublish?) {
        binding?.premiumArea?.apply {
            if (waitingTransaction != null) {
                btnPublishPremium.isVisible = false
                btnRejectPremium.isVisible = true
                tvPremiumWaitingTransaction.isVisible = true
                tvPremiumWaitingTransaction.text = waitingTransaction.textMessage
                btnRejectPremium.setOnClickListener {
                    waitingTransaction.transactionId
                        ?.let { transactionId -> presenter.transactionReject(transactionId) }
                }
            } else {
                tvPremiumWaitingTransaction.isVisible = false
                btnRejectPremium.isVisible = false
            }
        }
    }

    /**
     * A null block leaves the label as it is. Otherwise the label shows only for EXTEND, and its
     * text is set with remain in every case.
     */
    fun bindExtendStatus(status: TextView, block: PublishBlock?) = block?.run {
        status.isVisible = displayType() == PublishDisplayType.EXTEND
        status.text = getString(R.string.publish_service_on_without_date, remain)
    }

    override fun bindPremiumAdvert(
        advert: MyAdvert,
        waitingTransaction: WaitingTransactionPublish?,
        city: City,
        districts: List<District>,
        @Suppress("UNUSED_PARAMETER") isJobRubric: Boolean,
        block: PublishBlock?
    ) {
        binding?.premiumArea?.run {
            // As with top, the block is made visible first. The pending-transaction binding then
            // runs last, so it can hide the premium publish button.
            premiumBlock.isVisible = true
            when (ListingViewType.from(advert.viewType)) {
                ListingViewType.LIST -> {
                    premiumAdView.isVisible = true
                    premiumAdView.bind(advert, city, districts)
                }
                ListingViewType.GRID, ListingViewType.JOB_GRID -> {
                    premiumGridContainer.isVisible = true
                    premiumGridContainer.bind(advert, city, districts, AdvertStatus.PREMIUM)
                }
                ListingViewType.JOB_LIST -> {
                    premiumVacancy.isVisible = true
                    premiumVacancy.bind(advert, city, districts, isPremium = true)
                }
                else -> Unit
            }
            bindExtendStatus(tvServiceStatus, block)
            bindPremiumWaitingTransaction(waitingTransaction)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for the payment request code finishes the host activity. A cancelled
        // payment returns here, and onStart reloads the content.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                6786 -> activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view tree and turns later
        // callbacks into no-ops.
        binding = null
    }
}
