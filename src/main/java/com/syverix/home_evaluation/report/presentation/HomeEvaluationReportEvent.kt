/*
 * Defines the closed set of events the report screen can emit. Most are argument-free singletons,
 * while the consent, expert, chart-tab and valuation events carry the values needed to handle
 * them.
 */
package com.syverix.home_evaluation.report.presentation

import com.syverix.home_evaluation.report.presentation.model.HomeEvaluationChartState

sealed class HomeEvaluationReportEvent {
    /**
     * Argument-free events are data objects, so each is one instance with a readable toString and
     * can be matched in a when without an is-check.
     */
    data object BackClicked : HomeEvaluationReportEvent()
    data object RefreshClicked : HomeEvaluationReportEvent()
    data object NewEvaluationClicked : HomeEvaluationReportEvent()
    data object MoreOptionsClicked : HomeEvaluationReportEvent()
    data object EvaluationLevelDescription : HomeEvaluationReportEvent()
    data object DeleteClicked : HomeEvaluationReportEvent()
    data object ConsentRevoked : HomeEvaluationReportEvent()
    data object PostAnAddClicked : HomeEvaluationReportEvent()
    data class TrustedExpertsClicked(val surface: HomeEvaluationConsentSurface) : HomeEvaluationReportEvent()
    data class ConsentGiven(val surface: HomeEvaluationConsentSurface) : HomeEvaluationReportEvent()
    /**
     * Identifies the chart by chartIndex and the chosen tab by selectedIndex, and carries that
     * chart's tab state with them.
     */
    data class TabChartSelected(
        val chartIndex: Int,
        val tabChart: HomeEvaluationChartState.HomeEvaluationTabLineChartState,
        val selectedIndex: Int,
    ) : HomeEvaluationReportEvent()


    data class ValuationSelected(val uuid: String) : HomeEvaluationReportEvent()
}
