/*
 * Analytics event named homevaluation_usecase, sending the page and ad category and exposing the
 * category through CategoryLevel.
 */
package com.syverix.home_evaluation.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.CategoryLevel
import tj.somon.somontj.statistic.Event

/**
 * The page defaults to LISTING. adCategory is required and non-null, and it fills both the
 * CategoryLevel property and the ad_category parameter.
 */
class HomeEvaluationQuestionAnswerButtonClick(
    val page: Analytics.Page = Analytics.Page.LISTING,
    override val adCategory: Int,
) : Event(
    eventName = "homevaluation_usecase",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "ad_category" to adCategory,
    )
), CategoryLevel {
    companion object
}
