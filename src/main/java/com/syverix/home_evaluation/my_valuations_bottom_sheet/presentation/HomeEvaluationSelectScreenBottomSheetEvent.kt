/*
 * The two taps the valuation sheet reports to its caller: start a new evaluation or open saved
 * valuations.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

sealed interface HomeEvaluationSelectScreenBottomSheetEvent {
    data object NewEvaluationClicked : HomeEvaluationSelectScreenBottomSheetEvent
    data object MyValuationsClicked : HomeEvaluationSelectScreenBottomSheetEvent
}
