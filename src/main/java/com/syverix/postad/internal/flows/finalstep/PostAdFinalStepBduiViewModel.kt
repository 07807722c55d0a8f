/*
 * Drives the last server-described step of posting an ad. It loads the form for the given step and
 * draft, keeps the whole screen in one UiState value, and sends each new copy, or a one-off
 * Effect, to the UI through sendStateToUi. UI events enter through processUIEvent and go to
 * handlers that rebuild the items list by key or type and then resend the state. Bottom controls
 * from the server are kept ungated and re-gated whenever a video upload starts or ends. Server
 * work (loading, validation, publishing, video upload and delete) runs on the io dispatcher, and
 * server findings are written back into the matching fields or shown as toasts.
 */
package com.syverix.postad.internal.flows.finalstep

import android.net.Uri
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.DialogType
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.StepInfo
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.models.domain.LoadStepError
import com.syverix.postad.R
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdCategoryMarkup
import com.syverix.postad.contract.PostAdErrorType
import com.syverix.postad.internal.PostAdApiException
import com.syverix.postad.internal.getPostAdServerMessage
import com.syverix.postad.internal.isPostAdBanned
import com.syverix.postad.internal.flows.blankedForSkip
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiState.Effect
import com.syverix.postad.internal.flows.finalstep.PostAdFinalStepBduiState.UiState
import com.syverix.postad.internal.flows.navigateTo
import com.syverix.postad.internal.flows.publishAdvert
import com.syverix.postad.internal.flows.selectedCategoryOrNull
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.ValidationError
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.core.FileProvider
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built through the assisted Factory below with the step info. The other dependencies are
 * injected. Building it starts the first form load from init.
 */
internal class PostAdFinalStepBduiViewModel @AssistedInject constructor(
    @Assisted val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
    private val fileProvider: FileProvider,
    private val dispatchers: DispatcherProvider,
    private val analytics: PostAdAnalytics
) : BaseViewModel<PostAdFinalStepBduiEvent, PostAdFinalStepBduiState>() {

    /**
     * Single source of truth for the screen. Every handler replaces it with an updated copy and
     * then sends that copy, so the UI always receives a whole state and never a partial change.
     * getDefaultScreenState also returns it.
     */
    private var uiState = UiState()
    /**
     * Set only by handleCameraSourceSelection to the URI of a fresh temporary mp4 file. The
     * permission-granted and camera-result events reuse this same URI, and both do nothing while
     * it is still null.
     */
    private var videoUri: Uri? = null
    /**
     * This is set before publishAdvert starts and cleared through onResultReady. A second
     * publish tap in between is ignored.
     */
    private var isPublishing = false
    /**
     * Set by openFlowInEditMode and cleared in its finallyBlock. While it is true, further
     * edit-flow taps are dropped.
     */
    private var isDetouringToEdit = false
    // The base button vocabulary from the server, before [gateControls] overrides
    // `isEnabled`. Stored so a mid-upload state change re-derives from the true baseline rather than
    // a previously-gated copy (keeps the gate correct across repeated upload cycles).
    private var baseBottomControls: List<BottomControl> = emptyList()

    /**
     * Loading begins as soon as the view model exists, so the UI first sees the loading state from
     * onStartLoading.
     */
    init {
        loadFinalStep()
    }

    /**
     * Chooses what markup analytics receives: the server's markup as it is, otherwise a markup
     * holding only the selected category, otherwise null.
     */
    private fun captureStepMarkup(stepMarkup: PostAdCategoryMarkup?) {
        // Without server markup, fall back to the category already selected in the step items.
        val selectedCategoryId = uiState.items.selectedCategoryOrNull()
        // For example, with no server markup and a selected category of 7, analytics gets
        // PostAdCategoryMarkup(category = 7). With neither available it gets null.
        analytics.setStepMarkup(
            stepMarkup ?: selectedCategoryId?.let { PostAdCategoryMarkup(category = it) })
    }

    /**
     * The `onStartLoading` block clears the previous error and shows loading on every attempt, including
     * retries.
     */
    private fun loadFinalStep() = launch(
        context = dispatchers.io,
        onStartLoading = { uiState = uiState.copy(loadError = null, isLoading = true).also(::sendStateToUi) },
        onError = {
            Log.e("TAG", "error = ${it.localizedMessage}", it)
            if (it.isPostAdBanned()) {
                // Posting is banned: show the banned dialog with the server message or a generic one.
                sendStateToUi(Effect.ShowBannedDialog(it.getPostAdServerMessage() ?: resources.getString(R.string.common_error_description)))
            } else {
                // A non-banned failure keeps the current items but sets a retryable error. The
                // error button sends OnRetryLoading, which runs this load again.
                uiState = uiState.copy(
                    loadError = LoadStepError(
                        title = resources.getString(R.string.common_error_title),
                        description = resources.getString(R.string.common_error_description),
                        button = resources.getString(R.string.common_error_btn)
                    ),
                    isLoading = false
                )
                // The banned path sends only the dialog effect, so isLoading is not reset on that
                // branch.
                sendStateToUi(uiState)
            }
        }
    ) {
        // The form is fetched for this step and draft. Its blocks become the screen items.
        val step = repository.getForm(stepInfo.step, stepInfo.draftId)
        // The ungated copy is stored first, because every later re-gate starts from it and not
        // from the gated list in uiState.
        baseBottomControls = step.bottomControls
        // All server-provided parts are replaced together with loading and error cleared, so a
        // retry after a failure fully restores the screen.
        uiState = uiState.copy(
            actionBar = step.actionBar,
            items = step.blocks,
            loadError = null,
            bottomControls = step.bottomControls.gateControls(step.blocks),
            isLoading = false
        )
        // Runs after uiState is assigned because the category fallback reads the newly loaded
        // items.
        captureStepMarkup(step.analytics)
        sendStateToUi(uiState)
    }

    // Disable the base buttons while a video is uploading; callers re-gate from
    // [baseBottomControls] whenever the items change, so they are re-enabled once no video is loading.
    private fun List<BottomControl>.gateControls(items: List<ViewTypeItem>): List<BottomControl> {
        // A single video widget that is still loading is enough to gate every control.
        val isUploading = items.any { it is ItemVideoWidget && it.isLoading }
        // A button can only lose its enabled state here. For example, an enabled NEXT becomes
        // disabled during an upload, while a control the server sent as disabled stays disabled
        // either way.
        return map { control -> control.copy(isEnabled = control.isEnabled && !isUploading) }
    }

    /**
     * Routes every UI event to its handler. Events that need no new state, such as PlayVideo, are
     * turned straight into effects.
     */
    override fun processUIEvent(event: PostAdFinalStepBduiEvent) {
        when (event) {
            PostAdFinalStepBduiEvent.OnBackClick -> showExitDialog()
            is PostAdFinalStepBduiEvent.ControlClick -> handleControlClick(event.control)
            is PostAdFinalStepBduiEvent.OnTextAreaClickAction -> handleTextAreaClick(event.item)
            is PostAdFinalStepBduiEvent.SingleChoiceSelected -> handleSingleChoiceSelection(event.key, event.value)
            is PostAdFinalStepBduiEvent.TextAreaTextInputChanging -> handleTextAreaInputChanging(event.key, event.value)
            is PostAdFinalStepBduiEvent.MultiChoiceSelected -> handleMultiChoiceSelection(event.key, event.values)
            // Shows the camera and gallery choice. A gallery result comes back as VideoSelected,
            // and a camera choice comes back as CameraSourceSelected.
            PostAdFinalStepBduiEvent.ChangeVideo -> showSourcePicker()
            is PostAdFinalStepBduiEvent.VideoSelected -> uploadVideo(event.uri)
            is PostAdFinalStepBduiEvent.PlayVideo -> sendStateToUi(Effect.PlayVideo(event.url))
            // Clears the video from the screen and deletes it on the server.
            PostAdFinalStepBduiEvent.RemoveVideo -> handleVideoRemoving()
            // Prepares the file the camera will record into before opening it.
            PostAdFinalStepBduiEvent.CameraSourceSelected -> handleCameraSourceSelection()
            // After the permission prompt, the camera opens with the URI created earlier, so it
            // records into the same file.
            PostAdFinalStepBduiEvent.CameraPermissionGranted -> videoUri?.let { sendStateToUi(Effect.OpenCamera(it)) }
            // Uploads the recording from that same URI once the camera returns.
            PostAdFinalStepBduiEvent.VideoFromCameraSelected -> videoUri?.let { uploadVideo(it) }
            is PostAdFinalStepBduiEvent.ContactOptionChanged -> handleContactOptionChanging(event.option, event.isSelected)
            is PostAdFinalStepBduiEvent.ContactOptionSubOptionSelection -> handleContactOptionSubOptionChanging(event.option, event.subOptions)
            is PostAdFinalStepBduiEvent.SubOptionSelected -> handleSubOptionSelected(event.option, event.value)
            is PostAdFinalStepBduiEvent.CurrencyChanged -> handleCurrencyChanging(event.key, event.value, event.currencyId, event.attributes)
            is PostAdFinalStepBduiEvent.OnFlowClickAction -> openFlowInEditMode(event.stepInfo)
            is PostAdFinalStepBduiEvent.OnToggleValueChangeAction -> handleToggleValueChanging(event.key, event.value)
            // Reuses the normal load, whose start block clears the previous error.
            PostAdFinalStepBduiEvent.OnRetryLoading -> loadFinalStep()
        }
    }

    /**
     * Updates only the text area with this key, and only when its dialog carries a payload. Any
     * other item, or a text area without a payload, is returned unchanged.
     */
    private fun handleCurrencyChanging(key: String, value: String, currencyId: Int?, attributes: List<PriceAttribute>) {
        val items = uiState.items.map { item ->
            if (item is ItemTextArea && item.key == key) {
                // The payload is read once so the non-null copy below can replace its price
                // attributes while keeping its other fields.
                val payload = item.dialog?.payload
                if (payload != null) {
                    // The value, currency id and attributes are updated together, and any earlier
                    // field error is cleared because the user has edited the field.
                    item.copy(
                        value = value,
                        dialog = item.dialog?.copy(
                            currencyId = currencyId,
                            payload = payload.copy(
                                priceAttributes = attributes
                            )
                        ),
                        error = null
                    )
                } else item
            } else item
        }
        uiState = uiState.copy(items = items)
        sendStateToUi(uiState)
    }

    /**
     * Sets the new value on every toggle whose key matches and leaves all other items unchanged.
     */
    private fun handleToggleValueChanging(key: String, value: Boolean) {
        val items = uiState.items.map { item ->
            if (item is ItemToggle && item.key == key) item.copy(value = value) else item
        }
        uiState = uiState.copy(items = items)
        sendStateToUi(uiState)
    }

    /**
     * Apply server-side publish [errors] in place. A control whose key or value key matches a finding's
     * [ValidationError.field] gets its `error` set; any finding with no matching control is toasted
     * with its raw message once. Controls without an `error` field are left intact.
     */
    private fun applyPublishErrors(errors: List<ValidationError>) {
        // Only items that support errors are considered. Each gets the first finding whose field
        // equals its key or its valueKey, or null, which also clears any old error.
        val items = uiState.items.map { item ->
            if (item is SupportErrorViewTypeItem) {
                // For example, a finding with field "price" marks a price item whose key or
                // valueKey is "price". If two findings share that field, only the first is shown.
                val message = errors.firstOrNull { it.field == item.key || it.field == item.valueKey }?.message
                when (item) {
                    is ItemPriceWithCurrency -> item.copy(error = message)
                    is ItemTextInput -> item.copy(error = message)
                    is ItemNumberInput -> item.copy(error = message)
                    is ItemTextArea -> item.copy(error = message)
                    is ItemVideoWidget -> item.copy(error = message)
                    else -> item
                }
            } else item
        }
        // The field errors are published before any toasts, so the UI shows marked fields first.
        uiState = uiState.copy(items = items)
        sendStateToUi(uiState)

        // Builds the set of every key and valueKey that can hold an error. It is used to find the
        // findings no field could show.
        val knownKeys = uiState.items.filterIsInstance<SupportErrorViewTypeItem>()
            .flatMap { listOf(it.key, it.valueKey) }
            .toSet()
        // Sends one toast per unmatched finding, in the order the server listed them.
        errors.filter { it.field !in knownKeys }.forEach { sendStateToUi(Effect.ShowPublishErrorToast(it.message)) }
    }

    /**
     * Changes the value of the contact option with the same contact type inside every
     * how-to-contact item.
     */
    private fun handleSubOptionSelected(contactOption: ItemContactOption, value: Option) {
        val items = uiState.items.map { item ->
            when (item) {
                is ItemHowToContact -> {
                    val updatedContactOptions = item.contactOptions.map { option ->
                        if (option.contactType == contactOption.contactType) {
                            // The new entry is a copy of the option passed in, not of the current
                            // list entry, with its value set to the chosen option's key.
                            contactOption.copy(value = value.key)
                        } else {
                            option
                        }
                    }

                    item.copy(contactOptions = updatedContactOptions)
                }

                else -> item
            }
        }
        uiState = uiState.copy(items = items)
        sendStateToUi(uiState)
    }

    /**
     * Only opens the modal. The user's pick returns later as SubOptionSelected.
     */
    private fun handleContactOptionSubOptionChanging(contactOption: ItemContactOption, subOptions: List<Option>) = sendStateToUi(
        Effect.ShowContactOptionSubOptionModal(contactOption, subOptions)
    )

    /**
     * Sets the selected flag on the option with the matching contact type in every how-to-contact
     * item. Other options keep their state.
     */
    private fun handleContactOptionChanging(option: ItemContactOption, isSelected: Boolean) {
        val items = uiState.items.map { item ->
            when (item) {
                is ItemHowToContact -> {
                    val updatedContactOptions = item.contactOptions.map { contactOption ->
                        if (contactOption.contactType == option.contactType) {
                            contactOption.copy(isSelected = isSelected)
                        } else {
                            contactOption
                        }
                    }

                    item.copy(contactOptions = updatedContactOptions)
                }

                else -> item
            }
        }

        uiState = uiState.copy(items = items)
        sendStateToUi(uiState)
    }

    /**
     * Creates an mp4 file under the videos folder and keeps its URI so the later permission and
     * result events can use it.
     */
    private fun handleCameraSourceSelection() {
        val file = fileProvider.createTemporaryFile(extension = "mp4", child = "videos")
        videoUri = fileProvider.getUriForFile(file)
        videoUri?.let { sendStateToUi(Effect.OpenCamera(videoUri = it)) }
    }

    /**
     * Camera is listed before gallery. The chosen source comes back as its own event.
     */
    private fun showSourcePicker() {
        val sources = listOf(
            MediaSource(title = resources.getString(R.string.ad_video_camera_source), source = SourceItem.CAMERA),
            MediaSource(title = resources.getString(R.string.ad_video_gallery_source), source = SourceItem.GALLERY),
        )
        sendStateToUi(Effect.ShowVideoSourcePicker(sources))
    }

    /**
     * Does nothing unless the first video widget has an uploaded payload id, because that id is
     * needed for the server delete.
     */
    private fun handleVideoRemoving() {
        val videoId = uiState.items.filterIsInstance<ItemVideoWidget>().firstOrNull()?.payload?.id
            ?: return
        // Clears the value and error of every video widget but leaves its payload in place.
        val items = uiState.items.map { i ->
            if (i is ItemVideoWidget) i.copy(value = null, error = null) else i
        }
        uiState = uiState.copy(items = items)
        sendStateToUi(uiState)
        // The screen is updated first, and the server delete then runs in the background without
        // blocking the UI.
        launch(context = dispatchers.io) { repository.deleteVideo(videoId) }
    }

    /**
     * Uploads the chosen video in stages: a size check, then gated controls while loading, then
     * widget updates for each result. Any failure ends in showUploadError.
     */
    private fun uploadVideo(uri: Uri) {
        viewModelScope.launch {
            try {
                // Client-side size guard: show an error and skip the upload.
                if (!withContext(dispatchers.io) { fileProvider.fileIsNotExceedLimit(uri) }) {
                    // An oversized file never sets loading. Only the widget error is set, and the
                    // controls are re-gated from the baseline.
                    showUploadError(resources.getString(R.string.ad_video_too_large_error, 500))
                    return@launch
                }

                // Loading is set before the upload starts so the controls are gated for the whole
                // transfer.
                val uploadingItems = uiState.items.map { item ->
                    if (item is ItemVideoWidget) item.copy(isLoading = true) else item
                }
                uiState = uiState.copy(items = uploadingItems, bottomControls = baseBottomControls.gateControls(uploadingItems))
                sendStateToUi(uiState)

                // The widget is read after the loading update. With no widget nothing was marked
                // loading, so returning here leaves no control gated.
                val widget = uiState.items.filterIsInstance<ItemVideoWidget>().firstOrNull() ?: return@launch
                // The timestamp is in whole seconds, for example 12345678 ms becomes 12345. The
                // same value is used in the public id and passed to the upload.
                val timestamp = System.currentTimeMillis() / 1000L
                val publicId = "${widget.profileId}-$timestamp"
                // Each video the flow emits replaces the widget's value and payload, stops loading
                // and re-gates the controls from the baseline.
                repository.uploadVideo(fileUri = uri, apiKey = widget.cloudinaryApiKey, publicId = publicId, timestamp = timestamp)
                    .flowOn(dispatchers.io)
                    .collect { video ->
                        val updated = uiState.items.map { item ->
                            if (item is ItemVideoWidget) item.copy(value = video.id, payload = video, isLoading = false, error = null) else item
                        }
                        uiState = uiState.copy(items = updated, bottomControls = baseBottomControls.gateControls(updated))
                        sendStateToUi(uiState)
                    }
            } catch (e: Exception) {
                // This catches a failed size check, a failed upload or a failure while collecting.
                // The localized message may be null, which leaves the widget error empty.
                showUploadError(e.localizedMessage)
            }
        }
    }

    /**
     * Stops loading on every video widget and sets the error. Re-gating then enables the controls
     * again from the baseline.
     */
    private fun showUploadError(message: String?) {
        val items = uiState.items.map { item ->
            if (item is ItemVideoWidget) item.copy(isLoading = false, error = message) else item
        }
        uiState = uiState.copy(items = items, bottomControls = baseBottomControls.gateControls(items))
        sendStateToUi(uiState)
    }

    /**
     * Only asks the UI to confirm leaving. The dialog's buttons are handled by the UI.
     */
    private fun showExitDialog() = sendStateToUi(
        Effect.ShowExitDialog(
            title = resources.getString(R.string.post_ad_exit_dialog_title),
            message = resources.getString(R.string.post_ad_exit_dialog_message),
            negativeButtonText = resources.getString(R.string.post_ad_exit_dialog_negative_btn),
            positiveButtonText = resources.getString(R.string.post_ad_exit_dialog_positive_btn)
        )
    )

    /**
     * The three handlers below all write through updateTextAreaValue, each filling only its own
     * kind of value.
     */
    private fun handleMultiChoiceSelection(key: String, values: List<Option>) = updateTextAreaValue(key = key, values = values)

    private fun handleTextAreaInputChanging(key: String, value: String) = updateTextAreaValue(key = key, value = value)

    private fun handleSingleChoiceSelection(key: String, value: String) = updateTextAreaValue(key = key, value = value)

    /**
     * Because of the defaults, setting a single value clears the multi-choice values, and setting
     * values clears the single value. For example, a multi-choice pick stores values and sets
     * value to null.
     */
    private fun updateTextAreaValue(
        key: String,
        value: String? = null,
        values: List<Option> = emptyList()
    ) {
        // Matches by key and type, and clears any field error because the user has changed the
        // field.
        val items = uiState.items.map { item ->
            if (item.key == key && item is ItemTextArea) item.copy(value = value, values = values, error = null) else item
        }
        uiState = uiState.copy(items = items)
        sendStateToUi(uiState)
    }

    /**
     * An item with a dialog shows that dialog. Without one, its stepInfo, if present, opens that
     * flow in edit mode.
     */
    private fun handleTextAreaClick(item: ItemTextArea) {
        item.dialog?.let { showDialogByType(it, item) }  ?: item.stepInfo?.let(::openFlowInEditMode)
    }

    // Guards against a fast double tap starting the edit detour twice.
    private fun openFlowInEditMode(nextStepInfo: StepInfo) {
        // The flag is set synchronously before the coroutine starts, so a second tap is ignored
        // until the `finallyBlock` clears it. That happens on both success and failure.
        if (isDetouringToEdit) return
        // Set before the coroutine starts, so a second tap is dropped at once.
        isDetouringToEdit = true
        // The target step type is resolved from the tapped item before any network work.
        val step = StepType.getType(nextStepInfo.nextStepType)
        launch(
            context = dispatchers.io,
            onError = {
                Log.e("PostAdFinalStepBduiViewModel", "pre-detour draft flush failed", it)
                // Best-effort: open the edit flow anyway.
                navigateToEditFlow(nextStepInfo = nextStepInfo, step = step)
            },
            finallyBlock = { isDetouringToEdit = false }
        ) {
            // Flush this step's current fields before detouring.
            repository.validateStep(
                step = stepInfo.step,
                draftId = stepInfo.draftId,
                items = uiState.items,
                isEditMode = stepInfo.isEditMode
            )

            // Navigation waits for the flush to finish. The validation response is not checked, so
            // any status still leads to the edit flow.
            navigateToEditFlow(nextStepInfo = nextStepInfo, step = step)
        }
    }

    /**
     * The edit page keeps this draft, marks the status OK and always turns edit mode on, whatever
     * mode this step is in.
     */
    private fun navigateToEditFlow(nextStepInfo: StepInfo, step: StepType) {
        navigateTo(
            nextPage = PostAdNextStepInfo(
                draftId = stepInfo.draftId,
                status = ValidationStatus.OK,
                step = nextStepInfo.nextStep,
                nextStepType = step,
                isEditMode = true
            ),
            navigate = { navigate(command = it) }
        )
    }

    /**
     * Maps each dialog type to its modal. Multi-choice passes the selected values instead of the
     * single value, and every modal except single choice also gets the apply button text.
     */
    private fun showDialogByType(
        dialog: DialogInfo,
        item: ItemTextArea
    ) = when (dialog.type) {
        DialogType.TEXT_INPUT -> sendStateToUi(Effect.ShowTextInputModal(key = item.key, value = item.value, dialogInfo = dialog, placeholder = item.placeholder, button = resources.getString(R.string.btn_apply)))
        DialogType.SINGLE_CHOICE -> sendStateToUi(Effect.ShowSingleChoiceModal(key = item.key, value = item.value, dialogInfo = dialog))
        DialogType.MULTI_CHOICE -> sendStateToUi(Effect.ShowMultiChoiceModal(key = item.key, values = item.values, dialogInfo = dialog, button = resources.getString(R.string.btn_apply)))
        DialogType.NUMBER_INPUT -> sendStateToUi(Effect.ShowInputInputModal(key = item.key, value = item.value, dialogInfo = dialog, placeholder = item.placeholder, button = resources.getString(R.string.btn_apply)))
        DialogType.PRICE_WITH_CURRENCY -> sendStateToUi(Effect.ShowCurrencyModal(key = item.key, value = item.value, dialogInfo = dialog, placeholder = item.placeholder, button = resources.getString(R.string.btn_apply)))
    }

    /**
     * Sends each server-defined action to its handler. NONE does nothing.
     */
    private fun handleControlClick(control: BottomControl) = when (control.action) {
        BDUIAction.SKIP -> handleSkipStep()
        BDUIAction.NEXT -> handleNextAction()
        BDUIAction.PUBLISH -> handlePublish()
        BDUIAction.NONE -> Unit
    }

    // Final-step publish
    private fun handlePublish() {
        // The flag is cleared only through onResultReady, so the button stays inert until
        // publishAdvert reports an outcome.
        if (isPublishing) return
        // It is set synchronously, before the shared flow starts any work.
        isPublishing = true
        // Publishing runs through the shared [publishAdvert] flow; its outcomes are surfaced
        // below as `sendStateToUi` effects.
        publishAdvert(
            draftId = stepInfo.draftId,
            items = uiState.items,
            repository = repository,
            resources = resources,
            dispatchers = dispatchers,
            onResultReady = { isPublishing = false },
            onSuccess = {
                analytics.trackPublishSuccess(it)
                sendStateToUi(Effect.CloseWithSuccessResult(it))
            },
            onValidationError = {
                analytics.trackStepError(stepInfo.step, PostAdErrorType.VALIDATION)
                applyPublishErrors(it)
            },
            onNetworkError = {
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)
                sendStateToUi(Effect.ShowPublishErrorToast(it))
            },
        )
    }

    /**
     * Validates the current fields on the server. It moves on when the status is OK and otherwise
     * marks the returned errors in place.
     */
    private fun handleNextAction() {
        // Continue is tracked on every tap, even when validation later fails.
        analytics.trackStepContinue(stepInfo.step)
        launch(
            context = dispatchers.io,
            onError = {
                Log.e("PostAdFinalStepBduiViewModel", "next error", it)
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)
                sendStateToUi(Effect.ShowPublishErrorToast((it as? PostAdApiException)?.serverMessage ?: resources.getString(R.string.common_error_description)))
            }
        ) {
            // The live items are sent, so edits made up to this moment are included.
            val response = repository.validateStep(
                step = stepInfo.step,
                draftId = stepInfo.draftId,
                items = uiState.items,
                isEditMode = stepInfo.isEditMode
            )

            // The OK response is itself the next page to navigate to.
            if (response.status == ValidationStatus.OK) {
                navigateTo(
                    nextPage = response,
                    navigate = { navigate(command = it) }
                )
            } else {
                // A non-OK status is tracked as a validation error, separate from the network
                // errors in onError.
                analytics.trackStepError(stepInfo.step, PostAdErrorType.VALIDATION)
                applyPublishErrors(response.errors)
            }
        }
    }

    /**
     * Skips the step: validates it with every current field blanked and moves on when the
     * server answers with an OK status.
     */
    private fun handleSkipStep() {
        // The skip is tracked before any request, so it is counted even when the request fails.
        analytics.trackStepSkip(stepInfo.step)
        // Send the current fields blanked.
        val skipFields = uiState.items.map { it.blankedForSkip() }
        launch(
            context = dispatchers.io,
            onError = {
                Log.e("PostAdFinalStepBduiViewModel", "skip error", it)
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)
                sendStateToUi(Effect.ShowPublishErrorToast((it as? PostAdApiException)?.serverMessage ?: resources.getString(R.string.common_error_description)))
            }
        ) {
            // The request is the same validation call as next, but it sends the blanked fields
            // instead.
            val response = repository.validateStep(
                step = stepInfo.step,
                draftId = stepInfo.draftId,
                items = skipFields,
                isEditMode = stepInfo.isEditMode
            )
            // A non-OK status neither navigates nor marks any fields, so the screen stays as it
            // was.
            if (response.status == ValidationStatus.OK) {
                navigateTo(
                    nextPage = response,
                    navigate = { navigate(command = it) }
                )
            }
        }
    }

    /**
     * Lets the step info be passed in at runtime while the other dependencies are injected.
     */
    @AssistedFactory
    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, PostAdFinalStepBduiViewModel>

    /**
     * The base class starts from the latest state held in uiState.
     */
    override fun getDefaultScreenState() = uiState

}
