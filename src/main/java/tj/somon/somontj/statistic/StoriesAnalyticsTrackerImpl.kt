/*
 * Maps stories UI callbacks onto analytics events. Each one is built as a plain Event from a fixed
 * event name and a parameter map, then passed to the injected EventTracker through the private
 * logEvent. Every event carries the project argument, and the story_funnel_ events also add a
 * fixed platform value of android. All events go to ANALYTICS3 except promo_story_view, which goes
 * to ANALYTICS4. Nothing is stored between calls, so the methods do not depend on call order.
 */
package tj.somon.somontj.statistic

import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.analytics.resolveStoriesCtaDestination
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StoriesAnalyticsTrackerImpl @Inject constructor(
    private val eventTracker: EventTracker,
) : StoriesAnalyticsTracker {

    override fun trackCarouselView(storiesCount: Int, hasUnseen: Boolean, project: String) {
        logEvent(
            eventName = "stories_carousel_view",
            params = mapOf(
                "stories_count" to storiesCount,
                "has_unseen" to hasUnseen,
                "project" to project,
            ),
        )
    }

    override fun trackStoryOpen(storyId: String, storyTitle: String, position: Int, isSeen: Boolean, project: String) {
        logEvent(
            eventName = "stories_story_open",
            params = mapOf(
                "story_id" to storyId,
                "story_title" to storyTitle,
                "position" to position,
                "is_seen" to isSeen,
                "project" to project,
            ),
        )
    }

    override fun trackSlideView(storyId: String, slideIndex: Int, slideType: String, project: String) {
        logEvent(
            eventName = "stories_slide_view",
            params = mapOf(
                "story_id" to storyId,
                "slide_index" to slideIndex,
                "slide_type" to slideType,
                "project" to project,
            ),
        )
    }

    override fun trackSlideSkip(storyId: String, slideIndex: Int, project: String) {
        logEvent(
            eventName = "stories_slide_skip",
            params = mapOf(
                "story_id" to storyId,
                "slide_index" to slideIndex,
                "project" to project,
            ),
        )
    }

    override fun trackCtaClick(
        storyId: String,
        slideIndex: Int,
        ctaText: String,
        ctaDeeplink: String,
        project: String,
    ) {
        // url and destination_type both come from the result of resolveStoriesCtaDestination for
        // this deeplink, and the deeplink is also sent unchanged as cta_deeplink.
        val destination = resolveStoriesCtaDestination(ctaDeeplink)
        logEvent(
            eventName = "stories_cta_click",
            params = mapOf(
                "story_id" to storyId,
                "slide_index" to slideIndex,
                "cta_text" to ctaText,
                "cta_deeplink" to ctaDeeplink,
                "url" to destination.url,
                "destination_type" to destination.destinationType,
                "project" to project,
            ),
        )
    }

    override fun trackStoryClose(
        storyId: String,
        slidesViewed: Int,
        slidesTotal: Int,
        viewDurationMs: Long,
        closeType: String,
        project: String,
    ) {
        logEvent(
            eventName = "stories_story_close",
            params = mapOf(
                "story_id" to storyId,
                "slides_viewed" to slidesViewed,
                "slides_total" to slidesTotal,
                "view_duration_ms" to viewDurationMs,
                "close_type" to closeType,
                "project" to project,
            ),
        )
    }

    override fun trackStoryComplete(storyId: String, slidesTotal: Int, viewDurationMs: Long, project: String) {
        logEvent(
            eventName = "stories_story_complete",
            params = mapOf(
                "story_id" to storyId,
                "slides_total" to slidesTotal,
                "view_duration_ms" to viewDurationMs,
                "project" to project,
            ),
        )
    }

    /**
     * user_id is put into the map even when it is null, so the key is present with a null value.
     * This is the only event here sent to ANALYTICS4.
     */
    override fun trackPromoStoryView(userId: String?, storyId: String, project: String) {
        logEvent(
            eventName = "promo_story_view",
            params = mapOf(
                "user_id" to userId,
                "story_id" to storyId,
                "project" to project,
            ),
            type = AnalyticsType.ANALYTICS4,
        )
    }

    // ---- Story funnel events -------------------------------------

    override fun trackFunnelCarouselView(page: String, storiesIds: List<String>, unviewedCount: Int, project: String) {
        // stories_count is derived from the list, so it always equals the number of ids sent; for
        // [a, b, c] it is 3.
        logEvent(
            eventName = "story_funnel_carousel_view",
            params = mapOf(
                "page" to page,
                "stories_count" to storiesIds.size,
                "stories_ids" to storiesIds,
                "unviewed_count" to unviewedCount,
                "project" to project,
                "platform" to "android",
            ),
        )
    }

    override fun trackFunnelSlideView(
        storyId: String,
        slideIndex: Int,
        slidesTotal: Int,
        slideType: String,
        storySource: String,
        hasCta: Boolean,
        storySessionId: String,
        project: String,
    ) {
        // story_session_id is sent on the funnel slide view, slide next and CTA click events, but
        // not on the funnel carousel view.
        logEvent(
            eventName = "story_funnel_slide_view",
            params = mapOf(
                "story_id" to storyId,
                "slide_index" to slideIndex,
                "slides_total" to slidesTotal,
                "slide_type" to slideType,
                "story_source" to storySource,
                "has_cta" to hasCta,
                "story_session_id" to storySessionId,
                "project" to project,
                "platform" to "android",
            ),
        )
    }

    override fun trackFunnelSlideNext(
        storyId: String,
        slideIndex: Int,
        slidesTotal: Int,
        direction: String,
        storySessionId: String,
        project: String,
    ) {
        logEvent(
            eventName = "story_funnel_slide_next",
            params = mapOf(
                "story_id" to storyId,
                "slide_index" to slideIndex,
                "slides_total" to slidesTotal,
                "direction" to direction,
                "story_session_id" to storySessionId,
                "project" to project,
                "platform" to "android",
            ),
        )
    }

    override fun trackFunnelCtaClick(
        storyId: String,
        slideIndex: Int,
        ctaText: String,
        ctaDeeplink: String,
        ctaTargetType: String,
        ctaTargetId: String?,
        navigationResult: String,
        storySessionId: String,
        project: String,
    ) {
        logEvent(
            eventName = "story_funnel_cta_click",
            params = buildMap {
                put("story_id", storyId)
                put("slide_index", slideIndex)
                put("cta_text", ctaText)
                put("cta_deeplink", ctaDeeplink)
                put("cta_target_type", ctaTargetType)
                // Unlike trackPromoStoryView, a null target id drops the cta_target_id key instead
                // of sending it with a null value.
                if (ctaTargetId != null) put("cta_target_id", ctaTargetId)
                put("navigation_result", navigationResult)
                put("story_session_id", storySessionId)
                put("project", project)
                put("platform", "android")
            },
        )
    }

    /**
     * type defaults to ANALYTICS3. The map type allows null values, which is what lets
     * trackPromoStoryView pass a nullable user id.
     */
    private fun logEvent(eventName: String, params: Map<String, Any?>, type: AnalyticsType = AnalyticsType.ANALYTICS3) {
        eventTracker.logEvent(Event(eventName = eventName, param = params), type)
    }
}
