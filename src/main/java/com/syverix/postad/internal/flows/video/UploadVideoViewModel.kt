/*
 * Loads a post-ad step form, gives each video widget payload a preview URL, and keeps one screen
 * state that every change passes through updateUiState. UI events enter through processUIEvent and
 * lead to picking a source, recording into a temporary camera file, uploading, removing a video,
 * or editing text. Upload and removal run on the io dispatcher, so most reads and writes of
 * uiState are wrapped in synchronized blocks on the view model. Each state update recomputes the
 * bottom controls from the form's base controls and disables them while any video widget is
 * loading. A next-step click collects the video and text values into a map and passes it to
 * handleFlowNextAction, with callbacks for validation and network errors.
 */
package com.syverix.postad.internal.flows.video

import android.net.Uri
import android.util.Log

import com.cloudinary.android.MediaManager
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.postad.R
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdErrorType
import com.syverix.postad.internal.getPostAdServerMessage
import com.syverix.postad.internal.isPostAdBanned
import com.syverix.postad.internal.videoPreviewUrl
import com.syverix.postad.internal.flows.applyToItems
import com.syverix.postad.internal.flows.handleFlowNextAction
import com.syverix.postad.internal.flows.video.UploadVideoState.Effect
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.core.FileProvider
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem

import kotlinx.coroutines.flow.flowOn

internal class UploadVideoViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
    private val fileProvider: FileProvider,
    private val dispatchers: DispatcherProvider,
    private val analytics: PostAdAnalytics
) : BaseViewModel<UploadVideoEvent, UploadVideoState>() {

    /**
     * The single copy of screen state. getDefaultScreenState returns it, and every change replaces
     * it through updateUiState.
     */
    private var uiState: UploadVideoState.UiState = UploadVideoState.UiState()
    /**
     * Set by handleCameraSourceSelection. CameraPermissionGranted and VideoFromCameraSelected do
     * nothing while it is still null.
     */
    private var videoUri: Uri? = null

    private val manager = MediaManager.get()
    /**
     * The controls as the form delivered them. gateControls derives the shown controls from this
     * list, so any state update made before the form loads shows no bottom controls.
     */
    private var baseBottomControls: List<BottomControl> = emptyList()

    init {
        launch(
            context = dispatchers.io,
            onError = {
                Log.e("TAG", "error = ${it.localizedMessage}", it)

                if (it.isPostAdBanned()) {
                    // A ban is shown as a dialog; any other load failure as a toast.
                    sendStateToUi(
                        Effect.ShowBannedDialog(
                            it.getPostAdServerMessage()
                                ?: resources.getString(R.string.common_error_description)
                        )
                    )
                } else {
                    // Loading is cleared only here. The ban branch sends its dialog and leaves
                    // isLoading as it was.
                    updateUiState(uiState.copy(isLoading = false))
                    sendStateToUi(
                        Effect.ShowValidationErrorToast(
                            it.getPostAdServerMessage()
                                ?: resources.getString(R.string.common_error_description)
                        )
                    )
                }
            }
        ) {
            val stepForm = repository.getForm(stepInfo.step, stepInfo.draftId)

            // Stored before updateUiState, so gateControls in that same call has controls to map.
            baseBottomControls = stepForm.bottomControls

            updateUiState(
                uiState.copy(
                    actionBar = stepForm.actionBar,
                    items = stepForm.blocks.map { item ->
                        if (item is ItemVideoWidget) {
                            // Only previewUrl is replaced, built from the payload id. A widget
                            // whose payload is null keeps a null payload.
                            item.copy(
                                payload = item.payload?.let { payload ->
                                    payload.copy(
                                        previewUrl = manager.videoPreviewUrl(payload.id)
                                    )
                                }
                            )
                        } else item
                    },
                    isLoading = false
                )
            )
        }
    }

    override fun processUIEvent(event: UploadVideoEvent) {
        when (event) {
            UploadVideoEvent.OnBackClick -> navigate(NavigationCommand.Back)
            UploadVideoEvent.ChangeVideo -> showSourcePicker()
            is UploadVideoEvent.RemoveVideo -> handleRemoveVideoClick()
            is UploadVideoEvent.NextStepClick -> handleNextStepClick(event.control)
            is UploadVideoEvent.VideoSelected -> uploadVideo(event.uri)
            is UploadVideoEvent.PlayVideo -> sendStateToUi(Effect.PlayVideo(event.url))
            is UploadVideoEvent.TextChanged -> handleTextValueChanging(event.key, event.link)
            UploadVideoEvent.CameraSourceSelected -> handleCameraSourceSelection()
            // Reuses the Uri created when the camera source was chosen, so the camera opens on the
            // same temporary file.
            UploadVideoEvent.CameraPermissionGranted -> videoUri?.let { uri ->
                sendStateToUi(Effect.OpenCamera(uri))
            }

            // The recording was written to videoUri, so that same Uri is what gets uploaded.
            UploadVideoEvent.VideoFromCameraSelected -> videoUri?.let { uri ->
                uploadVideo(uri)
            }
        }
    }

    private fun handleCameraSourceSelection() {
        val videoFile = fileProvider.createTemporaryFile(
            extension = "mp4",
            child = "videos",
        )
        // A temporary mp4 under "videos" is created first. OpenCamera is sent only if videoUri
        // ends up non-null.
        videoUri = fileProvider.getUriForFile(videoFile)
        videoUri?.let { uri ->
            sendStateToUi(Effect.OpenCamera(uri))
        }
    }

    private fun showSourcePicker() {
        val sources = listOf(
            MediaSource(resources.getString(R.string.ad_video_camera_source), SourceItem.CAMERA),
            MediaSource(resources.getString(R.string.ad_video_gallery_source), SourceItem.GALLERY),
        )

        sendStateToUi(Effect.ShowVideoPicker(sources))
    }

    /**
     * Only a text input whose key matches gets the new value. If nothing matches, the items stay
     * the same, but the state is still re-sent.
     */
    private fun handleTextValueChanging(key: String, value: String) = synchronized(this) {
        updateUiState(
            uiState.copy(
                items = uiState.items.map { item ->
                    if (item.key == key && item is ItemTextInput) {
                        item.copy(value = value)
                    } else item
                }
            )
        )
    }

    private fun uploadVideo(uri: Uri) {
        launch(
            context = dispatchers.io,
            onError = { throwable ->
                showUploadError(throwable.localizedMessage)
            }
        ) {
            try {
                // Size limit in megabytes
                if (!fileProvider.fileIsNotExceedLimit(uri, 500)) {
                    showUploadError(resources.getString(R.string.ad_video_too_large_error, 500))
                    return@launch
                }

                synchronized(this@UploadVideoViewModel) {
                    updateUiState(
                        uiState.copy(
                            items = uiState.items.map { item ->
                                if (item is ItemVideoWidget) {
                                    // isLoading makes gateControls disable the bottom controls
                                    // until getStateWithVideo or showUploadError clears it.
                                    item.copy(isLoading = true, error = null)
                                } else item
                            }
                        )
                    )
                }

                // The widget supplies profileId and cloudinaryApiKey for the upload.
                val widget = getWidgetItem() ?: return@launch

                // ts is in whole seconds and is also passed to the upload. For example, 1234567 ms
                // gives ts 1234, and with profileId 42 the publicId is "42-1234".
                val ts = System.currentTimeMillis() / 1000
                val publicId = "${widget.profileId}-$ts"

                repository
                    .uploadVideo(uri, widget.cloudinaryApiKey, publicId, ts)
                    .flowOn(dispatchers.io)
                    .collect {
                        synchronized(this@UploadVideoViewModel) {
                            // Each emitted payload becomes the widget's value and payload, with
                            // loading off and the error cleared.
                            updateUiState(getStateWithVideo(it, false))
                        }
                    }
            } catch (e: Exception) {
                // Failures from the size check or from collecting the flow appear as the widget's
                // error text. onError above handles anything that escapes this block.
                showUploadError(e.localizedMessage)
            }
        }
    }

    /**
     * Sets the same error on every video widget and turns off its loading, which re-enables the
     * bottom controls.
     */
    private fun showUploadError(errorMessage: String?) = synchronized(this) {
        updateUiState(
            uiState.copy(
                items = uiState.items.map { item ->
                    if (item is ItemVideoWidget) {
                        item.copy(isLoading = false, error = errorMessage)
                    } else item
                }
            )
        )
    }

    /**
     * Returns the first video widget, or null when the form has none.
     */
    fun getWidgetItem(): ItemVideoWidget? =
        uiState.items.mapNotNull { it as? ItemVideoWidget }.firstOrNull()

    fun handleRemoveVideoClick() {
        launch(context = dispatchers.io) {
            val widget = getWidgetItem() ?: return@launch
            // With no uploaded payload id there is nothing to delete, so nothing changes.
            val publicId = widget.payload?.id ?: return@launch

            synchronized(this@UploadVideoViewModel) {
                // The UI drops the video before the repository delete runs.
                updateUiState(getStateWithVideo())
            }

            repository.deleteVideo(publicId)
        }
    }

    /**
     * With the defaults this yields an empty widget: value and payload null, not loading, no
     * error. Every video widget in the items is rewritten.
     */
    fun getStateWithVideo(
        payload: VideoWidgetPayload? = null,
        isLoading: Boolean = false
    ): UploadVideoState.UiState {
        return uiState.copy(
            items = uiState.items.map { item ->
                if (item is ItemVideoWidget) {
                    item.copy(
                        value = payload?.id,
                        payload = payload,
                        isLoading = isLoading,
                        error = null
                    )
                } else item
            }
        )
    }

    private fun handleNextStepClick(control: BottomControl) {
        // 📊 Track: Продолжить или Пропустить
        if (control.action == BDUIAction.SKIP) {
            // SKIP is tracked as a skip. Any other action counts as continue.
            analytics.trackStepSkip(stepInfo.step)
        } else {
            analytics.trackStepContinue(stepInfo.step)
        }

        // Values are keyed by valueKey, and a null value is sent as an empty string. Other item
        // types contribute nothing, and if two items share a valueKey the later one wins.
        val values = buildMap {
            uiState.items.forEach { item ->
                when (item) {
                    is ItemVideoWidget -> put(item.valueKey, item.value.orEmpty())
                    is ItemTextInput -> put(item.valueKey, item.value.orEmpty())
                    else -> Unit
                }
            }
        }

        // Validation errors are mapped onto the matching items. Errors that no item takes are
        // shown as a toast, and network errors fall back to the common error text.
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = values,
            dispatchers = dispatchers,
            onValidationError = { errors ->
                // 📊 Track: Ошибка валидации
                analytics.trackStepError(stepInfo.step, PostAdErrorType.VALIDATION)

                errors.applyToItems(
                    items = uiState.items,
                    onItemsUpdated = { updateUiState(uiState.copy(items = it)) },
                    onUnhandled = {
                        sendStateToUi(
                            Effect.ShowValidationErrorToast(
                                it
                            )
                        )
                    }
                )
            },
            onNetworkError = { errorText ->
                // 📊 Track: Сетевая ошибка
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)

                sendStateToUi(
                    Effect.ShowValidationErrorToast(
                        errorText
                            ?: resources.getString(R.string.common_error_description)
                    )
                )
            },
            navigate = this@UploadVideoViewModel::navigate
        )
    }

    fun updateUiState(newState: UploadVideoState.UiState) {
        synchronized(this) {
            // Any bottomControls in newState are ignored. They are always recomputed from
            // baseBottomControls and the new items.
            uiState = newState.copy(bottomControls = gateControls(newState.items))
            sendStateToUi(uiState)
        }
    }

    // Bottom controls are disabled while a video is uploading
    private fun gateControls(items: List<ViewTypeItem>): List<BottomControl> {
        // For example, a base control with isEnabled true becomes false while any video widget is
        // loading. A control that is disabled in the base list stays disabled.
        val isLoading = items.filterIsInstance<ItemVideoWidget>().any { item -> item.isLoading }

        return baseBottomControls.map { item ->
            item.copy(isEnabled = item.isEnabled && !isLoading)
        }
    }

    /**
     * Returns whatever state the view model holds at the moment of the call.
     */
    override fun getDefaultScreenState(): UploadVideoState = uiState

    /**
     * Builds the view model from the PostAdNextStepInfo of the current step.
     */
    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, UploadVideoViewModel>
}
