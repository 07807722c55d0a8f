/*
 * Presenter base for paying for an advert service. The caller sets advertId, tariff and slug, then
 * a subclass calls handlePayment. That loads the profile and stops if the user is banned, compares
 * the balance with the tariff price and always requests the order. On the UI thread it then either
 * completes the purchase or sends the user to the payment screen. A local flag carries the balance
 * check from the order step to the success handler.
 */
package tj.somon.somontj.ui.payment

import com.syverix.bazaraki.R
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.response.OrderTariffResponse
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

abstract class BasePaymentPresenter<View : BasePaymentView>(
    protected val profileInteractor: ProfileInteractor,
    protected val currencyRepository: CurrencyRepository,
    protected val paymentInteractor: PaymentInteractor,
    protected val schedulers: SchedulersProvider,
    protected val eventTracker: EventTracker
) : BasePresenter<View>() {

    /**
     * -1 means unset; handlePayment reads this field rather than taking an advert id, so it must
     * be set first.
     */
    var advertId: Int = -1
    var tariff: TariffEntity? = null
    var slug: String? = null

    protected fun getOrderService(
        advertId: Int,
        slug: String,
        tariffId: Long
    ): Single<OrderTariffResponse> =
        paymentInteractor.orderService(slug, advertId, tariffId)

    /**
     * Network failures map to the connection message; every other throwable maps to the generic
     * server error.
     */
    protected fun handleError(throwable: Throwable) = viewState.showError(
        if (ErrorHandling.isNetworkException(throwable)) R.string.connection_error else R.string.server_error
    )

    protected fun handlePayment(
        tariff: TariffEntity,
        slug: String,
        onPaymentCompleteCallback: () -> Unit,
        onMoneyNotEnoughCallback: () -> Unit
    ) {
        // This is written inside flatMapSingle and read in onSuccess, which always runs after that
        // step for the same subscription.
        var moneyEnough = false
        // A banned profile is filtered out, so there is no value to order with, and flatMapSingle
        // signals an error that ends in handleError.
        val single = profileInteractor.loadProfile()
            .doOnSubscribe { viewState.showProgress(true) }
            .filter { !it.isBanned }
            .flatMapSingle {
                moneyEnough = isMoneyEnough(it, tariff)
                // The order is requested even when the balance is short; only the success handler
                // branches on moneyEnough.
                getOrderService(advertId, slug, tariff.id)
            }
            .doFinally { viewState.showProgress(false) }
            .observeOn(schedulers.ui())

        single.subscribeBy(
            onError = {
                Timber.e(it)
                handleError(it)
            },
            onSuccess = { response ->
                if (moneyEnough) {
                    // A failed order does not go to onError; its message is stored on the tariff
                    // and the success path still runs.
                    if (!response.isSuccess) tariff.error = response.error.orEmpty()
                    onPaymentCompleteCallback.invoke()
                    // Only these three slugs are logged; any other slug logs no analytics event.
                    when (slug) {
                        "add" -> eventTracker.logEvent(
                            event = Event.PaidServicePostAdPaid,
                            type = AnalyticsType.DEFAULT
                        )
                        "top" -> eventTracker.logEvent(
                            event = Event.PaidServiceBuyTop,
                            type = AnalyticsType.DEFAULT
                        )
                        "premium_top" -> eventTracker.logEvent(
                            event = Event.PaidServiceBuyPremium,
                            type = AnalyticsType.DEFAULT
                        )
                    }
                    viewState.openPersonalAdvert(advertId, tariff, slug)
                    viewState.closeScreen()
                } else {
                    // When the balance is insufficient, progress is hidden explicitly and the
                    // payment screen opens with the same advert, tariff and slug.
                    onMoneyNotEnoughCallback.invoke()
                    viewState.showProgress(false)
                    viewState.openPaymentScreen(advertId, tariff, slug)
                }
            }
        )
            .connect()
    }

    private fun isMoneyEnough(profile: Profile, tariff: TariffEntity): Boolean {
        // A tariff with no parsable price counts as unaffordable. BigDecimal comparison ignores
        // scale, so a balance of 50 against a price of 50.00 passes.
        val tariffPrice = tariff.priceAmountOrNull() ?: return false
        return profile.balance.toBigDecimal() >= tariffPrice
    }
}
