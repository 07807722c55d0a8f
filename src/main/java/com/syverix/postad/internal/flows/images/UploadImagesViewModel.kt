/*
 * Drives the photo step of the ad-posting flow: it loads the step form from PostAdRepository,
 * turns the server's existing photos and newly picked images into a list of PhotoSlot items, and
 * uploads each new or cropped image on its own coroutine. Uploads share one three-permit semaphore
 * and a per-upload timeout, and each result is written back into its slot by localId, not by list
 * position. Every change to uiState goes through updateUiState, which recomputes canAddMore and
 * disables the bottom controls while any slot is Loading. On the next-step click the ids of
 * successful slots are sent under the batch's valueKey.
 */
package com.syverix.postad.internal.flows.images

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
import com.syverix.postad.internal.flows.imageuploader.ImageSlotUiTexts
import com.syverix.postad.internal.models.domain.ImageBatchPayload
import com.syverix.postad.internal.models.domain.ImageBatchUiTexts
import com.syverix.postad.internal.models.domain.PhotoItem
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.core.FileProvider
import com.aldenex.core.extensions.orDefault
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import com.aldenex.picker.MediaSource
import com.aldenex.picker.SourceItem

import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

import java.util.UUID

/**
 * Screen state lives in the private uiState copy and is republished through sendStateToUi after
 * each change; one-off effects such as dialogs, toasts and the crop screen go out through the same
 * call.
 */
internal class UploadImagesViewModel(
    private val stepInfo: PostAdNextStepInfo,
    private val resources: ResourcesProvider,
    private val repository: PostAdRepository,
    private val fileProvider: FileProvider,
    private val dispatchers: DispatcherProvider,
    private val analytics: PostAdAnalytics,
) : BaseViewModel<UploadImagesEvent, UploadImagesState>() {

    interface Factory : BaseViewModelFactory<PostAdNextStepInfo, UploadImagesViewModel>

    /**
     * Null until loadStep succeeds, or when the step carries no image batch; handleNextStepClick
     * reads its valueKey through orEmpty.
     */
    private var imageBatch: ImageBatchPayload? = null
    /**
     * Starts at MAX_LIMIT and is replaced on each load; both handleAddPhotoClick and updateUiState
     * read it.
     */
    private var maxCount: Int = MAX_LIMIT

    private var uiState = UploadImagesState.UiState()
    /**
     * Kept exactly as the server sent it, so gateControls can recompute isEnabled from the
     * original flags each time; storing the gated copies here would keep a control disabled after
     * uploads finish.
     */
    private var baseBottomControls: List<BottomControl> = emptyList()
    /**
     * Set by handleEdit and cleared by handleCroppedImageResult, so each crop result is applied to
     * at most one slot, and a crop result with no pending edit is ignored.
     */
    private var editingLocalId: String? = null

    // Не больше трёх заливок одновременно.
    private val uploadGate = Semaphore(3)

    /**
     * Returns the latest uiState, so the screen gets the current slots rather than an initial
     * empty state.
     */
    override fun getDefaultScreenState(): UploadImagesState = uiState

    init {
        loadStep()
    }

    override fun processUIEvent(event: UploadImagesEvent) = when (event) {
        is UploadImagesEvent.OnBackClick -> navigate(NavigationCommand.Back)
        is UploadImagesEvent.AddPhotoClick -> handleAddPhotoClick()
        is UploadImagesEvent.PickImages -> handlePickImages(event.uris)
        is UploadImagesEvent.RemoveImage -> handleRemove(event.localId)
        is UploadImagesEvent.EditImage -> handleEdit(event.localId)
        is UploadImagesEvent.RetryUpload -> handleRetry(event.localId)
        is UploadImagesEvent.CroppedImageResult -> handleCroppedImageResult(event.uri)
        is UploadImagesEvent.MoveItem -> handleMove(event.from, event.to)
        is UploadImagesEvent.NextStepClick -> handleNextStepClick(event.control)
        is UploadImagesEvent.RefreshOnReturn -> refreshFromServer()
    }

    /**
     * Fetches the form on the io dispatcher and applies it on main; the slot list is replaced by
     * the server's existing photos, so any local-only slots are dropped and every slot gets a new
     * localId.
     */
    private fun loadStep() {
        launch(
            context = dispatchers.main,
            block = {
                val step = withContext(dispatchers.io) {
                    repository.getForm(stepInfo.step, stepInfo.draftId)
                }
                val batch = step.flow?.imageBatch
                imageBatch = batch
                maxCount = batch?.maxCount.orDefault(MAX_LIMIT)
                baseBottomControls = step.bottomControls
                // Пустая серверная подсказка заменяется строкой из ресурсов с лимитом.
                val hint = batch?.hint?.let { text ->
                    if (text.isBlank()) {
                        // Only a present but blank hint is replaced; for example, with maxCount 8
                        // the resource string is formatted with 8, while a null hint stays null.
                        resources.getString(R.string.ad_photo_add_up_to_n_hint, maxCount)
                    } else {
                        text
                    }
                }
                val texts = buildUiTexts(batch?.uiTexts)
                val slots = batch?.existing.orEmpty().map { it.toPhotoSlot() }
                updateUiState(
                    uiState.copy(
                        uiTexts = texts,
                        actionBar = step.actionBar,
                        hint = hint,
                        items = slots,
                        isLoading = false,
                    ),
                )
            },
            onError = { throwable ->
                Log.e("UploadImagesVM", "loadStep failed", throwable)
                if (throwable.isPostAdBanned()) {
                    // In the banned case isLoading is left unchanged and only the dialog is sent.
                    sendStateToUi(
                        UploadImagesState.Effect.ShowBannedDialog(
                            message = throwable.getPostAdServerMessage()
                                ?: resources.getString(R.string.common_error_description),
                        ),
                    )
                } else {
                    // Any other failure ends loading and shows the server message, or the generic
                    // error text when the server sent none.
                    updateUiState(uiState.copy(isLoading = false))
                    sendStateToUi(
                        UploadImagesState.Effect.ShowValidationErrorToast(
                            throwable.getPostAdServerMessage()
                                ?: resources.getString(R.string.common_error_description),
                        ),
                    )
                }
            },
        )
    }

    // Перезагружает шаг с сервера при возврате на экран.
    private fun refreshFromServer() {
        // Не перезатираем in-flight загрузки.
        if (uiState.items.any { it.slot is ImageSlot.Loading }) return
        // Local Error slots and uploaded slots are replaced by whatever the server now returns.
        loadStep()
    }

    private fun handleAddPhotoClick() {
        // Example: maxCount 8 with 5 slots gives remaining 3, which caps the picker; at 0 or below
        // no source dialog is shown.
        val remaining = maxCount - uiState.items.size
        if (remaining <= 0) return
        sendStateToUi(
            UploadImagesState.Effect.ShowMediaSourceDialog(
                sources = listOf(
                    MediaSource(title = resources.getString(R.string.addImageCamera), source = SourceItem.CAMERA),
                    MediaSource(
                        title = resources.getString(R.string.addImageGallery),
                        source = SourceItem.GALLERY,
                    ),
                    MediaSource(
                        title = resources.getString(R.string.addImageDevice),
                        source = SourceItem.FROM_DEVICE,
                    ),
                ),
                maxCount = remaining,
            ),
        )
    }

    // URI пикера → новые слоты Loading, каждый сразу уходит на заливку.
    private fun handlePickImages(uris: List<Uri>) {
        // Each URI gets a fresh UUID; the slots are added to the state before any upload starts,
        // so replaceSlot can find them when results arrive. All URIs are appended as given, with
        // no cut to the remaining count.
        val newSlots = uris.map { PhotoSlot(localId = newLocalId(), slot = ImageSlot.Loading(it)) }
        updateUiState(uiState.copy(items = uiState.items + newSlots))
        // The cast holds because each of these slots was just built as Loading.
        newSlots.forEach { uploadSlot(localId = it.localId, uri = (it.slot as ImageSlot.Loading).localUri) }
    }

    private fun handleRetry(localId: String) {
        // Only slots in the Error state can be retried; an unknown id or a slot in any other state
        // is ignored.
        val error = uiState.items.firstOrNull { it.localId == localId }?.slot as? ImageSlot.Error ?: return
        replaceSlot(localId) { ImageSlot.Loading(error.localUri) }
        uploadSlot(localId, error.localUri)
    }

    private fun handleRemove(localId: String) {
        // Removing a Loading slot does not cancel its upload; when that upload finishes,
        // replaceSlot finds no matching id and changes nothing.
        updateUiState(uiState.copy(items = uiState.items.filterNot { it.localId == localId }))
    }

    private fun handleMove(from: Int, to: Int) {
        val current = uiState.items
        // Out-of-range indices or a move onto the same position leave the list unchanged.
        if (from !in current.indices || to !in current.indices || from == to) return
        val reordered = current.toMutableList()
        // Example: [A, B, C] with from 0 and to 2 becomes [B, C] after the removal, then [B, C, A]
        // after the insert.
        reordered.add(to, reordered.removeAt(from))
        updateUiState(uiState.copy(items = reordered))
    }

    private fun handleEdit(localId: String) {
        // Only Success slots can be edited; the id is stored before the crop screen opens so the
        // result can find its slot.
        val slot = uiState.items.firstOrNull { it.localId == localId }?.slot as? ImageSlot.Success ?: return
        editingLocalId = localId
        // Знаем локальный URI (только что загрузили) — сразу на кроп. Для уже загруженных —
        // получить URI по URL через fileProvider и отдать на кроп.
        when (val localUri = slot.localUri) {
            // For server photos, a URI is fetched from the image URL on io; if fileProvider
            // returns null, no crop screen opens, but editingLocalId stays set.
            null -> launch(context = dispatchers.io) {
                fileProvider.getUriByImageUrl(slot.imageUrl)?.let {
                    sendStateToUi(UploadImagesState.Effect.OpenCropScreen(it))
                }
            }

            else -> sendStateToUi(UploadImagesState.Effect.OpenCropScreen(localUri))
        }
    }

    private fun handleCroppedImageResult(uri: Uri) {
        val localId = editingLocalId ?: return
        editingLocalId = null
        // The cropped file is uploaded again under the same localId; the slot shows Loading until
        // the new id replaces the old one on success.
        replaceSlot(localId) { ImageSlot.Loading(uri) }
        uploadSlot(localId, uri)
    }

    private fun handleNextStepClick(control: BottomControl) {
        if (control.action == BDUIAction.SKIP) {
            analytics.trackStepSkip(stepInfo.step)
        } else {
            analytics.trackStepContinue(stepInfo.step)
        }
        // SKIP submits an empty list; otherwise the ids of Success slots are taken in their
        // current display order, and Error or Loading slots are left out.
        val photoIds = when (control.action) {
            BDUIAction.SKIP -> emptyList()

            else -> uiState.items.mapNotNull { (it.slot as? ImageSlot.Success)?.id }
        }
        // The map has one entry, the batch's valueKey mapped to the photo ids; each validation
        // error produces its own toast.
        handleFlowNextAction(
            stepInfo = stepInfo,
            postAdRepository = repository,
            values = mapOf((imageBatch?.valueKey.orEmpty()) to photoIds),
            dispatchers = dispatchers,
            onValidationError = { errors ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.VALIDATION)
                errors.forEach { sendStateToUi(UploadImagesState.Effect.ShowValidationErrorToast(it.message)) }
            },
            onNetworkError = { message ->
                analytics.trackStepError(stepInfo.step, PostAdErrorType.NETWORK)
                sendStateToUi(
                    UploadImagesState.Effect.ShowValidationErrorToast(
                        message ?: resources.getString(R.string.common_error_description),
                    ),
                )
            },
            navigate = { navigate(it) },
        )
    }

    // Заливка фото. На успех — ImageSlot.Success с серверным id и превью.
    // На ошибку или таймаут — Error (кнопка retry).
    private fun uploadSlot(localId: String, uri: Uri) {
        // The timeout runs inside the permit, so time spent waiting behind three other uploads
        // does not count toward UPLOAD_TIMEOUT_MS.
        launch(
            context = dispatchers.main,
            block = {
                val result = uploadGate.withPermit {
                    withTimeoutOrNull(UPLOAD_TIMEOUT_MS) {
                        withContext(dispatchers.io) { repository.uploadImage(uri) }
                    }
                }
                when (result) {
                    // withTimeoutOrNull returns null when the upload runs past the timeout; the
                    // slot then becomes Error and can be retried.
                    null -> {
                        // Таймаут — слот в Error.
                        Log.w("UploadImagesVM", "uploadImage timed out after ${UPLOAD_TIMEOUT_MS}ms for $localId")
                        replaceSlot(localId) { ImageSlot.Error(uri) }
                    }
                    else -> replaceSlot(localId) {
                        ImageSlot.Success(
                            id = result.id,
                            imageUrl = result.previewImageUrl,
                            localUri = uri,
                        )
                    }
                }
            },
            onError = { throwable ->
                Log.e("UploadImagesVM", "uploadImage failed for $localId", throwable)
                replaceSlot(localId) { ImageSlot.Error(uri) }
            },
        )
    }

    /**
     * Slots are matched by localId rather than by index, so a reorder or removal during an upload
     * does not send the result to the wrong slot; an id with no match changes nothing.
     */
    private fun replaceSlot(localId: String, transform: (ImageSlot) -> ImageSlot) {
        updateUiState(
            uiState.copy(
                items = uiState.items.map { slot ->
                    if (slot.localId == localId) {
                        slot.copy(slot = transform(slot.slot))
                    } else {
                        slot
                    }
                },
            ),
        )
    }

    private fun updateUiState(newState: UploadImagesState.UiState) {
        // Example: with maxCount 8, seven slots give canAddMore true and eight give false.
        uiState = newState.copy(
            canAddMore = newState.items.size < maxCount,
            bottomControls = gateControls(newState.items),
        )
        sendStateToUi(uiState)
    }

    // Пока идёт хотя бы одна загрузка, нижние кнопки выключены.
    private fun gateControls(items: List<PhotoSlot>): List<BottomControl> {
        // Example: one Loading slot among three disables every control; once none is Loading, each
        // control returns to its server flag.
        val anyLoading = items.any { it.slot is ImageSlot.Loading }
        return baseBottomControls.map { control ->
            control.copy(
                isEnabled = control.isEnabled && !anyLoading,
            )
        }
    }

    private fun buildUiTexts(server: ImageBatchUiTexts?) = ImageSlotUiTexts(
        // Пустые серверные тексты заменяются строками из ресурсов.
        emptyTitle = server?.emptyTitle.serverTextOr(R.string.addPhoto),
        loadingTitle = server?.loadingTitle.serverTextOr(R.string.loading),
        errorTitle = server?.errorTitle.serverTextOr(R.string.retry),
        mainPhotoTitle = server?.mainPhotoTitle.serverTextOr(R.string.main_photo_label),
    )

    /**
     * Null or blank server text falls back to the given string resource.
     */
    private fun String?.serverTextOr(fallbackRes: Int): String =
        takeIf { !it.isNullOrBlank() } ?: resources.getString(fallbackRes)

    /**
     * Server photos have no local URI, which sends handleEdit through fileProvider; each one gets
     * a new localId on every load.
     */
    private fun PhotoItem.toPhotoSlot() = PhotoSlot(
        localId = newLocalId(),
        slot = ImageSlot.Success(
            id = id,
            imageUrl = previewImageUrl,
            localUri = null,
        ),
    )

    private fun newLocalId() = UUID.randomUUID().toString()

    companion object {
        // Лимит фото по умолчанию, если сервер его не прислал.
        private const val MAX_LIMIT = 8

        // Таймаут заливки одного фото.
        private const val UPLOAD_TIMEOUT_MS = 60_000L
    }
}
