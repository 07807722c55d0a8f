/*
 * Drives the floor-plan step of the post-ad flow. It loads the step form from the repository and
 * keeps one image card that moves through empty, loading, error and success. It uploads the picked
 * image and, when the user continues, submits the uploaded photo id. Every state change goes
 * through updateUiState, which rebuilds the bottom controls from the server's controls so they are
 * disabled while an upload runs. loadStep runs at construction and again on return. It fills
 * baseBottomControls and payload, so a continue before a payload has loaded is sent with a blank
 * value key.
 */
package com.syverix.postad.internal.flows.floorplan

import android.net.Uri
import android.util.Log
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.postad.R
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdErrorType
import com.syverix.postad.internal.getPostAdServerMessage
import com.syverix.postad.internal.isPostAdBanned
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.flows.imageuploader.ImageSlot
import com.syverix.postad.internal.models.domain.FloorPlanPayload
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem

internal class FloorPlanFlowViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val resources: ResourcesProvider,
    private val repository: PostAdRepository,
    private val dispatchers: DispatcherProvider,
    private val analytics: PostAdAnalytics,
) : BaseViewModel<FloorPlanFlowEvent, FloorPlanFlowState>() {

    /**
     * Only replaced through updateUiState, so bottomControls always match the current card.
     */
    private var uiState: FloorPlanFlowState.UiState = FloorPlanFlowState.UiState()
    private var payload: FloorPlanPayload? = null
    /**
     * Controls exactly as the server sent them; the controls on screen are derived from these in
     * gateControls.
     */
    private var baseBottomControls: List<BottomControl> = emptyList()

    /**
     * The first state the screen sees is the empty UiState, before loadStep reports anything.
     */
    override fun getDefaultScreenState(): FloorPlanFlowState = uiState

    init {
        loadStep()
    }

    override fun processUIEvent(event: FloorPlanFlowEvent) {
        when (event) {
            is FloorPlanFlowEvent.OnBackClick -> navigate(NavigationCommand.Back)
            is FloorPlanFlowEvent.OnAddPhotoClick -> handleAddPhotoClick()
            is FloorPlanFlowEvent.PickImage -> handlePickImage(event.uri)
            is FloorPlanFlowEvent.OnRemoveClick -> handleRemoveClick()
            is FloorPlanFlowEvent.OnRetryClick -> handleRetryClick()
            is FloorPlanFlowEvent.NextStepClick -> handleNextStepClick(event.control)
            is FloorPlanFlowEvent.RefreshOnReturn -> refreshFromServer()
        }
    }

    /**
     * A banned account gets a dialog with the server message, or generic text if it has none, and
     * isLoading is left unchanged; any other failure sets isError.
     */
    private fun loadStep() {
        launch(
            context = dispatchers.io,
            onError = { exception ->
                Log.e(TAG, "loadStep failed", exception)
                if (exception.isPostAdBanned()) {
                    val msg = exception.getPostAdServerMessage()
                        ?: resources.getString(R.string.common_error_description)
                    sendStateToUi(FloorPlanFlowState.Effect.ShowBannedDialog(message = msg))
                } else {
                    updateUiState(uiState.copy(isLoading = false, isError = true))
                }
            },
        ) {
            val step = repository.getForm(stepInfo.step, stepInfo.draftId)
            // Stored before the payload check, so the controls can still be gated even when the
            // step has no floor-plan payload.
            baseBottomControls = step.bottomControls
            val floorPlan = step.flow?.floorPlanPayload
            // Without a payload, only the action bar is applied (and a load error cleared) and
            // payload keeps its previous value.
            if (floorPlan == null) {
                Log.w(TAG, "Step has no floor_plan_payload — leaving UI in placeholder state")
                updateUiState(uiState.copy(actionBar = step.actionBar, isLoading = false, isError = false))
                return@launch
            }
            payload = floorPlan
            // Only the first existing photo is shown. With two existing photos the card shows the
            // first; with none it stays Empty.
            val initialCard = floorPlan.existing.firstOrNull()?.toSuccessCard() ?: ImageSlot.Empty
            updateUiState(
                uiState.copy(
                    actionBar = step.actionBar,
                    hint = floorPlan.hint,
                    uiTexts = floorPlan.uiTexts.toSlotUiTexts(),
                    valueKey = floorPlan.valueKey,
                    card = initialCard,
                    isLoading = false,
                    isError = false,
                ),
            )
        }
    }

    private fun refreshFromServer() {
        // Skipped during an upload, because a reload would replace the Loading card with the
        // server's card.
        if (uiState.card is ImageSlot.Loading) return
        loadStep()
    }

    private fun handleAddPhotoClick() {
        // Taps are ignored while an upload is in progress.
        if (uiState.card is ImageSlot.Loading) return
        val sources = listOf(
            MediaSource(resources.getString(R.string.addImageCamera), SourceItem.CAMERA),
            MediaSource(resources.getString(R.string.addImageGallery), SourceItem.GALLERY),
            MediaSource(resources.getString(R.string.addImageDevice), SourceItem.FROM_DEVICE),
        )
        sendStateToUi(FloorPlanFlowState.Effect.ShowMediaSourceDialog(sources))
    }

    /**
     * The Loading card keeps the local uri for preview, and through gating it also disables the
     * bottom controls.
     */
    private fun handlePickImage(uri: Uri) {
        updateUiState(
            uiState.copy(card = ImageSlot.Loading(localUri = uri)),
        )
        uploadFloorPlan(uri)
    }

    private fun handleRetryClick() {
        // Retry only acts on an Error card and re-uploads the uri that card kept.
        val errorState = uiState.card as? ImageSlot.Error ?: return
        updateUiState(
            uiState.copy(card = ImageSlot.Loading(localUri = errorState.localUri)),
        )
        uploadFloorPlan(errorState.localUri)
    }

    /**
     * Clears the card only on this screen; the photo id is then just not sent on the next step.
     */
    private fun handleRemoveClick() {
        updateUiState(
            uiState.copy(card = ImageSlot.Empty),
        )
    }

    /**
     * Both outcomes keep the uri on the card, so an Error card can be retried.
     */
    private fun uploadFloorPlan(uri: Uri) {
        launch(
            context = dispatchers.io,
            onError = { exception ->
                Log.e(TAG, "uploadImage failed for floor plan", exception)
                updateUiState(
                    uiState.copy(card = ImageSlot.Error(localUri = uri)),
                )
            },
        ) {
            val photoItem = repository.uploadImage(uri, isFloorPlan = true)
            updateUiState(
                uiState.copy(
                    card = ImageSlot.Success(
                        id = photoItem.id,
                        imageUrl = photoItem.previewImageUrl,
                        localUri = uri,
                    ),
                ),
            )
        }
    }

    /**
     * Skip sends an empty list under the value key. Any other action sends the Success card's id,
     * for example [id], or an empty list if the card is Loading, Error or Empty.
     */
    private fun handleNextStepClick(control: BottomControl) {
        when (control.action) {
            BDUIAction.SKIP -> analytics.trackStepSkip(stepInfo.step)
            else -> analytics.trackStepContinue(stepInfo.step)
        }
        val valueKey = payload?.valueKey.orEmpty()
        val photoIds = when (control.action) {
            BDUIAction.SKIP -> emptyList()
            else -> listOfNotNull((uiState.card as? ImageSlot.Success)?.id)
        }
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = mapOf(valueKey to photoIds),
            dispatchers = dispatchers,
            onValidationError = { errors ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.VALIDATION)
                errors.forEach { sendStateToUi(FloorPlanFlowState.Effect.ShowValidationErrorToast(it.message)) }
            },
            onNetworkError = { msg ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)
                sendStateToUi(
                    FloorPlanFlowState.Effect.ShowValidationErrorToast(
                        msg ?: resources.getString(R.string.common_error_description),
                    ),
                )
            },
            navigate = { navigate(it) },
        )
    }

    /**
     * Because every state update passes through here, the control gating is always recomputed from
     * the new card.
     */
    private fun updateUiState(newState: FloorPlanFlowState.UiState) {
        uiState = newState.copy(bottomControls = gateControls(newState.card))
        sendStateToUi(uiState)
    }

    /**
     * A server-enabled control is disabled while the card is Loading, for example during an
     * upload. A control the server disabled stays disabled in every case.
     */
    private fun gateControls(card: ImageSlot): List<BottomControl> {
        val isUploading = card is ImageSlot.Loading
        return baseBottomControls.map { control ->
            control.copy(isEnabled = control.isEnabled && !isUploading)
        }
    }

    private companion object {
        const val TAG = "FloorPlanFlowVM"
    }

    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, FloorPlanFlowViewModel>
}
