/*
 * Backs the contact-details step of a home evaluation flow: it seeds its state from the question
 * passed in through the assisted factory, then fills any still-empty name, phone and email fields
 * from the user's profile. Each text edit replaces the single mutable uiState and pushes it to the
 * UI, while one-off actions go out as Effect values. On send it checks that no field is empty,
 * logs an analytics event, shows loading and submits through the repository in a coroutine. The
 * result then leads to a success effect, an email validation message in state, or a generic server
 * error effect.
 */
package com.syverix.home_evaluation.user_info_state.presentation

import androidx.lifecycle.viewModelScope
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.analytics.HomeEvaluationSuccessDialogButtonClick
import com.syverix.home_evaluation.analytics.HomeEvaluationUserInfoSendClick
import com.syverix.home_evaluation.data.exceptions.EmailValidationException
import com.syverix.home_evaluation.domain.HomeEvaluationRepository
import com.syverix.home_evaluation.domain.model.HomeEvaluationQuestion
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoState.Effect
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoState.UiState
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateEvent.BackButtonClicked
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateEvent.EmailChanged
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateEvent.GotItBottomSheetButtonClicked
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateEvent.NameChanged
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateEvent.PhoneChanged
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateEvent.SendDataButtonClicked
import com.aldenex.base.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.EventTracker

class HomeEvaluationUserInfoStateViewModel @AssistedInject constructor(
    @Assisted val userInfo: HomeEvaluationQuestion,
    @Assisted val analyticsInfo: HomeEvaluationAnalyticsInfo,
    val eventTracker: EventTracker,
    val profileInteractor: ProfileInteractor,
    val repository: HomeEvaluationRepository
) : BaseViewModel<HomeEvaluationUserInfoStateEvent, HomeEvaluationUserInfoState>() {
    /**
     * Dagger builds this factory; callers pass the question and analytics info at runtime, and the
     * tracker, profile interactor and repository are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            userInfo: HomeEvaluationQuestion,
            analyticsInfo: HomeEvaluationAnalyticsInfo
        ): HomeEvaluationUserInfoStateViewModel
    }

    /**
     * Declared above the init block because Kotlin runs initializers in order, and initProfileInfo
     * reads uiState.
     */
    var uiState = UiState().copy(
        leadUuid = userInfo.leadUuid,
        title = userInfo.state.stepTitle,
        step = userInfo.state.step,
        stepCount = userInfo.state.stepsCount
    )

    init {
        initProfileInfo()
    }

    fun initProfileInfo() {
        // ifEmpty keeps anything typed before the profile arrives; for example, if the user
        // already typed a name but left the phone empty, only the phone and email are taken from
        // the profile.
        connect(
            profileInteractor.getProfile().subscribeBy(
                onSuccess = { profile ->
                    uiState = uiState.copy(
                        fullName = uiState.fullName.ifEmpty { profile.name.orEmpty() },
                        phone = uiState.phone.ifEmpty { profile.phone.orEmpty() },
                        email = uiState.email.ifEmpty { profile.email.orEmpty() }
                    )
                    sendStateToUi(uiState)
                }
            )
        )
    }

    override fun processUIEvent(event: HomeEvaluationUserInfoStateEvent) {
        when (event) {
            is NameChanged -> nameChanged(event.text)
            is PhoneChanged -> phoneChanged(event.text)
            is EmailChanged -> emailChanged(event.text)
            BackButtonClicked -> backButtonClicked()
            SendDataButtonClicked -> sendDataButtonClicked()
            GotItBottomSheetButtonClicked -> gotItBottomSheetButtonClicked()
        }
    }

    /**
     * Returns the current state, which starts as the step data copied from the question.
     */
    override fun getDefaultScreenState(): HomeEvaluationUserInfoState = uiState

    private fun showLoading(isLoading: Boolean) {
        uiState = uiState.copy(isLoading = isLoading)
        sendStateToUi(uiState)
    }

    /**
     * Logs the success dialog click with the ad category, then asks the UI to close the bottom
     * sheet.
     */
    fun gotItBottomSheetButtonClicked() {
        eventTracker.logEvent(
            HomeEvaluationSuccessDialogButtonClick(adCategory = analyticsInfo.adCategory),
            AnalyticsType.ANALYTICS3
        )
        sendStateToUi(Effect.DismissBottomSheet)
    }

    fun emailChanged(text: String) {
        // Editing the email also clears the server-side validation message
        uiState = uiState.copy(
            email = text,
            emailValidationMessage = null,
            showValidationError = false
        )
        sendStateToUi(uiState)
    }

    fun nameChanged(text: String) {
        // Any edit hides the empty-field error even if other fields are still empty; it comes back
        // on the next send attempt.
        uiState = uiState.copy(fullName = text, showValidationError = false)
        sendStateToUi(uiState)
    }

    fun phoneChanged(text: String) {
        uiState = uiState.copy(phone = text, showValidationError = false)
        sendStateToUi(uiState)
    }

    fun sendDataButtonClicked() {
        // An invalid form stops here, so no analytics event or request is sent.
        if (!validateData()) return
        eventTracker.logEvent(
            HomeEvaluationUserInfoSendClick(adCategory = analyticsInfo.adCategory),
            AnalyticsType.ANALYTICS3
        )
        showLoading(true)
        // The request reads lead id, phone, name and email from uiState when it runs inside the
        // coroutine.
        viewModelScope.launch {
            runCatching {
                repository.sendUserInfo(
                    leadUuid = uiState.leadUuid,
                    phone = uiState.phone,
                    name = uiState.fullName,
                    email = uiState.email
                )
            }.onSuccess {
                // Loading is switched off before the effect is emitted, on both success and
                // failure.
                showLoading(false)
                sendStateToUi(Effect.ShowHomeEvaluationFlowSuccess)
            }.onFailure { error ->
                showLoading(false)
                // An email validation failure is shown in the field itself and stays until
                // emailChanged clears it. Any other error becomes a generic server error effect.
                when (error) {
                    is EmailValidationException -> {
                        uiState = uiState.copy(
                            emailValidationMessage = error.validationMessage
                        )
                        sendStateToUi(uiState)
                    }

                    else -> sendStateToUi(Effect.ShowCommonServerError)
                }
            }
        }
    }

    /**
     * Sets showValidationError when any of the three fields is an empty string, then returns its
     * negation. For example, an empty phone with a filled name and email returns false.
     */
    fun validateData(): Boolean {
        if (uiState.fullName.isEmpty() || uiState.phone.isEmpty() || uiState.email.isEmpty()) {
            uiState = uiState.copy(
                showValidationError = true
            )
            sendStateToUi(uiState)
        }
        return !uiState.showValidationError
    }

    /**
     * Clears any loading indicator before telling the UI to navigate back.
     */
    private fun backButtonClicked() {
        showLoading(false)
        sendStateToUi(Effect.Back)
    }
}
