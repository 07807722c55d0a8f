/*
 * Drives the location step of the ad-posting flow. On view creation it fetches the step's form,
 * keeps its location payload and asks the UI to start a location picker. The picker's result is
 * submitted through handleFlowNextAction together with callbacks for errors, completion and
 * navigation. Screen state goes out through sendStateToUi, either as a full UiState or as one-shot
 * Effects. A result that arrives before the payload has loaded is dropped.
 */
package com.syverix.postad.internal.flows.location

import com.syverix.postad.R
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdErrorType
import com.syverix.postad.internal.getPostAdServerMessage
import com.syverix.postad.internal.isPostAdBanned
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.models.data.LocationValidationRemote
import com.syverix.postad.internal.models.domain.LocationPayload
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

internal class LocationFlowViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
    private val analytics: PostAdAnalytics
) : BaseViewModel<LocationFlowEvent, LocationFlowState>() {

    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, LocationFlowViewModel>

    /**
     * Starts as loading, so the default screen shows progress until loadStep either delivers a
     * payload or fails.
     */
    private var uiState = LocationFlowState.UiState(isLoading = true)
    /**
     * Stays null until getForm returns a flow with a location payload; handleNextStep needs it for
     * the key of the submitted value.
     */
    private var locationPayload: LocationPayload? = null

    // Prevents the step from being submitted again while a submission is in progress.
    private var isHandlingNextStep = false

    override fun getDefaultScreenState(): LocationFlowState = uiState

    override fun processUIEvent(viewEvent: LocationFlowEvent) {
        when (viewEvent) {
            is LocationFlowEvent.OnViewCreated -> loadStep()
            LocationFlowEvent.CancelResult -> {
                navigate(NavigationCommand.Back)
            }

            is LocationFlowEvent.SuccessResult -> {
                handleNextStep(viewEvent.result)
            }
        }
    }

    private fun handleNextStep(result: LocationFlowResult) {
        // A result is ignored if the step has not loaded yet, because there is no value key to
        // submit it under.
        val payload = locationPayload ?: return
        // The flag is set before the async submission and cleared only in onComplete, so repeated
        // taps send a single request.
        if (isHandlingNextStep) return
        isHandlingNextStep = true
        // Tracked once per accepted submission, before the request is sent.
        analytics.trackStepContinue(stepInfo.step)

        // Coordinates are sent only when the picker returned them; toRemote turns a missing zoom
        // into 0.0.
        val value = LocationValidationRemote(
            locationId = result.selection.id,
            coordinates = result.coordinates?.toRemote()
        )

        // The values map holds one entry, keyed by the payload's valueKey. Each validation error
        // becomes its own ShowError effect, so several messages can appear one after another.
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = mutableMapOf(payload.valueKey to value),
            dispatchers = dispatchers,
            onValidationError = { errors ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.VALIDATION)
                errors.forEach { error ->
                    sendStateToUi(LocationFlowState.Effect.ShowError(error.message))
                }
            },
            onNetworkError = { message ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)
                sendStateToUi(
                    LocationFlowState.Effect.ShowError(
                        message ?: resources.getString(R.string.common_error_description)
                    )
                )
            },
            onComplete = {
                isHandlingNextStep = false
            },
            navigate = { command ->
                navigate(command)
            }
        )
    }

    /**
     * Runs on the io dispatcher. Any failure clears loading before the dialog or message is shown,
     * so the progress indicator does not stay visible behind it.
     */
    private fun loadStep() {
        // Ban errors are shown as a dialog. Any other failure clears loading and shows an error message.
        launch(
            context = dispatchers.io,
            onError = { error ->
                updateUiState { uiState.copy(isLoading = false) }
                if (error.isPostAdBanned()) {
                    // If the server sends no message with a ban, the dialog falls back to the
                    // generic error text.
                    val message = error.getPostAdServerMessage()
                    sendStateToUi(
                        LocationFlowState.Effect.ShowBannedDialog(
                            message = message
                                ?: resources.getString(R.string.common_error_description)
                        )
                    )
                } else {
                    sendStateToUi(
                        LocationFlowState.Effect.ShowError(
                            error.getPostAdServerMessage()
                                ?: resources.getString(R.string.common_error_description)
                        )
                    )
                }
            }
        ) {
            // This is emitted without being stored. uiState itself is already loading at this
            // point.
            sendStateToUi(uiState.copy(isLoading = true))
            // If the form has no flow or no location payload, nothing more happens. No StartFlow
            // is sent and isLoading stays true, because this case does not reach onError.
            repository.getForm(stepInfo.step, stepInfo.draftId).flow?.locationPayload?.let {
                locationPayload = it
                sendStateToUi(LocationFlowState.Effect.StartFlow(it.toArgs()))
                // Loading is cleared only after StartFlow has been sent.
                updateUiState { uiState.copy(isLoading = false) }
            }
        }
    }

    /**
     * The new state is stored before it is emitted, so getDefaultScreenState and later copies
     * start from it.
     */
    private fun updateUiState(transform: (LocationFlowState.UiState) -> LocationFlowState.UiState) {
        uiState = transform(uiState)
        sendStateToUi(uiState)
    }
}
