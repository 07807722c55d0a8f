/*
 * Turns actions on the profile reviews screen into analytics events. Each public method builds a
 * parameter map under Param keys and passes it, with an EventName, to the private log. log adds
 * the experiment id and variant from ProfileReviewsExperiment and sends the event through
 * EventTracker as ANALYTICS3. helpLinkClick is the exception: it calls ReviewAnalytics directly,
 * so it bypasses log. Tabs are always sent as their apiValue string, never as the enum itself.
 */
package tj.somon.somontj.statistic.profilereviews

import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.profilereviews.domain.model.ProfileReviewTab
import com.syverix.profilereviews.ui.analytics.ProfileReviewsAnalytics
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

@Singleton
class ProfileReviewsAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker,
    private val reviewAnalytics: ReviewAnalytics,
) : ProfileReviewsAnalytics {

    /**
     * The source string is passed through unchanged.
     */
    override fun screenOpen(tab: ProfileReviewTab, source: String) {
        log(
            EventName.SCREEN_OPEN,
            mapOf(
                Param.TAB to tab.apiValue,
                Param.SOURCE to source,
            ),
        )
    }

    override fun tabSwitch(tab: ProfileReviewTab, count: Int) {
        log(
            EventName.TAB_SWITCH,
            mapOf(
                Param.TAB to tab.apiValue,
                Param.COUNT to count,
            ),
        )
    }

    /**
     * The stars argument is sent under the key stars_count, not stars.
     */
    override fun ratingTap(stars: Int, adId: Int, leadId: Int) {
        log(
            EventName.RATING_TAP,
            mapOf(
                Param.STARS_COUNT to stars,
                Param.AD_ID to adId,
                Param.LEAD_ID to leadId,
            ),
        )
    }

    override fun dealFailedTap(adId: Int, leadId: Int) {
        log(
            EventName.DEAL_FAILED,
            mapOf(
                Param.AD_ID to adId,
                Param.LEAD_ID to leadId,
            ),
        )
    }

    override fun adClick(adId: Int, tab: ProfileReviewTab) {
        log(
            EventName.AD_CLICK,
            mapOf(
                Param.AD_ID to adId,
                Param.TAB to tab.apiValue,
            ),
        )
    }

    override fun emptyState(tab: ProfileReviewTab) {
        log(EventName.EMPTY_STATE, mapOf(Param.TAB to tab.apiValue))
    }

    override fun pageLoad(tab: ProfileReviewTab, page: Int) {
        log(
            EventName.PAGE_LOAD,
            mapOf(
                Param.TAB to tab.apiValue,
                Param.PAGE to page,
            ),
        )
    }

    override fun abExposure(source: String) {
        log(EventName.AB_EXPOSURE, mapOf(Param.SOURCE to source))
    }

    override fun helpLinkClick() {
        // Because this skips log, the event carries neither experiment_id nor variant. The two
        // arguments are null and the fixed label "profile_section".
        reviewAnalytics.trackReviewsInfoClick(null, "profile_section")
    }

    // Every event is tagged with the experiment id and variant.
    private fun log(eventName: String, params: Map<String, Any>) {
        // Map plus keeps the right-hand value when keys repeat. If a caller's params ever held
        // experiment_id or variant, the experiment constants would replace them.
        eventTracker.logEvent(
            Event(
                eventName,
                params + mapOf(
                    Param.EXPERIMENT_ID to ProfileReviewsExperiment.ID,
                    Param.VARIANT to ProfileReviewsExperiment.VARIANT,
                ),
            ),
            AnalyticsType.ANALYTICS3,
        )
    }

    private object EventName {
        const val SCREEN_OPEN = "profile_reviews_screen_open"
        const val TAB_SWITCH = "profile_reviews_tab_switch"
        const val RATING_TAP = "profile_reviews_rating_tap"
        const val DEAL_FAILED = "profile_reviews_deal_failed"
        const val AD_CLICK = "profile_reviews_ad_click"
        const val EMPTY_STATE = "profile_reviews_empty_state"
        const val PAGE_LOAD = "profile_reviews_page_load"
        const val AB_EXPOSURE = "profile_reviews_ab_exposure"
    }

    /**
     * TAB is used by five events and SOURCE by two. EXPERIMENT_ID and VARIANT are added only
     * inside log, never by a public method.
     */
    private object Param {
        const val TAB = "tab"
        const val SOURCE = "source"
        const val COUNT = "count"
        const val STARS_COUNT = "stars_count"
        const val AD_ID = "ad_id"
        const val LEAD_ID = "lead_id"
        const val PAGE = "page"
        const val EXPERIMENT_ID = "experiment_id"
        const val VARIANT = "variant"
    }
}
