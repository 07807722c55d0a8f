package com.syverix.home_evaluation.user_info_state.presentation

/**
 * User actions on the contact details step: editing a field, sending, going back, or closing the
 * "got it" sheet.
 */
sealed interface HomeEvaluationUserInfoStateEvent {
    data class NameChanged(val text: String) : HomeEvaluationUserInfoStateEvent
    data class PhoneChanged(val text: String) : HomeEvaluationUserInfoStateEvent
    data class EmailChanged(val text: String) : HomeEvaluationUserInfoStateEvent
    data object BackButtonClicked : HomeEvaluationUserInfoStateEvent
    data object SendDataButtonClicked : HomeEvaluationUserInfoStateEvent
    data object GotItBottomSheetButtonClicked : HomeEvaluationUserInfoStateEvent
}
