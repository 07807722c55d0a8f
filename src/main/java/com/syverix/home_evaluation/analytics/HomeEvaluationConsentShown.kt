/*
 * Analytics event named homevaluation_consent_shown, with page name, page location and category as
 * its parameters.
 */
package com.syverix.home_evaluation.analytics

import com.syverix.core.Categories
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * With no arguments, this reports the HOME_EVALUATION_REPORT page and the real-estate-for-sale
 * category.
 */
class HomeEvaluationConsentShown(
    val page: Analytics.Page = Analytics.Page.HOME_EVALUATION_REPORT,
    val category: String = Categories.REAL_ESTATE_FOR_SALE.value,
) : Event(
    eventName = "homevaluation_consent_shown",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "category" to category,
    ),
) {
    companion object
}
