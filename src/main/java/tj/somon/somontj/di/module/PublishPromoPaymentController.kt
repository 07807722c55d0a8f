/*
 * Runs the payment for a promo service on an advert: it loads the profile, turns away banned
 * users, finds the requested tariff, and then either orders the service or, when the balance is
 * short, places a pending order and asks the caller to top up. Outcomes go out as states on
 * paymentState, and top-up needs go out as requests on topUpRequests. Both are channels that the
 * caller collects. All work runs on a private scope that is cancelled when the retained lifecycle
 * is cleared. Only one payment runs at a time, and lastPurchase keeps the tariff and slug of the
 * latest successful order.
 */
package tj.somon.somontj.di.module

import com.syverix.publishpromo.ui.screen.PublishPromoPaymentState
import com.aldenex.dispatchers.DispatcherProvider
import dagger.hilt.android.ActivityRetainedLifecycle
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import timber.log.Timber

/**
 * Инкапсулирует платёжный сценарий промо после публикации.
 *
 * Метод [pay] исполняется на собственном скоупе контроллера, который
 * отменяется при очистке [ActivityRetainedLifecycle]. Состояние
 * прогресса/успеха прокидывается через [paymentState] (replay-less [Channel]).
 *
 * Контроллер не открывает никакие экраны — навигация (top-up + возврат)
 * остаётся на стороне вызывающей стороны.
 */
open class PublishPromoPaymentController @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val eventTracker: EventTracker,
    private val dispatchers: DispatcherProvider,
    retainedLifecycle: ActivityRetainedLifecycle,
) {

    /**
     * A buffered channel holds pending states when nothing is collecting, and send suspends once
     * the buffer is full. With several collectors, each state reaches only one of them.
     */
    private val paymentStateChannel = Channel<PublishPromoPaymentState>(Channel.BUFFERED)
    val paymentState: Flow<PublishPromoPaymentState> = paymentStateChannel.receiveAsFlow()

    /**
     * Separate from the state channel, so the caller can collect navigation triggers on their own.
     */
    private val topUpRequestChannel = Channel<TopUpRequest>(Channel.BUFFERED)

    /**
     * Запрос на открытие top-up при нехватке баланса. Содержит id объявления,
     * услугу и стоимость тарифа.
     */
    internal val topUpRequests: Flow<TopUpRequest> = topUpRequestChannel.receiveAsFlow()

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope for later pay or
     * onTopUpReturned calls.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    /**
     * Written from the scope's coroutines and read by the caller. Volatile makes the new value
     * visible across threads.
     */
    @Volatile
    var lastPurchase: PurchasedService? = null
        private set

    private var payJob: Job? = null

    init {
        // After this cancel, later launches on the scope are cancelled at once and emit nothing.
        retainedLifecycle.addOnClearedListener {
            scope.cancel()
        }
    }

    fun pay(advertId: Long, serviceSlug: String, tariffId: Long) {
        // A second tap while a payment is still running is dropped. Once that job ends, pay can
        // run again.
        if (payJob?.isActive == true) return
        payJob = scope.launch {
            emitState(PublishPromoPaymentState.InProgress)
            try {
                // Errors from here, the tariff lookup and the ordering all fall through to the
                // catch below and end as Failed.
                val profile = profileInteractor.loadProfile().blockingGet()
                if (profile.isBanned) {
                    Timber.w(
                        "PublishPromo: banned user, payment declined (advertId=%d)",
                        advertId,
                    )
                    emitState(PublishPromoPaymentState.Failed)
                    return@launch
                }
                val serviceTariff = findTariff(
                    advertId = advertId,
                    serviceSlug = serviceSlug,
                    tariffId = tariffId,
                )
                if (serviceTariff == null) {
                    Timber.e(
                        "PublishPromo: tariff %d not found for slug=%s advertId=%d",
                        tariffId,
                        serviceSlug,
                        advertId,
                    )
                    emitState(PublishPromoPaymentState.Failed)
                    return@launch
                }
                // A tariff whose priceAmountOrNull is null counts as not enough money, and its
                // missingAmount is then 0.0.
                if (isMoneyEnough(profile, serviceTariff)) {
                    orderService(advertId, serviceSlug, serviceTariff)
                } else {
                    // Заранее оформляем отложенный заказ услуги; ошибка только логируется.
                    runCatching {
                        paymentInteractor.orderService(
                            serviceSlug,
                            advertId.toInt(),
                            serviceTariff.id,
                        ).blockingGet()
                    }.onFailure { error ->
                        Timber.e(
                            error,
                            "PublishPromo: pending order failed (advertId=%d, slug=%s)",
                            advertId,
                            serviceSlug,
                        )
                    }
                    // The state is sent before the top-up request. Because they use separate
                    // channels, collectors may still receive them in either order.
                    emitState(
                        PublishPromoPaymentState.InsufficientBalance(
                            missingAmount = missingAmount(profile, serviceTariff),
                        ),
                    )
                    // Carries the tariff's price text, not the computed shortfall.
                    topUpRequestChannel.send(
                        TopUpRequest(
                            advertId = advertId,
                            serviceSlug = serviceSlug,
                            priceText = serviceTariff.price,
                        ),
                    )
                }
            } catch (t: Throwable) {
                // Any throwable, including a failed blockingGet, is logged and reported as a
                // single Failed state.
                Timber.e(
                    t,
                    "PublishPromo: payment flow failed (advertId=%d, slug=%s)",
                    advertId,
                    serviceSlug,
                )
                emitState(PublishPromoPaymentState.Failed)
            }
        }
    }

    /**
     * Only reports the return from top-up. It does not repeat the order or touch payJob.
     */
    fun onTopUpReturned() {
        scope.launch { emitState(PublishPromoPaymentState.TopUpCompleted) }
    }

    private suspend fun emitState(state: PublishPromoPaymentState) {
        paymentStateChannel.send(state)
    }

    private fun findTariff(advertId: Long, serviceSlug: String, tariffId: Long): TariffEntity? {
        val tariffs = paymentInteractor.getTariffs(
            slug = serviceSlug,
            advertId = advertId.toInt(),
        ).blockingGet()
        // Matches by id within the tariffs for this slug and advert. If no tariff matches, the
        // result is null and pay reports Failed.
        return tariffs.firstOrNull { it.id == tariffId }
    }

    private suspend fun orderService(
        advertId: Long,
        serviceSlug: String,
        tariff: TariffEntity,
    ) {
        val orderTariff = paymentInteractor.orderService(
            slug = serviceSlug,
            advertId = advertId.toInt(),
            tariffId = tariff.id,
        ).blockingGet()
        // On a rejected order, lastPurchase keeps its earlier value and no analytics event is
        // logged.
        if (!orderTariff.isSuccess) {
            Timber.e(
                "PublishPromo: orderService rejected (advertId=%d, slug=%s): %s",
                advertId,
                serviceSlug,
                orderTariff.error,
            )
            emitState(PublishPromoPaymentState.Failed)
            return
        }
        // Set before Success is emitted, so a collector that reacts to Success can already read
        // the purchase.
        lastPurchase = PurchasedService(tariff = tariff, serviceSlug = serviceSlug)
        // Any other slug logs no event but still finishes with Success.
        when (serviceSlug) {
            "add" -> eventTracker.logEvent(
                Event.PaidServicePostAdPaid,
                AnalyticsType.DEFAULT,
            )
            "top" -> eventTracker.logEvent(
                Event.PaidServiceBuyTop,
                AnalyticsType.DEFAULT,
            )
            "premium_top" -> eventTracker.logEvent(
                Event.PaidServiceBuyPremium,
                AnalyticsType.DEFAULT,
            )
        }
        // The amount falls back to 0.0 when the tariff price cannot be read as a number.
        emitState(
            PublishPromoPaymentState.Success(
                serviceSlug,
                tariff.priceAmountOrNull()?.toDouble() ?: 0.0,
            ),
        )
    }

    private fun isMoneyEnough(profile: Profile, tariff: TariffEntity): Boolean {
        // With a price of 50 and a balance of 50, the check passes, because the comparison
        // includes equality.
        val price = tariff.priceAmountOrNull() ?: return false
        return BigDecimal.valueOf(profile.balance) >= price
    }

    private fun missingAmount(profile: Profile, tariff: TariffEntity): Double {
        val price = tariff.priceAmountOrNull() ?: return 0.0
        val balance = BigDecimal.valueOf(profile.balance)
        // With a price of 50 and a balance of 30, the result is 20. With a balance of 70, the
        // difference of -20 is clamped to 0.
        return (price - balance).coerceAtLeast(BigDecimal.ZERO).toDouble()
    }

    /**
     * Снимок параметров успешной покупки.
     */
    data class PurchasedService(
        val tariff: TariffEntity,
        val serviceSlug: String,
    )
}
