/*
 * The two user actions the limit sheet handles: closing it or viewing valuations.
 */
package com.syverix.home_evaluation.max_reports_count.presentation

sealed interface HomeEvaluationReachedMaxReportsCountEvent {
    data object CloseButtonClicked: HomeEvaluationReachedMaxReportsCountEvent
    data object ViewValuationsButtonClicked: HomeEvaluationReachedMaxReportsCountEvent
}
