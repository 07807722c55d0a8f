/*
 * Defines the offers_all_click analytics event, which sends page, advert and user identifiers
 * together with fixed category values.
 */
package com.syverix.presentation.newbuilding.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * Only page has a default; ad_category and both category keys are the same for every instance.
 */
class NewBuildingOffersAllClick(
    page: Analytics.Page = Analytics.Page.ADVERT,
    advertId: Long,
    userId: Int,
) : Event(
    "offers_all_click", mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "advert_id" to advertId,
        "user_id" to userId,

        // default values
        "ad_category" to -999,
        "category" to "new-projects-for-sale",
        "category_level_0" to "new-projects-for-sale",
    )
)
