/*
 * Turns review-flow callbacks into analytics events. Each public method picks an event name from
 * EventName, builds a parameter map keyed by Param, and passes it to the private logEvent. The
 * lead-based review steps share baseParams, which always carries advert, lead and channel and adds
 * case and view only when they are non-null; step-specific fields are appended after it. logEvent
 * then adds the deal-review page name and location to every map and sends the event to the
 * injected EventTracker as ANALYTICS3. No state is kept between calls, so the methods can be
 * called in any order.
 */
package tj.somon.somontj.statistic

import com.syverix.advert.review.analytics.ReviewAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReviewAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker
) : ReviewAnalytics {

    /**
     * Builds its own map instead of using baseParams because the lead id is optional here and no
     * channel is sent; a null lead id leaves the lead_id key out rather than storing a null value.
     */
    override fun trackChatReviewBannerSkipped(advertId: Int, leadId: Int?) {
        logEvent(
            EventName.CHAT_REVIEW_BANNER_SKIPPED,
            buildMap {
                put(Param.ADVERT_ID, advertId)
                if (leadId != null) {
                    put(Param.LEAD_ID, leadId)
                }
            }
        )
    }

    override fun trackReviewRequestSheetShown(
        advertId: Int,
        leadId: Int,
        channel: String,
        view: String
    ) {
        // Passes caseValue = null, so the case key never appears on this event even though
        // baseParams supports it.
        logEvent(
            EventName.REVIEW_REQUEST_SHEET_SHOWN,
            baseParams(
                advertId = advertId,
                leadId = leadId,
                channel = channel,
                caseValue = null,
                view = view
            )
        )
    }

    /**
     * This method and the three deal-outcome methods below send exactly the baseParams fields and
     * differ only in event name.
     */
    override fun trackShowReviewFormEvent(
        advertId: Int,
        leadId: Int,
        channel: String,
        caseValue: String?,
        view: String?
    ) {
        logEvent(
            EventName.SHOW_FORM_EVENT,
            baseParams(advertId, leadId, channel, caseValue, view)
        )
    }

    override fun trackDealOutcomeCompleted(
        advertId: Int,
        leadId: Int,
        channel: String,
        caseValue: String?,
        view: String?
    ) {
        logEvent(
            EventName.DEAL_OUTCOME_COMPLETED,
            baseParams(advertId, leadId, channel, caseValue, view)
        )
    }

    override fun trackDealOutcomeNotCompleted(
        advertId: Int,
        leadId: Int,
        channel: String,
        caseValue: String?,
        view: String?
    ) {
        logEvent(
            EventName.DEAL_OUTCOME_NOT_COMPLETED,
            baseParams(advertId, leadId, channel, caseValue, view)
        )
    }

    override fun trackDealOutcomeSkipped(
        advertId: Int,
        leadId: Int,
        channel: String,
        caseValue: String?,
        view: String?
    ) {
        logEvent(
            EventName.DEAL_OUTCOME_SKIPPED,
            baseParams(advertId, leadId, channel, caseValue, view)
        )
    }

    override fun trackReviewRatingSelected(
        advertId: Int,
        leadId: Int,
        channel: String,
        starsCount: Int,
        hasText: Boolean,
        tagIds: List<Int>?,
        textLength: Int,
        caseValue: String?,
        view: String?,
        promoSeen: Boolean
    ) {
        logEvent(
            EventName.REVIEW_RATING_SELECTED,
            buildMap {
                // Base fields go in first and the rating fields after. tag_id holds the list
                // itself and is left out when tagIds is null, whereas trackReviewTagsSelected
                // always sends it.
                putAll(baseParams(advertId, leadId, channel, caseValue, view))
                put(Param.STARS_COUNT, starsCount)
                put(Param.HAS_TEXT, hasText)
                if (tagIds != null) {
                    put(Param.TAG_ID, tagIds)
                }
                put(Param.TEXT_LENGTH, textLength)
                put(Param.PROMO_SEEN, promoSeen)
            }
        )
    }

    override fun trackReviewRatingSkipped(
        advertId: Int,
        leadId: Int,
        channel: String,
        caseValue: String?,
        view: String?,
        promoSeen: Boolean
    ) {
        logEvent(
            EventName.REVIEW_RATING_SKIPPED,
            buildMap {
                // For example, trackReviewRatingSkipped(5, 7, "chat", null, "sheet", true) yields
                // advert_id=5, lead_id=7, channel=chat, view=sheet and promo_seen=true, with no
                // case key, before logEvent adds the page fields.
                putAll(baseParams(advertId, leadId, channel, caseValue, view))
                put(Param.PROMO_SEEN, promoSeen)
            }
        )
    }

    override fun trackReviewTagsSelected(
        advertId: Int,
        leadId: Int,
        channel: String,
        tagIds: List<Int>,
        hasText: Boolean,
        textLength: Int,
        caseValue: String?,
        view: String?,
        promoSeen: Boolean
    ) {
        logEvent(
            EventName.REVIEW_TAGS_SELECTED,
            buildMap {
                putAll(baseParams(advertId, leadId, channel, caseValue, view))
                put(Param.TAG_ID, tagIds)
                put(Param.HAS_TEXT, hasText)
                put(Param.TEXT_LENGTH, textLength)
                put(Param.PROMO_SEEN, promoSeen)
            }
        )
    }

    override fun trackReviewTagsSkipped(
        advertId: Int,
        leadId: Int,
        channel: String,
        caseValue: String?,
        view: String?,
        promoSeen: Boolean
    ) {
        logEvent(
            EventName.REVIEW_TAGS_SKIPPED,
            buildMap {
                putAll(baseParams(advertId, leadId, channel, caseValue, view))
                put(Param.PROMO_SEEN, promoSeen)
            }
        )
    }

    /**
     * Builds the shared parameters of the lead-based events. A null caseValue or view means the
     * key is absent, not present with a null value, which keeps the result a Map<String, Any>.
     */
    private fun baseParams(
        advertId: Int,
        leadId: Int,
        channel: String,
        caseValue: String?,
        view: String?
    ): Map<String, Any> {
        return buildMap {
            put(Param.ADVERT_ID, advertId)
            put(Param.LEAD_ID, leadId)
            put(Param.CHANNEL, channel)
            if (caseValue != null) {
                put(Param.CASE, caseValue)
            }
            if (view != null) {
                put(Param.VIEW, view)
            }
        }
    }

    /**
     * Uses no lead id; case and channel are required here, so all three keys are always sent.
     */
    override fun trackReviewsCountClick(advertId: Int, caseValue: String, channel: String) {
        logEvent(
            EventName.REVIEWS_COUNT_CLICK,
            mapOf(
                Param.ADVERT_ID to advertId,
                Param.CASE to caseValue,
                Param.CHANNEL to channel
            )
        )
    }

    override fun trackReviewsSortApply(advertId: Int, sortType: String) {
        logEvent(
            EventName.REVIEWS_SORT_APPLY,
            mapOf(
                Param.ADVERT_ID to advertId,
                Param.SORT_TYPE to sortType
            )
        )
    }

    /**
     * advertId may be null, in which case only channel is sent, plus the page fields that logEvent
     * adds.
     */
    override fun trackReviewsInfoClick(advertId: Int?, channel: String) {
        logEvent(
            EventName.REVIEWS_INFO_CLICK,
            buildMap {
                if (advertId != null) {
                    put(Param.ADVERT_ID, advertId)
                }
                put(Param.CHANNEL, channel)
            }
        )
    }

    private fun logEvent(eventName: String, params: Map<String, Any>) {
        val page = Analytics.Page.DEAL_REVIEW
        // The page entries are added with map plus, so they replace any page or page_location key
        // already in params. Every event from this class is reported against DEAL_REVIEW and
        // routed to ANALYTICS3.
        eventTracker.logEvent(
            event = Event(
                eventName = eventName,
                param = params + mapOf(
                    Param.PAGE to page.pageName,
                    Param.PAGE_LOCATION to page.location
                )
            ),
            type = AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Event names sent to the tracker; changing a value changes the name under which that event is
     * reported.
     */
    object EventName {
        const val CHAT_REVIEW_BANNER_SKIPPED = "chat_review_banner_skipped"
        const val REVIEW_REQUEST_SHEET_SHOWN = "review_request_sheet_shown"
        const val SHOW_FORM_EVENT = "show_review_form_event"
        const val DEAL_OUTCOME_COMPLETED = "deal_outcome_completed"
        const val DEAL_OUTCOME_NOT_COMPLETED = "deal_outcome_not_completed"
        const val DEAL_OUTCOME_SKIPPED = "deal_outcome_skipped"
        const val REVIEW_RATING_SELECTED = "review_rating_selected"
        const val REVIEW_RATING_SKIPPED = "review_rating_skipped"
        const val REVIEW_TAGS_SELECTED = "review_tags_selected"
        const val REVIEW_TAGS_SKIPPED = "review_tags_skipped"
        const val REVIEWS_COUNT_CLICK = "reviews_count_click"
        const val REVIEWS_SORT_APPLY = "reviews_sort_apply"
        const val REVIEWS_INFO_CLICK = "reviews_info_click"
    }

    /**
     * Parameter keys used by the events here; PAGE and PAGE_LOCATION are filled only by logEvent.
     */
    object Param {
        const val ADVERT_ID = "advert_id"
        const val LEAD_ID = "lead_id"
        const val CHANNEL = "channel"
        const val CASE = "case"
        const val VIEW = "view"
        const val STARS_COUNT = "stars_count"
        const val HAS_TEXT = "has_text"
        const val TAG_ID = "tag_id"
        const val TEXT_LENGTH = "text_length"
        const val PROMO_SEEN = "promo_seen"
        const val SORT_TYPE = "sort_type"
        const val PAGE = "page"
        const val PAGE_LOCATION = "page_location"
    }
}
