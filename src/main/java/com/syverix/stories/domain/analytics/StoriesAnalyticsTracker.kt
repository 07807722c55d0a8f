/*
 * Declares one call per stories analytics event, covering the carousel being shown, a story
 * opening, slide views, CTA clicks, skips, closes and completions. Every method takes a project
 * string. The funnel variants add extra fields, and the slide-view, CTA and slide-next funnel
 * calls also share a storySessionId parameter.
 */
package com.syverix.stories.domain.analytics

interface StoriesAnalyticsTracker {
    fun trackCarouselView(storiesCount: Int, hasUnseen: Boolean, project: String)
    fun trackStoryOpen(storyId: String, storyTitle: String, position: Int, isSeen: Boolean, project: String)
    fun trackSlideView(storyId: String, slideIndex: Int, slideType: String, project: String)
    fun trackCtaClick(storyId: String, slideIndex: Int, ctaText: String, ctaDeeplink: String, project: String)
    fun trackSlideSkip(storyId: String, slideIndex: Int, project: String)
    /**
     * Unlike trackStoryComplete, this call also takes slidesViewed and a closeType string.
     */
    fun trackStoryClose(
        storyId: String,
        slidesViewed: Int,
        slidesTotal: Int,
        viewDurationMs: Long,
        closeType: String,
        project: String,
    )

    fun trackStoryComplete(
        storyId: String,
        slidesTotal: Int,
        viewDurationMs: Long,
        project: String,
    )

    /**
     * This is the only method that takes a user id, and that id may be null.
     */
    fun trackPromoStoryView(userId: String?, storyId: String, project: String)

    fun trackFunnelCarouselView(
        page: String,
        storiesIds: List<String>,
        unviewedCount: Int,
        project: String,
    )

    fun trackFunnelSlideView(
        storyId: String,
        slideIndex: Int,
        slidesTotal: Int,
        slideType: String,
        storySource: String,
        hasCta: Boolean,
        storySessionId: String,
        project: String,
    )

    /**
     * ctaTargetId may be null, and navigationResult is passed as a plain string.
     */
    fun trackFunnelCtaClick(
        storyId: String,
        slideIndex: Int,
        ctaText: String,
        ctaDeeplink: String,
        ctaTargetType: String,
        ctaTargetId: String?,
        navigationResult: String,
        storySessionId: String,
        project: String,
    )

    fun trackFunnelSlideNext(
        storyId: String,
        slideIndex: Int,
        slidesTotal: Int,
        direction: String,
        storySessionId: String,
        project: String,
    )
}
