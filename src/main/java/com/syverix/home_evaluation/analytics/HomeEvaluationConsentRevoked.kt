/*
 * Analytics event named homevaluation_consent_revoked, with page name, page location and category
 * as its parameters.
 */
package com.syverix.home_evaluation.analytics

import com.syverix.core.Categories
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * With no arguments, this reports the HOME_EVALUATION_MY_VALUATION page and the
 * real-estate-for-sale category.
 */
class HomeEvaluationConsentRevoked(
    val page: Analytics.Page = Analytics.Page.HOME_EVALUATION_MY_VALUATION,
    val category: String = Categories.REAL_ESTATE_FOR_SALE.value,
) : Event(
    eventName = "homevaluation_consent_revoked",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "category" to category,
    ),
) {
    companion object
}
