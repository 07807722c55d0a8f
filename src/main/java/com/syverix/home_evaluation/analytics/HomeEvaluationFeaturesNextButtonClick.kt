/*
 * Analytics event named homevaluation_parameters, sending the page and ad category and exposing
 * the category through CategoryLevel.
 */
package com.syverix.home_evaluation.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.CategoryLevel
import tj.somon.somontj.statistic.Event

/**
 * The page defaults to LISTING. The adCategory overrides CategoryLevel and is non-null, so
 * ad_category is always an integer.
 */
class HomeEvaluationFeaturesNextButtonClick(
    val page: Analytics.Page = Analytics.Page.LISTING,
    override val adCategory: Int,
) : Event(
    eventName = "homevaluation_parameters",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "ad_category" to adCategory,
    )
), CategoryLevel {
    companion object
}
