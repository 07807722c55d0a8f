/*
 * Analytics event named homevaluation_report_created, sending only the page name and page
 * location.
 */
package com.syverix.home_evaluation.analytics

import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.Event

/**
 * There is no category parameter. The page defaults to HOME_EVALUATION_REPORT.
 */
class HomeEvaluationReportCreated(
    val page: Analytics.Page = Analytics.Page.HOME_EVALUATION_REPORT,
) : Event(
    eventName = "homevaluation_report_created",
    param = mapOf(
        "page" to page.pageName,
        "page_location" to page.location,
    ),
) {
    companion object
}
