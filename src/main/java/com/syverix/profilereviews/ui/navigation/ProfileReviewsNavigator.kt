package com.syverix.profilereviews.ui.navigation

/**
 * Host callbacks for the navigation effects of the module, used by [ProfileReviewsNavHost].
 */
interface ProfileReviewsNavigator {
    fun onNavigateBack()
    fun onOpenAdvert(advertId: Int)
    /**
     * Arguments follow the field order of OpenRatingFlow: leadId, then advertId, then stars.
     */
    fun onOpenRatingFlow(leadId: Int, advertId: Int, stars: Int)
    fun onOpenDealFailedFlow(leadId: Int, advertId: Int)
    fun onOpenUrl(url: String)
    fun onOpenHelp(url: String)
}
