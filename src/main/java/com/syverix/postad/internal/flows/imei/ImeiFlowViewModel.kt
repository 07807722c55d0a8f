/*
 * Loads this step's form once on the IO dispatcher, keeps the IMEI payload and an immutable UI
 * state, and pushes every new state or effect with sendStateToUi. Typed and scanned values go
 * through one update path, which also recomputes which bottom controls are enabled. A next-step
 * click submits the current value under the payload's key through handleFlowNextAction. Field
 * errors appear inline and other errors as toasts. Nothing is submitted until the form has loaded
 * and set imeiPayload.
 */
package com.syverix.postad.internal.flows.imei

import android.util.Log
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.DisableMode
import com.syverix.bdui.items.domain.controls.DisableOperator
import com.syverix.bdui.items.domain.controls.DisabledIf
import com.syverix.postad.R
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdErrorType
import com.syverix.postad.internal.getPostAdServerMessage
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.isPostAdBanned
import com.syverix.postad.internal.models.domain.ImeiPayload
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.ValidationError
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

/**
 * ViewModel for IMEI input form with scanner support.
 */
internal class ImeiFlowViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
    private val analytics: PostAdAnalytics
) : BaseViewModel<ImeiFlowEvent, ImeiFlowState>() {

    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, ImeiFlowViewModel>

    /**
     * Each change copies this state and sends it, so later updates build on earlier ones rather
     * than on the default.
     */
    private var uiState = ImeiFlowState.UiState()
    /**
     * Stays null if loading fails or the form has no flow payload, which makes next-step clicks a
     * no-op.
     */
    private var imeiPayload: ImeiPayload? = null

    override fun getDefaultScreenState(): ImeiFlowState = uiState

    init {
        // onError handles any throwable from getForm, so a failed load still ends loading unless
        // the user is banned.
        launch(
            context = dispatchers.io,
            onError = { throwable ->
                Log.e("ImeiFlowViewModel", "error = ${throwable.localizedMessage}", throwable)
                if (throwable.isPostAdBanned()) {
                    // A ban is shown as a dialog. Any other load failure ends loading and shows
                    // an error toast.
                    val message = throwable.getPostAdServerMessage()
                        ?: resources.getString(R.string.common_error_description)
                    sendStateToUi(ImeiFlowState.Effect.ShowBannedDialog(message))
                } else {
                    uiState = uiState.copy(isLoading = false)
                    sendStateToUi(uiState)
                    sendStateToUi(
                        ImeiFlowState.Effect.ShowValidationErrorToast(
                            message = throwable.getPostAdServerMessage()
                                ?: resources.getString(R.string.common_error_description)
                        )
                    )
                }
            }
        ) {
            val form = repository.getForm(
                step = stepInfo.step,
                draftId = stepInfo.draftId
            )

            // A null flow leaves the payload null and the IMEI text empty.
            imeiPayload = form.flow?.imeiPayload
            uiState = uiState.copy(
                actionBar = form.actionBar,
                payload = imeiPayload,
                imeiValue = imeiPayload?.value.orEmpty(),
                bottomControls = buildControls(
                    imeiValue = imeiPayload?.value.orEmpty(),
                    bottomControls = form.bottomControls
                ),
                isLoading = false
            )
            sendStateToUi(uiState)
        }
    }

    override fun processUIEvent(event: ImeiFlowEvent) = when (event) {
        ImeiFlowEvent.OnBackClick -> navigate(NavigationCommand.Back)
        // Scanned and typed values share updateImeiValue below.
        ImeiFlowEvent.OnScanClick -> sendStateToUi(ImeiFlowState.Effect.OpenScanner)
        is ImeiFlowEvent.ImeiScanned -> updateImeiValue(event.imei)
        is ImeiFlowEvent.TextChanged -> updateImeiValue(event.value)
        is ImeiFlowEvent.NextStepClick -> handleNextStepClick()
    }

    private fun handleNextStepClick() {
        // Ignores clicks until the form has loaded.
        val payload = imeiPayload ?: return

        analytics.trackStepContinue(stepInfo.step)

        // A single-entry map that pairs the payload's valueKey with the current text.
        val payloadMap = mapOf(
            payload.valueKey to uiState.imeiValue
        )

        // The callbacks report failures; on success the helper drives navigation through navigate.
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = payloadMap,
            dispatchers = dispatchers,
            onValidationError = { errors ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.VALIDATION)
                applyValidationErrors(errors)
            },
            onNetworkError = { message ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)
                sendStateToUi(
                    ImeiFlowState.Effect.ShowValidationErrorToast(
                        message = message ?: resources.getString(R.string.common_error_description)
                    )
                )
            },
            navigate = ::navigate
        )
    }

    private fun updateImeiValue(value: String) {
        // Clearing errorText on every edit hides a stale server error. Rebuilding from the current
        // controls works because each copy keeps its disabledIf.
        uiState = uiState.copy(
            imeiValue = value,
            errorText = null,
            bottomControls = buildControls(
                imeiValue = value,
                bottomControls = uiState.bottomControls
            )
        )
        sendStateToUi(uiState)
    }

    private fun applyValidationErrors(errors: List<ValidationError>) {
        val payload = imeiPayload
        // Only the first error for the IMEI field is shown inline.
        val ambiguityError = payload?.let { current ->
            errors.firstOrNull { it.field == current.valueKey }
        }

        uiState = uiState.copy(
            errorText = ambiguityError?.message
        )
        sendStateToUi(uiState)

        // Every error for the IMEI field is dropped here, including extra ones, and each remaining
        // error becomes its own toast. With a null payload, all errors become toasts.
        errors
            .filterNot { error ->
                payload?.let { current ->
                    error.field == current.valueKey
                } == true
            }
            .forEach { error ->
                sendStateToUi(ImeiFlowState.Effect.ShowValidationErrorToast(error.message))
            }
    }

    private fun buildControls(
        imeiValue: String,
        bottomControls: List<BottomControl>
    ): List<BottomControl> = bottomControls.map { control ->
        val disabledIfGroup = control.disabledIf ?: return@map control

        val conditions = disabledIfGroup.conditions
        // A group with conditions combines their results. A group without conditions is checked as
        // one condition. Example: with an empty IMEI and conditions [NONE, other], the results are
        // [false, true], so ALL enables the control and ANY disables it.
        val disabled = if (!conditions.isNullOrEmpty()) {
            val results = conditions.map { condition ->
                isImeiConditionDisabled(condition, imeiValue)
            }
            // A missing mode behaves like ANY
            val combinedResult = when (disabledIfGroup.mode) {
                DisableMode.ALL -> results.all { it }
                DisableMode.ANY, null -> results.any { it }
            }
            combinedResult
        } else {
            isImeiConditionDisabled(disabledIfGroup, imeiValue)
        }

        // isEnabled is the inverse of the combined disable result.
        control.copy(isEnabled = !disabled)
    }

    private fun isImeiConditionDisabled(
        condition: DisabledIf,
        imeiValue: String
    ): Boolean = when (condition.operator) {
        // NONE never disables. Every other operator disables only while the text is empty.
        DisableOperator.NONE -> false
        else -> imeiValue.isEmpty()
    }
}
