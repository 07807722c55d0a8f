package com.syverix.advertreviews.ui.navigation

interface AdvertReviewsNavigator {
    /** Переход на экран отзыва. [leadId] — id лида. */
    fun onOpenReviewFlow(leadId: Int)
    /**
     * Opens the help page at the given [url].
     */
    fun onOpenHelp(url: String)
    fun onNavigateBack()
}
