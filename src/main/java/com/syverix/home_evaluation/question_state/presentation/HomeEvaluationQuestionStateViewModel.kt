/*
 * Drives one question step of the home evaluation. It either maps a preloaded question or fetches
 * the first one for the postal code, then lets the user pick one answer and submits it before
 * moving to the feature screen. All screen data lives in one private UiState that each handler
 * replaces with a copy and pushes through sendStateToUi. Server failures are sent as a
 * ShowCommonServerError effect and leave the state unchanged. Submitting needs a selected answer
 * and the leadUuid of a mapped question, so it only works after mapping.
 */
package com.syverix.home_evaluation.question_state.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationQuestionAnswerButtonClick
import com.syverix.home_evaluation.domain.HomeEvaluationRepository
import com.syverix.home_evaluation.domain.model.HomeEvaluationStart
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionState.Effect
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionState.UiState
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import tj.somon.somontj.NavGraphDirections
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class HomeEvaluationQuestionStateViewModel @AssistedInject constructor(
    @Assisted val postalCode: String,
    @Assisted private val question: HomeEvaluationStart?,
    @Assisted val analyticsInfo: HomeEvaluationAnalyticsInfo,
    private val repository: HomeEvaluationRepository,
    private val eventTracker: EventTracker,
) : BaseViewModel<HomeEvaluationQuestionStateEvent, HomeEvaluationQuestionState>() {

    /**
     * Each change replaces this value with a copy, and getDefaultScreenState returns it as is.
     */
    private var uiState = UiState()

    init {
        // Without a preloaded question the evaluation is started for the postal code
        if (question == null) {
            startHomeEvaluation()
        } else {
            // This path maps synchronously and sends nothing, so the screen gets this state only
            // through getDefaultScreenState.
            uiState = mapQuestion(question)
        }
    }

    /**
     * On success the fetched question replaces the state and is sent. On failure the previous
     * state stays and only the error effect is sent.
     */
    fun startHomeEvaluation() {
        viewModelScope.launch {
            repository.startHomeEvaluation(postalCode)
                .onSuccess { question ->
                    uiState = mapQuestion(question)
                    sendStateToUi(uiState)
                }
                .onFailure {
                    sendStateToUi(Effect.ShowCommonServerError)
                }
        }
    }

    override fun processUIEvent(event: HomeEvaluationQuestionStateEvent) {
        when (event) {
            is HomeEvaluationQuestionStateEvent.AnswerSelected -> {
                answerSelected(event.answer)
            }

            HomeEvaluationQuestionStateEvent.NextButtonClicked -> {
                nextButtonClicked()
            }

            HomeEvaluationQuestionStateEvent.BackButtonClicked -> {
                backButtonClicked()
            }
        }
    }

    fun answerSelected(selectedAnswer: HomeEvaluationAnswer) {
        // Only the answer whose id matches is selected, so at most one answer stays selected. For
        // example, ids 1, 2 and 3 with selection 2 give false, true, false.
        val answers = uiState.answers.map { answer ->
            answer.copy(isSelected = answer.id == selectedAnswer.id)
        }
        uiState = uiState.copy(answers = answers, isNextButtonEnabled = true)
        sendStateToUi(uiState)
    }

    /**
     * Copies the current state, so isLoading carries over, while selection is cleared and Next is
     * disabled until an answer is picked.
     */
    fun mapQuestion(question: HomeEvaluationStart): UiState =
        uiState.copy(
            leadUuid = question.leadUuid,
            question = question.state.stepTitle,
            answers = question.answers.map {
                HomeEvaluationAnswer(
                    id = it.id,
                    title = it.value,
                    isSelected = false
                )
            },
            step = question.state.step,
            stepsCount = question.state.stepsCount,
            isNextButtonEnabled = false
        )

    private fun nextButtonClicked() {
        // The click is logged before the selection check, so it is tracked even when nothing is
        // submitted.
        eventTracker.logEvent(
            HomeEvaluationQuestionAnswerButtonClick(
                adCategory = analyticsInfo.adCategory
            ),
            AnalyticsType.ANALYTICS3
        )
        // With no selected answer the click ends here and no loading is shown.
        val selectedAnswer = uiState.answers.find { it.isSelected } ?: return
        showLoading(true)
        viewModelScope.launch {
            // Uses the leadUuid from the last mapped question to link the answer to this
            // evaluation.
            repository.sendSelectedAnswer(selectedAnswer.id, uiState.leadUuid)
                .onSuccess { question ->
                    showLoading(false)
                    navigate(
                        NavigationCommand.Next(
                            NavGraphDirections.actionQuestionToFeature(
                                HomeEvaluationScreenArgs.Features(question, analyticsInfo)
                            )
                        )
                    )
                }
                .onFailure {
                    // Loading is cleared on both outcomes, so the indicator never stays on after a
                    // response.
                    showLoading(false)
                    sendStateToUi(Effect.ShowCommonServerError)
                }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        uiState = uiState.copy(isLoading = isLoading)
        sendStateToUi(uiState)
    }

    private fun backButtonClicked() {
        // Clears loading before leaving, even if a submit request is still running.
        showLoading(false)
        navigate(NavigationCommand.Back)
    }

    override fun getDefaultScreenState(): HomeEvaluationQuestionState = uiState

    /**
     * Dagger builds the view model with these three runtime values, while the repository and event
     * tracker are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            postalCode: String,
            question: HomeEvaluationStart?,
            analyticsInfo: HomeEvaluationAnalyticsInfo
        ): HomeEvaluationQuestionStateViewModel
    }
}
