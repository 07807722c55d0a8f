/*
 * Loads everything the advert publishing screen needs and turns it into calls on
 * PublishAdvertView. The profile and the advert are fetched first. Breadcrumbs, city and
 * districts, discounts, the category and optional placement info are then fetched together, and
 * the premium, top and regular tariffs come last. Results are cached in private nullable fields,
 * which the click and tariff-change handlers read later. Payments are passed to paymentHandler
 * with the slug "premium_top", "top" or "add". Every subscription is added to one
 * CompositeDisposable, which dispose() clears.
 */
package tj.somon.somontj.presentation.pay

import com.syverix.bazaraki.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import java.math.BigDecimal
import timber.log.Timber
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.remote.WaitingTransactionPublish
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.advert.PublishBlock
import tj.somon.somontj.model.advert.PublishType
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

/**
 * paymentHandler receives the chosen tariff, a slug and two callbacks; this class always passes
 * empty lambdas for the callbacks. needsPlacement only decides whether loadContent also fetches
 * placement info.
 */
class PublishAdvertInteractor(
    private val cityInteractor: CityInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val advertInteractor: AdvertInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val profileInteractor: ProfileInteractor,
    private val schedulers: SchedulersProvider,
    private val eventTracker: EventTracker,
    private val view: PublishAdvertView,
    private val paymentHandler: (TariffEntity, String, () -> Unit, () -> Unit) -> Unit,
    private val advertId: Int,
    private val needsPlacement: Boolean
) {

    /**
     * Only the per-screen arguments are passed here; an implementation must supply the other
     * constructor dependencies itself.
     */
    interface Factory {
        fun create(
            view: PublishAdvertView,
            paymentHandler: (TariffEntity, String, () -> Unit, () -> Unit) -> Unit,
            advertId: Int,
            needsPlacement: Boolean
        ): PublishAdvertInteractor
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * This is a member extension, so it can only be called inside this class. It registers a
     * subscription so that dispose() can cancel it.
     */
    fun Disposable.connect() {
        compositeDisposable.add(this)
    }

    fun dispose() {
        // clear() disposes the current subscriptions but leaves the container usable, so
        // loadContent or transactionReject can still subscribe after this call.
        compositeDisposable.clear()
    }

    /**
     * Holds the result of getTariffsSingle. payments and adsCountRegular stay at their empty
     * defaults when the advert has no ADD block, because only premium and top tariffs are fetched
     * then. Both waiting transactions start as fresh instances but are replaced by whatever the
     * fetch returns, which may be null.
     */
    class Tariffs {
        var premiums: List<TariffEntity> = emptyList()
        var tops: List<TariffEntity> = emptyList()
        var payments: List<TariffEntity> = emptyList() // regular
        var premiumWaitingTransaction: WaitingTransactionPublish? = WaitingTransactionPublish()
        var topWaitingTransaction: WaitingTransactionPublish? = WaitingTransactionPublish()
        var adsCountPremium = 0
        var adsCountTop = 0
        var adsCountRegular = 0
    }

    /**
     * All of these stay null until the matching step of loadContent succeeds, so each reader falls
     * back (City(), emptyList(), a hidden block or an early return) when they are missing.
     */
    private var profile: Profile? = null
    private var advert: MyAdvert? = null
    private var tariffs: Tariffs? = null
    private var city: City? = null
    private var districts: List<District>? = null
    private var category: Category? = null
    private var premiumPrice: TariffEntity? = null
    private var topPrice: TariffEntity? = null
    private var regularPrice: TariffEntity? = null

    fun getPremiumTariffs() = tariffs?.premiums ?: emptyList()

    fun getTopTariffs() = tariffs?.tops ?: emptyList()

    fun getPaymentTariffs() = tariffs?.payments ?: emptyList()

    /**
     * Unlike the list getters, this returns null rather than a default while tariffs are not
     * loaded.
     */
    fun getPremiumAdsCount() = tariffs?.adsCountPremium

    fun getTopAdsCount() = tariffs?.adsCountTop

    /**
     * Steps run in order: profile, then the advert, then the parallel detail fetches, then
     * tariffs. Each step caches its result as it passes, so hasBlock(PublishType.ADD) in the
     * tariff step already sees the loaded advert. A failure at any step, except breadcrumbs, which
     * recover on their own, shows the content-loading error and the mapped error message.
     */
    fun loadContent() {
        profileInteractor
            .loadProfile()
            .doOnSuccess {
                profile = it
            }
            .flatMap {
                advertInteractor.getMyAd(advertId)
            }
            .doOnSuccess {
                advert = it
            }
            .flatMap { myAdvert ->
                val advertSingle = Single.zip(
                    categoryBreadcrumbsSingle(myAdvert.category),
                    cityInfoSingle(myAdvert.cityId, myAdvert.cityDistricts),
                    getDiscount(myAdvert),
                    getCategorySingle(myAdvert.category),
                    { _, cityInfo, _, _ -> cityInfo }
                )
                // The placement result is discarded after zipping; it is only fetched so that
                // getPlacementInfo binds it to the view. A failure there still fails the whole
                // load.
                if (needsPlacement) {
                    advertSingle
                        .zipWith(getPlacementInfo(myAdvert))
                        .map { it.first }
                } else {
                    advertSingle
                }
            }
            .observeOn(schedulers.ui())
            .doOnSuccess {
                // The zip keeps only the city and districts pair; the other results were consumed
                // by their own doOnSuccess side effects.
                city = it.first
                districts = it.second
            }
            .observeOn(schedulers.io())
            .flatMap { getTariffsSingle(hasBlock(PublishType.ADD)) }
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.showProgress(true) }
            .doFinally { view.showProgress(false) }
            .subscribeBy(
                onError = {
                    view.showContentLoadingError()
                    handleError(it)
                },
                onSuccess = {
                    tariffs = it
                    bindPremiums(it)
                    bindTops(it)
                    bindRegular(it.payments)
                    bindPublishBlock()
                }
            )
            .connect()
    }

    /**
     * Logs the throwable, then shows the connection message for network exceptions and the generic
     * server message for everything else.
     */
    private fun handleError(it: Throwable) {
        Timber.e(it)
        if (ErrorHandling.isNetworkException(it)) {
            view.showError(R.string.connection_error)
        } else {
            view.showError(R.string.server_error)
        }
    }

    /**
     * The regular price is hidden in any of three cases: the advert has no ADD block, there is no
     * default tariff, or no profile is loaded. In the last case the default tariff and publish
     * button have already been set before the price is hidden.
     */
    private fun bindRegular(payments: List<TariffEntity>) {
        val type = PublishType.ADD
        if (hasBlock(type)) {
            val defaultTariff = getDefaultTariff(payments)
            if (defaultTariff != null) {
                advert?.let {
                    view.bindRegularAdvert(
                        it,
                        city ?: City(),
                        districts ?: emptyList(),
                        category?.jobRubric == true,
                        getBlock(type)
                    )
                }
                regularPrice = defaultTariff
                view.setPaymentDefaultTariff(defaultTariff)
                view.bindRegularPublishBtn(defaultTariff.priceStr)
                profile?.let {
                    view.moneyEnoughToPayment(isMoneyEnough(it, defaultTariff))
                } ?: view.hideRegularPrice()
            } else {
                view.hideRegularPrice()
            }
        } else {
            view.hideRegularPrice()
        }
    }

    /**
     * Mirrors bindPremiums for the TOP block: the block is hidden when the block is absent, when
     * no default tariff is found, or when the profile is missing.
     */
    private fun bindTops(t: Tariffs) {
        val tops = t.tops
        val waitingTransaction = t.topWaitingTransaction
        val type = PublishType.TOP

        if (hasBlock(type)) {
            val defaultTariff = getDefaultTariff(tops)
            if (defaultTariff != null) {
                view.bindTopPublishBtn(defaultTariff.priceStr)
                advert?.let {
                    view.bindTopAdvert(
                        it,
                        waitingTransaction,
                        city ?: City(),
                        districts ?: emptyList(),
                        category?.jobRubric == true,
                        getBlock(type)
                    )
                }
                topPrice = defaultTariff
                view.setTopDefaultTariff(defaultTariff)
                profile?.let {
                    view.moneyEnoughToTop(isMoneyEnough(it, defaultTariff))
                } ?: view.hideTopBlock()
            } else {
                view.hideTopBlock()
            }
        } else {
            view.hideTopBlock()
        }
    }

    /**
     * Binds the premium card only when the advert has a PREMIUM block and a default tariff exists.
     * The default is stored in premiumPrice so that the price dialog and the publish button start
     * from it.
     */
    private fun bindPremiums(t: Tariffs) {
        val premiums = t.premiums
        val waitingTransaction = t.premiumWaitingTransaction
        val type = PublishType.PREMIUM
        if (hasBlock(type)) {
            val defaultTariff = getDefaultTariff(premiums)
            if (defaultTariff != null) {
                view.bindPremiumPublishBtn(defaultTariff.priceStr)
                advert?.let {
                    view.bindPremiumAdvert(
                        it,
                        waitingTransaction,
                        city ?: City(),
                        districts ?: emptyList(),
                        category?.jobRubric == true,
                        getBlock(type)
                    )
                }
                premiumPrice = defaultTariff
                view.setPremiumDefaultTariff(defaultTariff)
                profile?.let { view.moneyEnoughToPremium(isMoneyEnough(it, defaultTariff)) }
                    ?: view.hidePremiumBlock()
            } else {
                view.hidePremiumBlock()
            }
        } else {
            view.hidePremiumBlock()
        }
    }

    /**
     * Returns false when the advert, or its publishBlocks, is not loaded. The identity check
     * behaves like equality because PublishType values are compared as single constants.
     */
    private fun hasBlock(type: PublishType) =
        advert?.publishBlocks?.any { it.type() === type } == true

    private fun getBlock(type: PublishType): PublishBlock? =
        advert?.publishBlocks?.firstOrNull { it.type() === type }

    /**
     * Handles only NO_CHANGE and FREE; PREMIUM, TOP and ADD are bound by the bindPremiums,
     * bindTops and bindRegular methods. Each matching entry triggers its own bind call, so a
     * repeated type binds twice.
     */
    private fun bindPublishBlock() {
        val advert = advert ?: return
        val publishBlocks = advert.publishBlocks ?: return
        for (publishBlock in publishBlocks) {
            when (publishBlock.type()) {
                PublishType.NO_CHANGE -> view.bindContinueBlock(advert)
                PublishType.FREE -> view.bindFreeAdvert(
                    advert,
                    city ?: City(),
                    districts ?: emptyList(),
                    category?.jobRubric == true
                )
                else -> {
                }
            }
        }
    }

    /**
     * After a successful rejection the whole screen reloads through loadContent, so waiting
     * transactions and tariffs are fetched again. On failure only the error message is shown.
     */
    fun transactionReject(id: Long) {
        paymentInteractor
            .transactionReject(id)
            .observeOn(schedulers.ui())
            .doOnSubscribe { view.showProgress(true) }
            .doFinally { view.showProgress(false) }
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = {
                    loadContent()
                }
            )
            .connect()
    }

    /**
     * A tariff flagged isDefault wins; the first flagged one is used. Otherwise the second tariff
     * is chosen, or the only one if there is just one. Example: [A, B, C] with none flagged gives
     * B, [A] gives A, and [] gives null. If only C is flagged, C is returned.
     */
    private fun getDefaultTariff(tariffs: List<TariffEntity>): TariffEntity? {
        val defTariff = if (tariffs.isEmpty()) {
            null
        } else if (tariffs.size > 1) {
            tariffs[1]
        } else {
            tariffs[0]
        }

        val tariffByFlag = tariffs.firstOrNull { it.isDefault }
        return tariffByFlag ?: defTariff
    }

    /**
     * Returns null when tariffs are not loaded yet, and Unit once the dialog is shown. The click
     * is logged only if a premium price has been chosen.
     */
    fun premiumPriceClicked(): Unit? {
        val tariffs = tariffs ?: return null
        premiumPrice?.let {
            eventTracker.logEvent(
                Event.TariffClick(
                    Analytics.Page.SERVICES_PAYMENT,
                    advertId,
                    "premium_top",
                    it.toPayStr ?: "",
                    it.price ?: "",
                    it.name ?: ""
                ),
                AnalyticsType.ANALYTICS3
            )
        }
        view.showPremiumPriceDialog(tariffs.premiums, premiumPrice)
        return Unit
    }

    /**
     * The payment goes through premiumPrice, which is set by bindPremiums or premiumTariffChanged,
     * not through the tariff argument. When premiumPrice is null, only the first event is logged
     * and no payment starts.
     */
    fun btnPremiumPublishClicked(tariff: TariffEntity) {
        logPublishBtnEvent("premium_top", tariff)
        premiumPrice?.let {
            eventTracker.logEvent(
                Event.PublishBtn(
                    Analytics.Page.SERVICES_PAYMENT,
                    advertId,
                    "premium_top",
                    it.toPayStr ?: "",
                    it.price ?: "",
                    it.name ?: ""
                ),
                AnalyticsType.ANALYTICS3
            )
            paymentHandler.invoke(it, "premium_top", {}, {})
        }
    }

    /**
     * Stores the selection that btnPremiumPublishClicked pays with. Without a profile the balance
     * check is simply skipped; bindPremiums would hide the block in that case instead.
     */
    fun premiumTariffChanged(tariff: TariffEntity) {
        premiumPrice = tariff
        logTariffClckEvent("premium_top", tariff)
        view.setPremiumDefaultTariff(tariff)
        view.bindPremiumPublishBtn(tariff.priceStr)
        profile?.let {
            view.moneyEnoughToPremium(isMoneyEnough(it, tariff))
        }
    }

    /**
     * Returns null without logging anything when tariffs are missing; otherwise it logs the
     * current top price, if one is set, and opens the dialog.
     */
    fun topPriceClicked(): Unit? {
        val tariffs = tariffs ?: return null
        topPrice?.let {
            eventTracker.logEvent(
                Event.TariffClick(
                    Analytics.Page.SERVICES_PAYMENT, advertId, "top", it.toPayStr
                        ?: "", it.price ?: "", it.name ?: ""
                ),
                AnalyticsType.ANALYTICS3
            )
        }
        view.showTopPriceDialog(tariffs.tops, topPrice)
        return Unit
    }

    /**
     * Without a profile the balance check is skipped here as well.
     */
    fun topTariffChanged(tariff: TariffEntity) {
        topPrice = tariff
        logTariffClckEvent("top", tariff)
        view.setTopDefaultTariff(tariff)
        view.bindTopPublishBtn(tariff.priceStr)
        profile?.let {
            view.moneyEnoughToTop(isMoneyEnough(it, tariff))
        }
    }

    /**
     * Unlike the premium button, this pays with the tariff it receives, not with the stored
     * topPrice.
     */
    fun btnTopPublishClicked(tariff: TariffEntity) {
        logPublishBtnEvent("top", tariff)
        paymentHandler.invoke(tariff, "top", {}, {})
    }

    /**
     * The free path is taken when there is no tariff, no parsed price amount, or an amount of zero
     * or below. For example, an amount of 0 logs the free event and closes the screen, while 100
     * goes to paymentHandler with the slug "add". The screen closes only once the advert is
     * loaded.
     */
    fun btnRegularPublishClicked(tariff: TariffEntity?) {
        val price = tariff?.priceAmountOrNull()
        if (tariff == null || price == null || price <= BigDecimal.ZERO) {
            logPublishBtnFreeEvent()
            advert?.id?.let {
                view.closeScreen()
            }
        } else {
            logPublishBtnEvent("add", tariff)
            paymentHandler.invoke(tariff, "add", {}, {})
        }
    }

    /**
     * Logs before checking tariffs, so the click is recorded even while tariffs are not loaded and
     * the dialog cannot open.
     */
    fun regularPriceClicked() {
        regularPrice?.let {
            eventTracker.logEvent(
                Event.TariffClick(
                    Analytics.Page.SERVICES_PAYMENT, advertId, "add", it.toPayStr
                        ?: "", it.price ?: "", it.name ?: ""
                ),
                AnalyticsType.ANALYTICS3
            )
        }
        val tariffs = tariffs ?: return
        view.showPaymentPriceDialog(tariffs.payments, regularPrice)
    }

    /**
     * Without a profile the balance check is skipped.
     */
    fun regularTariffChanged(tariff: TariffEntity) {
        regularPrice = tariff
        logTariffClckEvent("add", tariff)
        view.setPaymentDefaultTariff(tariff)
        view.bindRegularPublishBtn(tariff.priceStr)
        profile?.let {
            view.moneyEnoughToPayment(isMoneyEnough(it, tariff))
        }
    }

    /**
     * Closes the screen only when the advert is loaded.
     */
    fun btnPublishContinueClicked() {
        logPublishBtnFreeEvent()
        advert?.id?.let {
            view.closeScreen()
        }
    }

    /**
     * Fetches three tariff groups when the advert has an ADD block, and only premium and top
     * otherwise. Missing ad counts become 0. If any fetch fails, the zip fails and loadContent
     * reports the error.
     */
    private fun getTariffsSingle(addBlock: Boolean): Single<Tariffs> {
        return if (addBlock) {
            val premiumSuccess =
                paymentInteractor.getTariffsForSuccess("premium_top", advertId)
            val topSuccess =
                paymentInteractor.getTariffsForSuccess("top", advertId)
            val addSuccess =
                paymentInteractor.getTariffsForSuccess("add", advertId)

            return Single.zip(
                premiumSuccess,
                topSuccess,
                addSuccess,
                { premium, top, add ->
                    val tariffs = Tariffs()
                    tariffs.premiums = premium.first
                    tariffs.tops = top.first
                    tariffs.payments = add.first
                    tariffs.premiumWaitingTransaction = premium.second
                    tariffs.topWaitingTransaction = top.second
                    tariffs.adsCountPremium = premium.third ?: 0
                    tariffs.adsCountTop = top.third ?: 0
                    tariffs.adsCountRegular = add.third ?: 0
                    tariffs
                }
            )
        } else {
            val premiumSuccess =
                paymentInteractor.getTariffsForSuccess("premium_top", advertId)
            val topSuccess =
                paymentInteractor.getTariffsForSuccess("top", advertId)

            return Single.zip(
                premiumSuccess,
                topSuccess,
                { premium, top ->
                    val tariffs = Tariffs()
                    tariffs.premiums = premium.first
                    tariffs.tops = top.first
                    tariffs.premiumWaitingTransaction = premium.second
                    tariffs.topWaitingTransaction = top.second
                    tariffs.adsCountPremium = premium.third ?: 0
                    tariffs.adsCountTop = top.third ?: 0
                    tariffs
                }
            )
        }
    }

    /**
     * Joins the parents' names in the order they are returned; for example, parents named Vehicles
     * and Cars give "Vehicles ‣ Cars". On error the failure is logged and an empty string is used
     * instead, which is still bound to the view because doOnSuccess comes after the recovery, so
     * the outer zip never fails here.
     */
    private fun categoryBreadcrumbsSingle(categoryId: Int): Single<String> {
        return categoryInteractor.getParents(categoryId)
            .map { parents ->
                parents.joinToString(separator = " ‣ ") { it.name }
            }
            .doOnError { error -> Timber.e(error, "Failed to build publish breadcrumbs for categoryId=%s", categoryId) }
            .onErrorReturnItem("")
            .doOnSuccess { breadcrumbs -> view.bindBreadcrumbs(breadcrumbs) }
    }

    /**
     * Pairs the city with the advert's districts; loadContent unpacks the pair into city and
     * districts. A failure of either source fails the whole load.
     */
    private fun cityInfoSingle(cityId: Int, districtsIds: List<Int>) =
        Single.zip(
            cityInteractor.getCity(cityId).toSingle(),
            cityInteractor.getDistricts(districtsIds),
            { a, b -> a to b }
        )

    /**
     * Caches the category because the bind methods read category?.jobRubric from it. The error log
     * records only the message, not the throwable.
     */
    private fun getCategorySingle(categoryId: Int) =
        categoryInteractor.getCategory(categoryId)
            .toSingle()
            .doOnSuccess { category = it }
            .doOnError { Timber.e("Error in get category single") }

    /**
     * Passes the view a flag for whether any discounts exist, together with the discounts
     * themselves.
     */
    private fun getDiscount(advert: MyAdvert) =
        paymentInteractor.getDiscount(advert.id)
            .doOnSuccess { view.bindDiscounts(it.isNotEmpty(), it) }

    private fun getPlacementInfo(advert: MyAdvert) =
        paymentInteractor
            .getAdvertSuccessPlacement(advert.id)
            .doOnSuccess { view.bindAdvertPlacement(it) }

    /**
     * Publish events are sent to both ANALYTICS3 and FLYER; tariff clicks only go to ANALYTICS3.
     * Missing tariff strings are sent as empty strings.
     */
    private fun logPublishBtnEvent(slug: String, tariff: TariffEntity) {
        Event.PublishBtn(
            Analytics.Page.SERVICES_PAYMENT,
            advertId,
            slug,
            tariff.toPayStr ?: "",
            tariff.price ?: "",
            tariff.name ?: ""
        ).apply {
            eventTracker.logEvent(this, AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(this, AnalyticsType.FLYER)
        }
    }

    private fun logPublishBtnFreeEvent() {
        Event.PublishBtnFree(
            Analytics.Page.SERVICES_PAYMENT
        ).apply {
            eventTracker.logEvent(this, AnalyticsType.ANALYTICS3)
            eventTracker.logEvent(this, AnalyticsType.FLYER)
        }
    }

    private fun logTariffClckEvent(slug: String, tariff: TariffEntity) {
        eventTracker.logEvent(
            Event.TariffClck(
                Analytics.Page.SERVICES_PAYMENT,
                advertId,
                slug,
                tariff.toPayStr ?: "",
                tariff.price ?: "",
                tariff.name ?: ""
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * A tariff without a parsable amount always counts as unaffordable. An equal balance is
     * enough: a balance of 100 against a price of 100 returns true, and against 100.5 it returns
     * false.
     */
    private fun isMoneyEnough(profile: Profile, tariff: TariffEntity): Boolean {
        val tariffCost = tariff.priceAmountOrNull() ?: return false
        return BigDecimal.valueOf(profile.balance) >= tariffCost
    }
}
