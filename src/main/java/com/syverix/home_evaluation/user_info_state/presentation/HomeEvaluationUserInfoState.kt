/*
 * Models what the home evaluation user info presentation emits: a UiState snapshot that passes
 * isSingleAction false to BaseState, and one-shot effects under Effect that keep the default true.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import com.aldenex.base.BaseState

sealed class HomeEvaluationUserInfoState(
    isSingleAction: Boolean = true
) : BaseState(isSingleAction) {

    /**
     * Defaults describe an idle, empty form at step 0 of 0, with no email validation message and
     * validation errors hidden.
     */
    data class UiState(
            val isLoading: Boolean = false,
            val leadUuid: String = "",
            val title: String = "",
            val fullName: String = "",
            val phone: String = "",
            val email: String = "",
            val step: Int = 0,
            val stepCount: Int = 0,
            val emailValidationMessage: String? = null,
            val showValidationError: Boolean = false
    ) : HomeEvaluationUserInfoState(isSingleAction = false)

    // One-shot effects, grouped under a common namespace
    object Effect {
        data object Back : HomeEvaluationUserInfoState()

        data object DismissBottomSheet : HomeEvaluationUserInfoState()

        data object ShowCommonServerError : HomeEvaluationUserInfoState()

        data object ShowHomeEvaluationFlowSuccess : HomeEvaluationUserInfoState()
    }
}
