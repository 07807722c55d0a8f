/*
 * Defines the closed set of user actions that the more-options bottom sheet reports through one
 * callback, so a handler can match every case exhaustively.
 */
package com.syverix.home_evaluation.report.more_options

sealed interface HomeEvaluationReportMoreOptionsBottomSheetEvent {
    data object TrustedExpertsClicked : HomeEvaluationReportMoreOptionsBottomSheetEvent
    data object NewEvaluationClickedMoreOptions : HomeEvaluationReportMoreOptionsBottomSheetEvent
    data object DeleteClicked : HomeEvaluationReportMoreOptionsBottomSheetEvent

    data object ConsentGiven : HomeEvaluationReportMoreOptionsBottomSheetEvent

    data object ConsentRevoked : HomeEvaluationReportMoreOptionsBottomSheetEvent
}
