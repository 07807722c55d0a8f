/*
 * Lists the actions the question screen reports: choosing an answer, and pressing next or back.
 */
package com.syverix.home_evaluation.question_state.presentation

sealed interface HomeEvaluationQuestionStateEvent {

    data class AnswerSelected(val answer: HomeEvaluationAnswer) : HomeEvaluationQuestionStateEvent

    data object NextButtonClicked : HomeEvaluationQuestionStateEvent
    data object BackButtonClicked : HomeEvaluationQuestionStateEvent
}
