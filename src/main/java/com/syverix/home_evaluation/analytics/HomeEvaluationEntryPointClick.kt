/*
 * Analytics event named homevaluation_entry, sending the page and ad category and exposing the
 * category through CategoryLevel.
 */
package com.syverix.home_evaluation.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.CategoryLevel
import tj.somon.somontj.statistic.Event

/**
 * adCategory is nullable here, so the ad_category parameter can map to null when the category is
 * unknown.
 */
class HomeEvaluationEntryPointClick(
    val page: Analytics.Page = Analytics.Page.LISTING,
    override val adCategory: Int?,
) : Event(
    eventName = "homevaluation_entry",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "ad_category" to adCategory
    )
), CategoryLevel {
    companion object
}
