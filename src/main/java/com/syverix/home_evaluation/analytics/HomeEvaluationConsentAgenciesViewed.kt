/*
 * Analytics event named homevaluation_consent_agencies_viewed, with page name, page location and
 * category as its parameters.
 */
package com.syverix.home_evaluation.analytics

import com.syverix.core.Categories
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * The page has no default, so each caller must pass it. The category defaults to the
 * real-estate-for-sale value.
 */
class HomeEvaluationConsentAgenciesViewed(
    val page: Analytics.Page,
    val category: String = Categories.REAL_ESTATE_FOR_SALE.value,
) : Event(
    eventName = "homevaluation_consent_agencies_viewed",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "category" to category,
    ),
) {
    companion object
}
