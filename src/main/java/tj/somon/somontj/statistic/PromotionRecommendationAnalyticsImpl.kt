/*
 * Reports events for seller-cabinet promotion recommendations. Each public method builds a
 * parameter map with keys from Param and passes it, with a name from EventName, to logEvent.
 * logEvent nests that map under event_parametres in a SellerCabinetEvent, together with the
 * promotion hub page name and location, and sends it to ANALYTICS3. Shown and click events share
 * baseParams, which is derived from the RecommendedAction. The payment events instead use the ad
 * id and service type passed in by the caller.
 */
package tj.somon.somontj.statistic

import com.syverix.sellercabinet.domain.analytics.PromotionRecommendationAnalyticsTracker
import com.syverix.sellercabinet.domain.model.promotion.RecommendationOrigin
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PromotionRecommendationAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker
) : PromotionRecommendationAnalyticsTracker {

    override fun trackShown(action: RecommendedAction, cardPosition: Int?) {
        logEvent(EventName.SHOWN, baseParams(action, cardPosition))
    }

    override fun trackCardClicked(action: RecommendedAction, cardPosition: Int?) {
        logEvent(EventName.CARD_CLICKED, baseParams(action, cardPosition))
    }

    override fun trackCtaClicked(action: RecommendedAction, cardPosition: Int?) {
        logEvent(EventName.CTA_CLICKED, baseParams(action, cardPosition))
    }

    /**
     * The service type here is the caller's string, not a slug taken from an action.
     */
    override fun trackPaySheetClicked(adId: Long, serviceType: String, periodDays: Int) {
        logEvent(
            EventName.PAY_CLICKED,
            buildMap {
                put(Param.AD_ID, adId)
                put(Param.SERVICE_TYPE, serviceType)
                put(Param.PERIOD_DAYS, periodDays)
            }
        )
    }

    override fun trackPaymentBlocked(adId: Long, serviceType: String, deficit: Double) {
        logEvent(
            EventName.PAYMENT_BLOCKED,
            buildMap {
                put(Param.AD_ID, adId)
                put(Param.SERVICE_TYPE, serviceType)
                put(Param.DEFICIT, deficit)
            }
        )
    }

    override fun trackPurchaseCompleted(
        action: RecommendedAction,
        adId: Long,
        payValue: Double,
        periodDays: Int,
        timeToPurchaseSec: Long,
        origin: RecommendationOrigin
    ) {
        logEvent(
            EventName.PURCHASE_COMPLETED,
            buildMap {
                // Uses the same id and diagnosis keys as baseParams, but the service slug goes
                // under recommended_service instead of service_type, and neither ad_count nor
                // card_position is sent.
                put(Param.ID, action.id)
                put(Param.DIAGNOSIS_TYPE, action.diagnosisType.slug)
                put(Param.RECOMMENDED_SERVICE, action.cta.serviceType.slug)
                put(Param.AD_ID, adId)
                put(Param.PAY_VALUE, payValue)
                put(Param.PERIOD_DAYS, periodDays)
                put(Param.TIME_TO_PURCHASE_SEC, timeToPurchaseSec)
                put(Param.ORIGINATED_FROM, origin.analyticsValue)
            }
        )
    }

    private fun baseParams(action: RecommendedAction, cardPosition: Int?): Map<String, Any> =
        buildMap {
            put(Param.ID, action.id)
            put(Param.DIAGNOSIS_TYPE, action.diagnosisType.slug)
            put(Param.SERVICE_TYPE, action.cta.serviceType.slug)
            // Counts the action's ad ids; for example, three ids give ad_count 3.
            put(Param.AD_COUNT, action.cta.adIds.size)
            // card_position is left out when null instead of being sent, because the map holds
            // only non-null values.
            if (cardPosition != null) {
                put(Param.CARD_POSITION, cardPosition)
            }
        }

    private fun logEvent(eventName: String, params: Map<String, Any>) {
        // Every event from this class is attributed to the promotion hub page.
        val page = Analytics.Page.SELLER_CABINET_PROMOTION_HUB
        eventTracker.logEvent(
            SellerCabinetEvent(
                eventName,
                mapOf(
                    "page" to page.pageName,
                    "page_location" to page.location,
                    "event_parametres" to params
                )
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Names sent as the SellerCabinetEvent event name.
     */
    private object EventName {
        const val SHOWN = "promotion_recommendation_shown"
        const val CARD_CLICKED = "promotion_recommendation_card_clicked"
        const val CTA_CLICKED = "promotion_recommendation_cta_clicked"
        const val PAY_CLICKED = "promotion_recommendation_pay_clicked"
        const val PAYMENT_BLOCKED = "promotion_recommendation_payment_blocked"
        const val PURCHASE_COMPLETED = "promotion_recommendation_purchase_completed"
    }

    /**
     * Keys used inside the nested event_parametres map.
     */
    private object Param {
        const val ID = "id"
        const val DIAGNOSIS_TYPE = "diagnosis_type"
        const val SERVICE_TYPE = "service_type"
        const val AD_COUNT = "ad_count"
        const val CARD_POSITION = "card_position"
        const val AD_ID = "ad_id"
        const val PERIOD_DAYS = "period_days"
        const val DEFICIT = "deficit"
        const val PAY_VALUE = "pay_value"
        const val TIME_TO_PURCHASE_SEC = "time_to_purchase_sec"
        const val ORIGINATED_FROM = "originated_from"
        const val RECOMMENDED_SERVICE = "recommended_service"
    }
}
