/*
 * Turns post-ad flow callbacks into analytics events sent through EventTracker, all on ANALYTICS3
 * except PostAdStart, which uses the tracker's default. trackFlowStart clears the stored category
 * markup, setStepMarkup then keeps the latest markup that has content, and each continue, skip,
 * error or publish event reads its slugs, category and levels from that markup. Calls must come in
 * that order: markup set before trackFlowStart is wiped by it. Events sent while no markup is
 * stored carry null slugs and categories and an empty level list.
 */
package tj.somon.somontj.statistic

import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdCategoryMarkup
import com.syverix.postad.contract.PostAdErrorType
import javax.inject.Inject
import javax.inject.Singleton
import tj.somon.somontj.domain.profile.ProfileCache

@Singleton
internal class PostAdAnalyticsImpl @Inject constructor(
    private val eventTracker: EventTracker
) : PostAdAnalytics {

    /**
     * Volatile makes a markup written by setStepMarkup visible to tracking calls made on other
     * threads.
     */
    @Volatile
    private var sessionMarkup: PostAdCategoryMarkup? = null

    override fun trackFlowStart() {
        // Cleared first so a new flow never reports the previous flow's category.
        sessionMarkup = null
        // Sends -1 as the user id when no profile is cached.
        eventTracker.logEvent(Event.PostAdStart(ProfileCache.getInstance().profile?.id ?: -1))
        eventTracker.logEvent(Event.PostAdPageView, AnalyticsType.ANALYTICS3)
        eventTracker.logEvent(
            Event.PageLoad(page = Analytics.Page.POST_AD),
            AnalyticsType.ANALYTICS3
        )
    }

    override fun setStepMarkup(
        markup: PostAdCategoryMarkup?
    ) {
        // Keep the last markup that carries any content
        if (markup != null && markup.hasContent()) {
            // Null or empty markup is ignored, so markup from an earlier step stays in use.
            sessionMarkup = markup
        }
    }

    override fun trackStepContinue(step: String) {
        eventTracker.logEvent(
            Event.PostAdContinue(
                adCategory = sessionMarkup?.adCategory,
                eventParametres = stepParams(step),
                resolvedCategoryLevels = forwardedLevels(),
                resolvedCategory = sessionMarkup?.category
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    override fun trackStepSkip(step: String) {
        eventTracker.logEvent(
            Event.PostAdSkip(
                adCategory = sessionMarkup?.adCategory,
                eventParametres = stepParams(step),
                resolvedCategoryLevels = forwardedLevels(),
                resolvedCategory = sessionMarkup?.category
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Unlike the other events, this carries the step and the rubric slug but no category levels.
     */
    override fun trackStepError(step: String, type: PostAdErrorType) {
        eventTracker.logEvent(
            Event.PostAdError(
                step = step,
                errorType = type.value,
                categorySlug = sessionMarkup?.slugRubric
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    override fun trackPublishSuccess(advertId: Long) {
        eventTracker.logEvent(
            Event.PostAdPublished(
                adCategory = sessionMarkup?.adCategory,
                categorySlug = sessionMarkup?.slugRubric,
                advertId = advertId,
                resolvedCategoryLevels = forwardedLevels(),
                resolvedCategory = sessionMarkup?.category
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    private fun forwardedLevels(): List<String> {
        // Yields an empty list rather than null when no markup is stored.
        return sessionMarkup?.categoryLevels ?: emptyList()
    }

    private fun stepParams(step: String) = Event.PostAdEventParametres(
        slugVertical = sessionMarkup?.slugVertical,
        slugRubric = sessionMarkup?.slugRubric,
        slugFeature = sessionMarkup?.slugFeature,
        step = step
    )
}
