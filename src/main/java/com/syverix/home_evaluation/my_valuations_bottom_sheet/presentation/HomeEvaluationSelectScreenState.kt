/*
 * The state hierarchy for the valuation sheet: UiState holds what is displayed, and Effect groups
 * one-off actions such as opening a new evaluation.
 */
package com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationSelectScreenState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {
    /**
     * UiState passes false to BaseState, while both Effect entries keep the default of true.
     */
    data class UiState(
        val count: Int? = null,
        val maxValuationsCount: Int = 10,
    ) : HomeEvaluationSelectScreenState(isSingleAction = false)

    object Effect {
        data object OpenNewEvaluation : HomeEvaluationSelectScreenState()

        data class ShowReachedLimitBottomSheet(
            val reportsCount: Int
        ) : HomeEvaluationSelectScreenState()
    }
}
