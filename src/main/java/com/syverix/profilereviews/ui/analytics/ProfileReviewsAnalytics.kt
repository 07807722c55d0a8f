package com.syverix.profilereviews.ui.analytics

import com.syverix.profilereviews.domain.model.ProfileReviewTab

/**
 * Аналитика экрана отзывов — 9 событий
 * (Open, TabSwitch, RatingTap, AdClick, HelpLinkClick, DealFailedTap, EmptyState,
 * PageLoad, ABExposure).
 */
interface ProfileReviewsAnalytics {
   /**
    * Each method records one of the events listed above. The fragment injects the implementation,
    * and every ViewModel receives it.
    */
   fun screenOpen(tab: ProfileReviewTab, source: String)
   fun tabSwitch(tab: ProfileReviewTab, count: Int)
   fun ratingTap(stars: Int, adId: Int, leadId: Int)
   fun adClick(adId: Int, tab: ProfileReviewTab)
   fun helpLinkClick()
   fun dealFailedTap(adId: Int, leadId: Int)
   fun emptyState(tab: ProfileReviewTab)
   fun pageLoad(tab: ProfileReviewTab, page: Int)
   fun abExposure(source: String)
}
