/*
 * Defines what the question screen receives: a one-off server-error effect, and a UiState snapshot
 * holding the question, its answers, step progress and whether the next button is enabled. The
 * effect keeps the base's single-action default, while UiState passes false.
 */
package com.syverix.home_evaluation.question_state.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationQuestionState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    object Effect {
        data object ShowCommonServerError : HomeEvaluationQuestionState()
    }

    data class UiState(
        val isLoading: Boolean = false,
        val leadUuid: String = "",
        val question: String = "",
        val answers: List<HomeEvaluationAnswer> = emptyList(),
        val step: Int = 0,
        val stepsCount: Int = 0,
        val isNextButtonEnabled: Boolean = false,
    ) : HomeEvaluationQuestionState(false)

}
