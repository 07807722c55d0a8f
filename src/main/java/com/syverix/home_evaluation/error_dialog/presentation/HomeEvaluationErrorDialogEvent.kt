/*
 * Lists the two clicks the error dialog reports to its callback.
 */
package com.syverix.home_evaluation.error_dialog.presentation

sealed class HomeEvaluationErrorDialogEvent {
    data object ComeBackLaterClicked : HomeEvaluationErrorDialogEvent()
    data object TryAgainClicked : HomeEvaluationErrorDialogEvent()
}
