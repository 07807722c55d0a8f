/*
 * Runs the VIN document step of posting an ad. When the view is created, it loads the step's form
 * on the io dispatcher, keeps the form's vin payload and emits StartFlow built from it, switching
 * the loading state on and then off. A SuccessResult sends the captured front and back document
 * ids under the payload's value key through handleFlowNextAction. That call reports validation and
 * network errors and navigates when it succeeds. The stored payload and the isHandlingNextStep
 * flag are the state that links loading to submission. A CancelResult navigates back.
 */
package com.syverix.postad.internal.flows.vin

import android.util.Log

import com.syverix.postad.R
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdErrorType
import com.syverix.postad.internal.getPostAdServerMessage
import com.syverix.postad.internal.isPostAdBanned
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.flows.vin.VinFlowState.Effect.ShowBannedDialog
import com.syverix.postad.internal.flows.vin.VinFlowState.Effect.ShowError
import com.syverix.postad.internal.flows.vin.VinFlowState.Effect.StartFlow
import com.syverix.postad.internal.flows.vin.VinFlowState.UiState
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.VinDocuments
import com.syverix.postad.internal.models.domain.VinPayload
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

internal class VinFlowViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
    private val analytics: PostAdAnalytics,
) : BaseViewModel<VinFlowEvent, VinFlowState>() {

    /**
     * Set only after loadStep gets a form with a vin payload; until then handleResult drops every
     * result.
     */
    private var vinPayload: VinPayload? = null
    /**
     * Cleared only in onComplete, so a second result arriving while a submission is in flight is
     * dropped.
     */
    private var isHandlingNextStep = false
    /**
     * Cached screen state: changes are copied back into this field before being sent, so later
     * copies build on the latest value.
     */
    private var uiState = UiState()

    /**
     * Starts as loading, because UiState defaults isLoading to true.
     */
    override fun getDefaultScreenState(): VinFlowState = uiState

    override fun processUIEvent(event: VinFlowEvent) {
        when (event) {
            is VinFlowEvent.SuccessResult -> handleResult(event.payload)
            VinFlowEvent.CancelResult -> handleCancel()
            VinFlowEvent.OnViewCreated -> loadStep()
        }
    }

    /**
     * If the form has no flow or no vin payload, the block stops after the loading emit, so no
     * StartFlow is sent.
     */
    private fun loadStep() {
        // Banned errors show the banned dialog; any other failure is shown as an error.
        launch(dispatchers.io, onError = { th ->
            Log.e("TAG", "Vin flow error = ${th.localizedMessage}", th)
            uiState = uiState.copy(isLoading = false)
            sendStateToUi(uiState)
            if (!th.isPostAdBanned()) {
                // A server message on the error wins; otherwise the common error text is used.
                val value = th.getPostAdServerMessage() ?: resources.getString(R.string.common_error_description)
                sendStateToUi(ShowError(value))
            } else {
                val serverMessage = th.getPostAdServerMessage()
                val msg = serverMessage ?: resources.getString(R.string.common_error_description)
                sendStateToUi(ShowBannedDialog(message = msg))
            }
        }, block = {
            sendStateToUi(uiState.copy(isLoading = true))
            val form = repository.getForm(
                step = stepInfo.step,
                draftId = stepInfo.draftId
            )
            val payload = form.flow?.vinPayload ?: return@launch
            vinPayload = payload
            sendStateToUi(
                StartFlow(
                    VinFlowArgs(
                        documents = payload.documents,
                        actionBarTitle = form.actionBar?.title,
                        uiTexts = payload.uiTexts,
                        frontLabel = payload.frontLabel,
                        backLabel = payload.backLabel,
                    )
                )
            )
            uiState = uiState.copy(isLoading = false)
            sendStateToUi(uiState)
        })
    }

    /**
     * Needs the payload stored by loadStep and no submission already pending; otherwise the result
     * is ignored.
     */
    fun handleResult(payload: VinDocuments) {
        val currentPayload = vinPayload ?: return
        if (isHandlingNextStep) return
        // Set before any work, so a repeat call returns at the guard above until onComplete clears
        // it.
        isHandlingNextStep = true

        analytics.trackStepContinue(stepInfo.step)

        // Keeps only sides with an id: a front id "a" and no back gives ["a"], and no ids at all
        // give an empty list, which is still submitted.
        val documentIds = listOf(payload.front?.documentId, payload.back?.documentId)
            .filterNotNull()

        // The values map holds one entry keyed by valueKey. Each validation error becomes its own
        // ShowError, and a null network message falls back to the common error text. The trailing
        // lambda hands the next command to navigate.
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = mutableMapOf(currentPayload.valueKey to documentIds),
            dispatchers = dispatchers,
            onValidationError = { errors ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.VALIDATION)
                errors.forEach { sendStateToUi(ShowError(it.message)) }
            },
            onNetworkError = { message ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)
                val value = message ?: resources.getString(R.string.common_error_description)
                sendStateToUi(ShowError(value))
            },
            onComplete = { isHandlingNextStep = false },
        ) { navigate(it) }
    }

    fun handleCancel() {
        navigate(NavigationCommand.Back)
    }

    /**
     * Builds the view model from the PostAdNextStepInfo whose step and draft it loads and submits.
     */
    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, VinFlowViewModel>
}
