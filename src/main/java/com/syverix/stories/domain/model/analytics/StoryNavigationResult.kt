package com.syverix.stories.domain.model.analytics

/** Outcome of a CTA tap, as sent in the funnel CTA event ([value]). */
enum class StoryNavigationResult(val value: String) {
    SUCCESS("success"),
    UNSUPPORTED("unsupported"),
}
