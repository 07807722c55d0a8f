/*
 * Maps the publish-promo screen's analytics calls onto the app's trackers. The two insight methods
 * forward to SellerCabinetAnalyticsImpl with a fixed insight type and surface. Tier, pay,
 * free-exit and tariff events become Event objects that are logged through EventTracker to one or
 * two analytics types. Prices are converted to two-decimal strings by formatTariffPrice.
 */
package tj.somon.somontj.di.module

import com.syverix.publishpromo.ui.PublishPromoAnalytics
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.SellerCabinetAnalyticsImpl
import tj.somon.somontj.statistic.TierViewedEvent

/**
 * Реализация [PublishPromoAnalytics] в `:app`.
 *
 * Insight-события идут через [SellerCabinetAnalyticsImpl], остальные —
 * через [EventTracker].
 */
class PublishPromoAnalyticsImpl @Inject constructor(
    private val sellerCabinetAnalytics: SellerCabinetAnalyticsImpl,
    private val eventTracker: EventTracker,
) : PublishPromoAnalytics {

    /**
     * insightType and surface are literals shared with trackInsightActionCompleted, so changing
     * one without the other makes the two events disagree.
     */
    override fun trackInsightImpression(advertId: Long, arm: String) {
        sellerCabinetAnalytics.trackInsightImpression(
            advertId = advertId,
            insightType = "listing_score",
            surface = "post_publish",
            arm = arm,
            page = Analytics.Page.SERVICES_PAYMENT,
        )
    }

    override fun trackInsightActionCompleted(advertId: Long, arm: String, value: Double?) {
        sellerCabinetAnalytics.trackInsightActionCompleted(
            advertId = advertId,
            insightType = "listing_score",
            surface = "post_publish",
            arm = arm,
            value = value,
            page = Analytics.Page.SERVICES_PAYMENT,
        )
    }

    /**
     * This goes to ANALYTICS4 only, with surface fixed to post_publish.
     */
    override fun trackTierViewed(slug: String, position: Int) {
        eventTracker.logEvent(
            TierViewedEvent(slug = slug, position = position, surface = "post_publish"),
            AnalyticsType.ANALYTICS4,
        )
    }

    /**
     * paymentMethod and surchargePrice are sent as empty strings. The Long advertId is narrowed
     * with toInt(), which keeps only the low 32 bits.
     */
    override fun trackPayClicked(
        advertId: Long,
        serviceSlug: String,
        tariffLabel: String,
        tariffPrice: Double,
    ) {
        // Одно и то же событие (с price и name) уходит в ANALYTICS3 и FLYER.
        val btn = Event.PublishBtn(
            page = Analytics.Page.SERVICES_PAYMENT,
            advertId = advertId.toInt(),
            paymentMethod = "",
            surchargePrice = "",
            tariffPrice = formatTariffPrice(tariffPrice),
            tariff = tariffLabel,
        )
        // The same btn instance is logged twice, so ANALYTICS3 and FLYER receive identical fields.
        eventTracker.logEvent(btn, AnalyticsType.ANALYTICS3)
        eventTracker.logEvent(btn, AnalyticsType.FLYER)
    }

    override fun trackFreeExitClicked() {
        val free = Event.PublishBtnFree(page = Analytics.Page.SERVICES_PAYMENT)
        // This uses the same pairing as the pay button: one PublishBtnFree goes to ANALYTICS3,
        // then FLYER.
        eventTracker.logEvent(free, AnalyticsType.ANALYTICS3)
        eventTracker.logEvent(free, AnalyticsType.FLYER)
    }

    override fun trackTariffSelected(
        advertId: Long,
        serviceSlug: String,
        tariffLabel: String,
        tariffPrice: Double,
    ) {
        // Только ANALYTICS3, с name+price.
        eventTracker.logEvent(
            Event.TariffClck(
                page = Analytics.Page.SERVICES_PAYMENT,
                advertId = advertId.toInt(),
                paymentMethod = "",
                surchargePrice = "",
                tariffPrice = formatTariffPrice(tariffPrice),
                tariff = tariffLabel,
            ),
            AnalyticsType.ANALYTICS3,
        )
    }

    /** Цена с двумя знаками после запятой (HALF_UP) — например, "0.00" / "0.45" / "3.50". */
    fun formatTariffPrice(price: Double): String {
        // BigDecimal.valueOf goes through Double.toString, so 1.005 rounds to 1.01 rather than the
        // 1.00 its binary value would give. toPlainString writes 1.0E7 as 10000000.00. NaN or
        // infinite prices throw NumberFormatException.
        return BigDecimal.valueOf(price)
            .setScale(2, RoundingMode.HALF_UP)
            .toPlainString()
    }

    companion object
}
