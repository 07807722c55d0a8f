/*
 * Events the success bottom sheet screen reports; a button click is the only one.
 */
package com.syverix.home_evaluation.flow_success.presentation

sealed interface HomeEvaluationSuccessBottomSheetEvent {

    data object ButtonClicked : HomeEvaluationSuccessBottomSheetEvent
}
