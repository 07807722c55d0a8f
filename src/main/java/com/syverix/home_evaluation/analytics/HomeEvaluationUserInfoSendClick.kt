/*
 * Analytics event named homevaluation_contacts, sending the page and ad category and exposing the
 * category through CategoryLevel.
 */
package com.syverix.home_evaluation.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.CategoryLevel
import tj.somon.somontj.statistic.Event

/**
 * The page defaults to LISTING. adCategory is non-null and also satisfies the CategoryLevel
 * interface.
 */
class HomeEvaluationUserInfoSendClick(
    val page: Analytics.Page = Analytics.Page.LISTING,
    override val adCategory: Int,
) : Event(
    eventName = "homevaluation_contacts",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
        "ad_category" to adCategory,
    )
), CategoryLevel {
    companion object
}
