/*
 * Runs the redesigned publish/promote screen for one advert by driving a PublishAdvertInteractor
 * through an inner ViewProxy. Events reach onEvent and are forwarded to the interactor. The
 * interactor answers through ViewProxy: its state calls push a copy of the current
 * PublishAdvertUiState with one section or flag changed, and its dialog, error and navigation
 * calls become PublishAdvertEffect values. Paying for a tariff goes through handlePayment, which
 * reads the profile balance, orders the service, then opens either the advert or the wallet
 * top-up. Both the interactor and the payment subscriptions are released in onCleared.
 */
package tj.somon.somontj.presentation.pay.redesign

import androidx.lifecycle.ViewModel
import com.aldenex.ResourcesProvider
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.viewmodel.NavigationManager
import com.aldenex.viewmodel.UIStateManager
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState
import com.syverix.bazaraki.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.model.advert.PublishDisplayType
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.presentation.pay.PublishAdvertInteractor
import tj.somon.somontj.presentation.pay.PublishAdvertView
import tj.somon.somontj.domain.entity.AdvertSuccessPlacementInfo
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * The redesigned publish/promote screen. The same PublishAdvertInteractor as the legacy screen
 * loads the advert and its tariffs; its view calls are turned into this screen's state, and its
 * dialogs and navigation into effects.
 */
class PublishAdvertRedesignViewModel @AssistedInject constructor(
    interactorFactory: PublishAdvertInteractor.Factory,
    private val profileInteractor: ProfileInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val eventTracker: EventTracker,
    private val resourcesProvider: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
    @Assisted private val advertId: Int,
) : ViewModel(), WithUIStateManger<PublishAdvertUiState>, WithNavigationManager<PublishAdvertEffect> {

    /**
     * Starts from a default state. Each update replaces the whole state with a modified copy of
     * uiState, so one update builds on the result of the previous one.
     */
    override val uiStateM = UIStateManager(PublishAdvertUiState())
    /**
     * Carries one-off effects such as dialogs, errors and screen changes, kept apart from the
     * state that is redrawn.
     */
    override val navManager = NavigationManager<PublishAdvertEffect>()

    /**
     * Holds only the subscriptions started by handlePayment.
     */
    private val disposables = CompositeDisposable()
    /**
     * Guards the first load, so a repeated OnScreenStart does not reload.
     */
    private var isStarted = false

    /**
     * Declared after uiStateM and navManager, so those already exist if the interactor calls the
     * proxy while it is being created.
     */
    private val interactor = interactorFactory.create(
        view = ViewProxy(),
        paymentHandler = ::handlePayment,
        advertId = advertId,
        needsPlacement = false,
    )

    /**
     * A chip tap and a dialog result for the same tier call the same interactor method. The
     * transaction rejects of all three tiers go to the single transactionReject.
     */
    fun onEvent(event: PublishAdvertRedesignEvent) {
        when (event) {
            // The content is loaded once; returning to the screen keeps what is shown.
            PublishAdvertRedesignEvent.OnScreenStart -> if (!isStarted) {
                isStarted = true
                interactor.loadContent()
            }
            PublishAdvertRedesignEvent.OnBack -> navigate(PublishAdvertEffect.CloseScreen)
            PublishAdvertRedesignEvent.OnRetryClick -> {
                // The failure flag is cleared before reloading, so the retry view is hidden and a
                // new failure from showContentLoadingError can raise it again.
                push(uiState.copy(isLoadingContentFail = false))
                interactor.loadContent()
            }
            is PublishAdvertRedesignEvent.OnPremiumTariffChip -> interactor.premiumTariffChanged(event.tariff)
            is PublishAdvertRedesignEvent.OnTopTariffChip -> interactor.topTariffChanged(event.tariff)
            is PublishAdvertRedesignEvent.OnRegularTariffChip -> interactor.regularTariffChanged(event.tariff)
            is PublishAdvertRedesignEvent.OnPremiumTariffDialogResult -> interactor.premiumTariffChanged(event.tariff)
            is PublishAdvertRedesignEvent.OnTopTariffDialogResult -> interactor.topTariffChanged(event.tariff)
            is PublishAdvertRedesignEvent.OnRegularTariffDialogResult -> interactor.regularTariffChanged(event.tariff)
            // Uses the tariff held in the premium section. Nothing happens when there is no
            // premium section or no tariff is selected yet.
            PublishAdvertRedesignEvent.OnPremiumPublishClick ->
                uiState.premium?.selectedTariff?.let(interactor::btnPremiumPublishClicked)
            is PublishAdvertRedesignEvent.OnTopPublishClick -> interactor.btnTopPublishClicked(event.tariff)
            // This can pass null, for example after bindFreeAdvert, whose section keeps
            // regularSelected null.
            PublishAdvertRedesignEvent.OnRegularPublishClick ->
                interactor.btnRegularPublishClicked(uiState.regular?.regularSelected)
            PublishAdvertRedesignEvent.OnContinueClick -> interactor.btnPublishContinueClicked()
            is PublishAdvertRedesignEvent.OnPremiumTransactionReject -> interactor.transactionReject(event.transactionId)
            is PublishAdvertRedesignEvent.OnTopTransactionReject -> interactor.transactionReject(event.transactionId)
            is PublishAdvertRedesignEvent.OnRegularTransactionReject -> interactor.transactionReject(event.transactionId)
        }
    }

    /**
     * The interactor is disposed before the payment subscriptions are cleared, and both happen
     * before the base cleanup.
     */
    override fun onCleared() {
        interactor.dispose()
        disposables.clear()
        super.onCleared()
    }

    /**
     * Orders the service for the tariff. With enough money in the wallet the order is placed and
     * the advert opens; otherwise the wallet top-up opens for this tariff.
     */
    private fun handlePayment(
        tariff: TariffEntity,
        slug: String,
        onPaymentCompleteCallback: () -> Unit,
        onMoneyNotEnoughCallback: () -> Unit,
    ) {
        // Written inside flatMapSingle and read in onSuccess, so the result of the balance check
        // reaches the success branch.
        var moneyEnough = false
        // A banned profile is filtered out, so no service is ordered for it. The loader is shown
        // on subscribe and hidden in doFinally, after success, error or disposal alike.
        profileInteractor.loadProfile()
            .doOnSubscribe { push(uiState.copy(isLoading = true)) }
            .filter { !it.isBanned }
            .flatMapSingle {
                // A balance of 50 against a price of 40 is enough, but against a price of 60 it is
                // not. A tariff without a price never counts as enough.
                val price = tariff.priceAmountOrNull()
                moneyEnough = price != null && it.balance.toBigDecimal() >= price
                // The order is placed whether or not the money is enough; the balance check only
                // chooses what happens after the response.
                paymentInteractor.orderService(slug, advertId, tariff.id)
            }
            .doFinally { push(uiState.copy(isLoading = false)) }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    navigate(PublishAdvertEffect.ShowError(string(if (ErrorHandling.isNetworkException(it)) R.string.connection_error else R.string.server_error)))
                },
                onSuccess = { response ->
                    if (moneyEnough) {
                        // A response that reports failure still runs the completion callback and
                        // opens the advert. Its error text is stored on the tariff, with an empty
                        // string standing for a missing text.
                        if (!response.isSuccess) tariff.error = response.error.orEmpty()
                        onPaymentCompleteCallback()
                        // Only the three known slugs are logged. Any other slug places the order
                        // without an analytics event.
                        when (slug) {
                            "add" -> eventTracker.logEvent(Event.PaidServicePostAdPaid, AnalyticsType.DEFAULT)
                            "top" -> eventTracker.logEvent(Event.PaidServiceBuyTop, AnalyticsType.DEFAULT)
                            "premium_top" -> eventTracker.logEvent(Event.PaidServiceBuyPremium, AnalyticsType.DEFAULT)
                        }
                        // Opens the advert after the order, with the tariff and slug passed along.
                        navigate(PublishAdvertEffect.OpenPersonalAdvert(advertId, tariff, slug))
                    } else {
                        // When the balance is short or the price is missing, the interactor is
                        // told first, then the top-up screen opens for the same advert, tariff and
                        // slug.
                        onMoneyNotEnoughCallback()
                        navigate(PublishAdvertEffect.OpenPaymentScreen(advertId, tariff, slug))
                    }
                },
            )
            .let(disposables::add)
    }

    /**
     * Resolves a string resource, filling its placeholders from args.
     */
    private fun string(id: Int, vararg args: Any): String = resourcesProvider.getString(id, *args)

    /**
     * Builds the preview shared by every section. A city named X gives the meta tail ", X", and a
     * city without a name gives an empty tail. The breadcrumbs come from the current state, so a
     * section bound before bindBreadcrumbs keeps the earlier value.
     */
    private fun preview(advert: MyAdvert, city: City) = PreviewLines(
        title = advert.title.orEmpty(),
        priceText = AdItemHelper.formatPrice(Application.instance, advert.price, advert.priceDescription, advert.currencyId).orEmpty(),
        descriptionSnippet = advert.description.orEmpty(),
        authorName = advert.user?.name.orEmpty(),
        metaTail = city.name?.let { ", $it" }.orEmpty(),
        breadcrumbLine = uiState.breadcrumbs,
        imageUrl = advert.adImage.orEmpty(),
    )

    /**
     * Starts a paid tier with empty description parts and no tariff selected; the interactor's
     * later calls fill these in. A waiting transaction hides the publish button and shows the
     * waiting view and the reject button instead. extendRemain is set only for an EXTEND block.
     */
    private fun tierSection(
        badge: TierBadge,
        title: String,
        tariffs: List<TariffEntity>,
        advert: MyAdvert,
        city: City,
        waitingTransaction: WaitingTransactionPublish?,
        block: PublishBlock?,
    ) = TierSectionUi(
        badge = badge,
        headerTitle = title,
        descriptionFull = "",
        descriptionBoldPart = "",
        descriptionPositionPart = "",
        footerDiscountText = null,
        tariffs = tariffs,
        selectedTariff = null,
        publishButtonText = "",
        showPublishButton = waitingTransaction == null,
        showWalletEnough = false,
        waitingTransaction = waitingTransaction,
        showWaitingUi = waitingTransaction != null,
        showRejectButton = waitingTransaction != null,
        extendRemain = block?.takeIf { it.displayType() == PublishDisplayType.EXTEND }?.remain,
        preview = preview(advert, city),
    )

    /**
     * Receives the interactor's view calls and keeps them in the screen state.
     */
    private inner class ViewProxy : PublishAdvertView {

        // Only raises the flag; the retry event clears it again.
        override fun showContentLoadingError() = push(uiState.copy(isLoadingContentFail = true))

        override fun bindPremiumAdvert(
            advert: MyAdvert,
            waitingTransaction: WaitingTransactionPublish?,
            city: City,
            districts: List<District>,
            isJobRubric: Boolean,
            block: PublishBlock?,
        ) {
            // A missing count is shown as 0 in the title.
            val title = string(R.string.publish_payment_premium_title, interactor.getPremiumAdsCount() ?: 0)
            push(uiState.copy(premium = tierSection(TierBadge.VIP, title, interactor.getPremiumTariffs(), advert, city, waitingTransaction, block)))
        }

        override fun bindTopAdvert(
            advert: MyAdvert,
            waitingTransaction: WaitingTransactionPublish?,
            city: City,
            districts: List<District>,
            isJobRubric: Boolean,
            block: PublishBlock?,
        ) {
            val title = string(R.string.publish_payment_top_title, interactor.getTopAdsCount() ?: 0)
            push(uiState.copy(top = tierSection(TierBadge.TOP, title, interactor.getTopTariffs(), advert, city, waitingTransaction, block)))
        }

        // Replaces any regular section that exists, including one built by bindFreeAdvert.
        override fun bindRegularAdvert(
            advert: MyAdvert,
            city: City,
            districts: List<District>,
            isJobRubric: Boolean,
            block: PublishBlock?,
        ) = push(uiState.copy(regular = regularSection(advert, city, interactor.getPaymentTariffs(), block)))

        // A free advert gets a regular section with no tariffs, so showPriceSelector is false and
        // there is no extend remainder.
        override fun bindFreeAdvert(advert: MyAdvert, city: City, districts: List<District>, isJobRubric: Boolean) =
            push(uiState.copy(regular = regularSection(advert, city, emptyList(), null)))

        private fun regularSection(advert: MyAdvert, city: City, tariffs: List<TariffEntity>, block: PublishBlock?) =
            RegularSectionUi(
                headerTitle = string(R.string.publish_payment_regular_in_paid_title, ""),
                descriptionFull = "",
                descriptionBoldPart = null,
                descriptionPositionPart = "",
                tariffs = tariffs,
                publishButtonText = string(R.string.publish_regular_btn_continue),
                showWalletEnough = false,
                showPriceSelector = tariffs.isNotEmpty(),
                regularSelected = null,
                waitingTransaction = null,
                showWaitingUi = false,
                showRejectButton = false,
                extendRemain = block?.takeIf { it.displayType() == PublishDisplayType.EXTEND }?.remain,
                preview = preview(advert, city),
                visible = true,
            )

        // Holds the three posting-before texts of the advert, which the continue step shows.
        override fun bindContinueBlock(advert: MyAdvert) = push(
            uiState.copy(
                continueBlock = ContinueSectionUi(
                    premiumDesc = advert.premiumPostingBefore,
                    topDesc = advert.topPostingBefore,
                    paymentDesc = advert.addPostingBefore,
                ),
            ),
        )

        // This and the other section updates below change a tier only if that section exists; a
        // call that comes before the section is bound is dropped.
        override fun bindPremiumPublishBtn(toPay: String) {
            uiState.premium?.let { push(uiState.copy(premium = it.copy(publishButtonText = string(R.string.publish_premium_btn, toPay)))) }
        }

        override fun bindTopPublishBtn(toPay: String) {
            uiState.top?.let { push(uiState.copy(top = it.copy(publishButtonText = string(R.string.publish_top_btn, toPay)))) }
        }

        override fun bindRegularPublishBtn(toPay: String) {
            uiState.regular?.let {
                push(uiState.copy(regular = it.copy(publishButtonText = string(R.string.publish_regular_with_tariff_btn, toPay))))
            }
        }

        // Only sections built after this call pick the new breadcrumbs into their preview.
        override fun bindBreadcrumbs(breadCrumbs: String) = push(uiState.copy(breadcrumbs = breadCrumbs))

        override fun moneyEnoughToPremium(enough: Boolean) {
            uiState.premium?.let { push(uiState.copy(premium = it.copy(showWalletEnough = enough))) }
        }

        override fun moneyEnoughToTop(enough: Boolean) {
            uiState.top?.let { push(uiState.copy(top = it.copy(showWalletEnough = enough))) }
        }

        override fun moneyEnoughToPayment(enough: Boolean) {
            uiState.regular?.let { push(uiState.copy(regular = it.copy(showWalletEnough = enough))) }
        }

        override fun setPremiumDefaultTariff(tariff: TariffEntity) {
            uiState.premium?.let { push(uiState.copy(premium = it.copy(selectedTariff = tariff))) }
        }

        override fun setTopDefaultTariff(tariff: TariffEntity) {
            uiState.top?.let { push(uiState.copy(top = it.copy(selectedTariff = tariff))) }
        }

        override fun setPaymentDefaultTariff(tariff: TariffEntity) {
            uiState.regular?.let { push(uiState.copy(regular = it.copy(regularSelected = tariff))) }
        }

        override fun bindDiscounts(show: Boolean, discounts: List<String>) =
            push(uiState.copy(showDiscounts = show, discounts = discounts))

        // Placement info is not used on this screen.
        override fun bindAdvertPlacement(placement: AdvertSuccessPlacementInfo) = Unit

        override fun showPremiumPriceDialog(premiums: List<TariffEntity>, selected: TariffEntity?) =
            navigate(PublishAdvertEffect.ShowPremiumTariffDialog(premiums, selected))

        override fun showTopPriceDialog(tops: List<TariffEntity>, topPrice: TariffEntity?) =
            navigate(PublishAdvertEffect.ShowTopTariffDialog(tops, topPrice))

        override fun showPaymentPriceDialog(payments: List<TariffEntity>, regularPrice: TariffEntity?) =
            navigate(PublishAdvertEffect.ShowRegularTariffDialog(payments, regularPrice))

        // Removing the section drops its selection and button text; a later bindPremiumAdvert
        // builds it anew.
        override fun hidePremiumBlock() = push(uiState.copy(premium = null))

        override fun hideTopBlock() = push(uiState.copy(top = null))

        // The regular section stays visible; only its price selector is hidden.
        override fun hideRegularPrice() {
            uiState.regular?.let { push(uiState.copy(regular = it.copy(showPriceSelector = false))) }
        }

        override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) =
            navigate(PublishAdvertEffect.OpenPersonalAdvert(advertId, tariff, slug))

        override fun closeScreen() = navigate(PublishAdvertEffect.CloseScreen)

        override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) =
            navigate(PublishAdvertEffect.OpenPaymentScreen(advertId, tariff, slug))

        // Shares the isLoading flag with handlePayment, so whichever sets it last decides the
        // loader.
        override fun showProgress(show: Boolean) = push(uiState.copy(isLoading = show))

        // The resource is resolved first, and the text then goes through the same error effect.
        override fun showError(errorResId: Int) = showError(string(errorResId))

        override fun showError(text: String) = navigate(PublishAdvertEffect.ShowError(text))
    }

    /**
     * advertId is the only value given when the ViewModel is created; Hilt supplies every other
     * constructor argument.
     */
    @AssistedFactory
    interface Factory {
        fun create(advertId: Int): PublishAdvertRedesignViewModel
    }
}
