/*
 * The view model runs a document verification step: it fetches the step's form from the
 * repository, publishes the action bar, verification payload and bottom controls as screen state,
 * and asks the screen to open the payload's verification URL in a browser. When the user comes
 * back, it asks the server to revalidate the step and then either navigates onward, stays with a
 * pending toast, or shows an error toast. The payload and uiState fields are shared by all three
 * paths, and every state change copies uiState and sends the copy again. The browser can only open
 * after loadForm has stored a payload with a URL.
 */
package com.syverix.postad.internal.flows.verification

import android.util.Log
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.syverix.postad.R
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdErrorType
import com.syverix.postad.internal.getPostAdServerMessage
import com.syverix.postad.internal.isPostAdBanned
import com.syverix.postad.internal.flows.navigateTo
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.VerificationPayload
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Built through the assisted Factory below, with stepInfo supplying the step and draft id for
 * every repository call.
 */
internal class DocumentVerificationViewModel @AssistedInject constructor(
    @Assisted val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val dispatchers: DispatcherProvider,
    private val resources: ResourcesProvider,
    private val analytics: PostAdAnalytics
) : BaseViewModel<DocumentVerificationEvent, DocumentVerificationState>() {

    // Verification payload received with the form
    private var payload: VerificationPayload? = null

    // Current UI state
    private var uiState = DocumentVerificationState.UiState(isLoading = true)

    /**
     * Loading starts as soon as the view model is created, which is why uiState begins with
     * isLoading set to true.
     */
    init {
        loadForm()
    }

    override fun processUIEvent(event: DocumentVerificationEvent) {
        when (event) {
            DocumentVerificationEvent.OnBackClick -> navigate(NavigationCommand.Back)
            is DocumentVerificationEvent.NextStepClick -> openYotiBrowser()
            DocumentVerificationEvent.OnReturnedFromBrowser -> revalidateAfterReturn()
        }
    }

    /**
     * Returns whatever uiState was last assigned, so a screen that asks after loading gets the
     * loaded state and not the initial spinner.
     */
    override fun getDefaultScreenState(): DocumentVerificationState = uiState

    private fun loadForm() {
        launch(
            context = dispatchers.io,
            onError = { ex ->
                Log.e("DocVerificationVM", "loadForm error = ${ex.localizedMessage}", ex)
                if (ex.isPostAdBanned()) {
                    // For a ban, only the dialog effect is sent and uiState is left as it was; the
                    // server message is used if present, else a generic error string.
                    sendStateToUi(DocumentVerificationState.Effect.ShowBannedDialog(
                        ex.getPostAdServerMessage() ?: resources.getString(R.string.common_error_description)
                    ))
                } else {
                    // Any other failure only clears the spinner, and payload stays null, so a
                    // later NextStepClick does nothing.
                    uiState = uiState.copy(isLoading = false)
                    sendStateToUi(uiState)
                }
            }
        ) {
            // Get verification step data from server
            val formData = repository.getForm(stepInfo.step, stepInfo.draftId)

            // If the form has no flow, payload becomes null here and is also stored as null in the
            // state.
            payload = formData.flow?.verificationPayload

            uiState = uiState.copy(
                actionBar = formData.actionBar,
                payload = payload,
                bottomControls = formData.bottomControls,
                isLoading = false
            )

            sendStateToUi(uiState)
        }
    }

    /**
     * Opens Yoti verification URL in browser.
     */
    private fun openYotiBrowser() {
        // A missing payload or URL falls back to an empty string, so the next check covers both
        // cases.
        val verificationUrl = payload?.verificationUrl ?: ""

        if (verificationUrl.isEmpty()) {
            // With no URL the click is ignored: no effect, toast or state change is sent.
            return
        }

        // Open Yoti verification URL in browser
        sendStateToUi(DocumentVerificationState.Effect.OpenBrowser(verificationUrl))
    }

    /**
     * Called when user returns from browser. Sends a validation request with
     * waiting_for_verification = true to check the verification status.
     */
    private fun revalidateAfterReturn() {
        // Show loading while checking
        uiState = uiState.copy(isLoading = true)
        // The spinner is sent before the request is launched, so it shows while the network call
        // runs.
        sendStateToUi(uiState)

        // This flag asks the server to report the verification status instead of validating new
        // field values.
        val params: Map<String, Any?> = mapOf("waiting_for_verification" to true)

        launch(
            context = dispatchers.io,
            onError = { ex ->
                Log.e("DocVerificationVM", "revalidate error = ${ex.localizedMessage}", ex)
                analytics.trackStepError(
                    step = stepInfo.step,
                    type = PostAdErrorType.NETWORK
                )
                uiState = uiState.copy(isLoading = false)
                sendStateToUi(uiState)
                sendStateToUi(DocumentVerificationState.Effect.ShowToast(
                    resources.getString(R.string.verification_status_unavailable)
                ))
            }
        ) {
            val next = repository.validateFlowStep(
                step = stepInfo.step,
                draftId = stepInfo.draftId,
                stepValues = params,
                isEditMode = stepInfo.isEditMode
            )

            // OK with the next step still DOCUMENT_VERIFICATION means the result has not arrived
            // yet. For example, OK plus DOCUMENT_VERIFICATION goes to the pending branch, OK plus
            // any other type navigates, and any other status goes to the error branch.
            val stillPending = next.status == ValidationStatus.OK &&
                next.nextStepType == StepType.DOCUMENT_VERIFICATION
            when {
                // Verification passed: navigate to the next step
                next.status == ValidationStatus.OK && !stillPending -> {
                    analytics.trackStepContinue(stepInfo.step)
                    // navigateTo turns the validation result into navigation commands, and each
                    // command is passed on to navigate.
                    navigateTo(next) { cmd -> navigate(cmd) }
                }
                // Verification still pending: stay on page and show a waiting message
                stillPending -> {
                    uiState = uiState.copy(isLoading = false)
                    sendStateToUi(uiState)
                    sendStateToUi(DocumentVerificationState.Effect.ShowToast(
                        resources.getString(R.string.verification_webhook_pending)
                    ))
                }
                // Validation failed: show error from server or default message
                else -> {
                    analytics.trackStepError(
                        step = stepInfo.step,
                        type = PostAdErrorType.VALIDATION
                    )
                    // Uses the first error's message unless it is missing or blank. For example,
                    // an empty errors list or a message of only spaces falls back to the generic
                    // unavailable string.
                    val errorMessage = next.errors.firstOrNull()?.message?.takeIf { it.isNotBlank() }
                        ?: resources.getString(R.string.verification_status_unavailable)
                    uiState = uiState.copy(isLoading = false)
                    sendStateToUi(uiState)
                    sendStateToUi(DocumentVerificationState.Effect.ShowToast(errorMessage))
                }
            }
        }
    }

    companion object

    /**
     * Lets callers create the view model with a PostAdNextStepInfo given at runtime, while the
     * other constructor arguments are injected.
     */
    @AssistedFactory
    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, DocumentVerificationViewModel>
}
