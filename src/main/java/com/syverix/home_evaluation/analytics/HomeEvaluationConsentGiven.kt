/*
 * Analytics event named homevaluation_consent_given, with page name, page location and category as
 * its parameters.
 */
package com.syverix.home_evaluation.analytics

import com.syverix.core.Categories
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * The page is required. The category falls back to the real-estate-for-sale value, and the
 * parameter map is built once, at construction.
 */
class HomeEvaluationConsentGiven(
    val page: Analytics.Page,
    val category: String = Categories.REAL_ESTATE_FOR_SALE.value,
) : Event(
    eventName = "homevaluation_consent_given",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "category" to category,
    ),
) {
    companion object
}
