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
     * Volatile so a markup written on one thread is seen by tracking calls made on another.
     */
    @Volatile
    private var sessionMarkup: PostAdCategoryMarkup? = null

    override fun trackFlowStart() {
        // Cleared first so a new flow never reports the previous flow's category.
        sessionMarkup = null
        // -1 stands in for the user id when no profile is cached.
        eventTracker.logEvent(Event.PostAdStart(ProfileCache.getInstance().profile?.id ?: -1))
        eventTracker.logEvent(Event.PostAdPageView, AnalyticsType.ANALYTICS3)
        eventTracker.logEvent(
            Event.PageLoad(page = Analytics.Page.POST_AD),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * A null or empty markup never clears the session value; only trackFlowStart does.
     */
    override fun setStepMarkup(
        markup: PostAdCategoryMarkup?
    ) {
        // Keep the last markup that carries any content
        if (markup != null && markup.hasContent()) {
            sessionMarkup = markup
        }
    }

    override fun trackStepContinue(step: String) {
        eventTracker.logEvent(
            Event.PostAdContinue(
                category = sessionMarkup?.adCategory,
                params = stepParams(step),
                categoryLevels = forwardedLevels(),
                categoryName = sessionMarkup?.category
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    override fun trackStepSkip(step: String) {
        eventTracker.logEvent(
            Event.PostAdSkip(
                category = sessionMarkup?.adCategory,
                params = stepParams(step),
                categoryLevels = forwardedLevels(),
                categoryName = sessionMarkup?.category
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Unlike the other events, this puts the step into category and the rubric slug into action.
     */
    override fun trackStepError(step: String, type: PostAdErrorType) {
        eventTracker.logEvent(
            Event.PostAdError(
                category = step,
                label = type.value,
                action = sessionMarkup?.slugRubric
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * If no markup was set during the flow, the category fields are null and the levels are empty.
     */
    override fun trackPublishSuccess(advertId: Long) {
        eventTracker.logEvent(
            Event.PostAdPublished(
                category = sessionMarkup?.adCategory,
                label = sessionMarkup?.slugRubric,
                action = advertId,
                categoryLevels = forwardedLevels(),
                categoryName = sessionMarkup?.category
            ),
            AnalyticsType.ANALYTICS3
        )
    }

    /**
     * An empty list rather than null when no markup has been recorded.
     */
    private fun forwardedLevels(): List<String> {
        return sessionMarkup?.categoryLevels ?: emptyList()
    }

    private fun stepParams(step: String) = Event.PostAdEventParametres(
        vertical = sessionMarkup?.slugVertical,
        rubric = sessionMarkup?.slugRubric,
        feature = sessionMarkup?.slugFeature,
        step = step
    )
}
