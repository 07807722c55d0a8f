/*
 * Drives the VIN images screen by turning UI events into uploads and deletions through
 * VinRepository and publishing each new UiState or effect with sendStateToUi. Starting documents
 * and texts come from VinScannerArgs. After that, documents, the last uploaded Uri per side and
 * uiState are the shared state that every handler reads and replaces. Request results are handled
 * on the ui scheduler. A picked image goes to whichever side the latest AdImage event, or the
 * retry fallback, chose, so that event must come first.
 */
package com.syverix.presentation.vin.images

import android.net.Uri
import com.syverix.bazaraki.R
import com.syverix.presentation.vin.images.VinImagesEvent.AdImage
import com.syverix.presentation.vin.images.VinImagesEvent.DeleteImage
import com.syverix.presentation.vin.images.VinImagesEvent.HandleSelectedImage
import com.syverix.presentation.vin.images.VinImagesEvent.NextScreen
import com.syverix.presentation.vin.images.VinImagesEvent.RetryUpload
import com.syverix.presentation.vin.images.VinImagesState.Effect
import com.syverix.presentation.vin.images.VinImagesState.UiState
import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.VinRepository
import tj.somon.somontj.model.system.SchedulersProvider

class VinImagesViewModel(
    private val args: VinScannerArgs,
    private val commonRepository: CommonRepository,
    private val vinRepository: VinRepository,
    private val schedulers: SchedulersProvider,
    private val resources: ResourcesProvider,
) : BaseViewModel<VinImagesEvent, VinImagesState>() {
    private var uiState = UiState()
    /**
     * Side chosen by the last add-image click; HandleSelectedImage reads it because that event
     * carries no side of its own.
     */
    private var isFrontImage = true
    /**
     * Last Uri sent for each side, kept after a failure so RetryUpload can resend it, and cleared
     * when that side's image is removed.
     */
    private var frontUploadUri: Uri? = null
    private var backUploadUri: Uri? = null

    /**
     * Server documents per side; NextScreen hands on this value, not the images in uiState.
     */
    private var documents = VinDocuments(null, null)

    init {
        initFromArgs(args)
    }

    private fun initFromArgs(args: VinScannerArgs) {
        documents = args.vinDocuments
        // Existing documents show their large image URL, and a side with no document or no large
        // image stays null.
        updateUiState(
            uiState.copy(
                frontImage = documents.front?.largeImage?.let { Uri.parse(it) },
                backImage = documents.back?.largeImage?.let { Uri.parse(it) },
                actionBarTitle = args.actionBarTitle.serverTextOr(R.string.ad_vin_title),
                loadingTitle = args.loadingTitle.serverTextOr(R.string.loading),
                errorTitle = args.errorTitle.serverTextOr(R.string.retry),
                frontLabel = args.frontLabel.serverTextOr(R.string.vin_left_block_text),
                backLabel = args.backLabel.serverTextOr(R.string.vin_right_block_text),
            ),
        )
    }

    override fun getDefaultScreenState(): VinImagesState = uiState

    override fun processUIEvent(event: VinImagesEvent) {
        when (event) {
            is AdImage -> handleAddImageClick(event.isFront)
            is DeleteImage -> handleDeleteClick(event.isFront)
            is HandleSelectedImage -> uploadVinDocument(event.uri, isFrontImage)
            is RetryUpload -> handleRetryUpload(event.isFront)
            is NextScreen -> handleOnNextClickAction(event.isSkipped)
        }
    }

    /**
     * Every UI change passes through here so the cached uiState, which the copy helpers build
     * from, matches what was last sent.
     */
    private fun updateUiState(state: UiState) {
        uiState = state
        sendStateToUi(uiState)
    }

    private fun handleOnNextClickAction(isSkipped: Boolean) {
        // Skipping sends VinDocuments(null, null) even when images were uploaded.
        val images = if (isSkipped) VinDocuments(null, null) else documents
        sendStateToUi(Effect.NextScreen(images))
    }

    private fun handleAddImageClick(isFront: Boolean) {
        isFrontImage = isFront
        sendStateToUi(Effect.OpenImageSourceDialog)
    }

    private fun handleDeleteClick(isFront: Boolean) {
        val oldVinDoc = if (isFront) documents.front else documents.back
        val documentId = oldVinDoc?.documentId
        // With local changes, or for an image never stored on the server, the slot is only cleared
        // here; otherwise the server copy is removed first and the slot is cleared on completion.
        if (args.isLocalChanges || documentId == null) {
            removeImage(isFront)
        } else {
            removeVinDocument(documentId, isFront)
        }
    }

    private fun handleRetryUpload(isFront: Boolean) {
        // Example: a failed front upload leaves frontUploadUri set, so retry resends that Uri;
        // after a delete it is null, and the source dialog opens instead.
        val uri = if (isFront) frontUploadUri else backUploadUri
        if (uri != null) {
            uploadVinDocument(uri, isFront)
        } else {
            handleAddImageClick(isFront)
        }
    }

    private fun uploadVinDocument(uri: Uri, isFront: Boolean) {
        // The Uri is saved before the request so a failure can be retried without picking the
        // image again.
        if (isFront) {
            frontUploadUri = uri
        } else {
            backUploadUri = uri
        }
        vinRepository.sendVin(uri)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { updateUiState(startLoading(isFront)) }
            .subscribeBy(
                onSuccess = { vinDocument ->
                    if (isFront) {
                        documents = documents.copy(front = vinDocument)
                        updateUiState(uiState.copy(frontImage = uri, frontImageLoading = false, frontError = false))
                    } else {
                        documents = documents.copy(back = vinDocument)
                        updateUiState(uiState.copy(backImage = uri, backImageLoading = false, backError = false))
                    }
                },
                onError = {
                    Timber.e(it, "Failed to upload VIN document")
                    updateUiState(markError(isFront))
                },
            )
            .connect()
    }

    private fun removeVinDocument(documentId: Long, isFront: Boolean) {
        vinRepository.removeVin(documentId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { updateUiState(startLoading(isFront)) }
            .doFinally { updateUiState(stopLoading(isFront)) }
            .subscribeBy(
                onComplete = { removeImage(isFront) },
                onError = { Timber.e(it, "Failed to remove VIN document") },
            )
            .connect()
    }

    private fun removeImage(isFront: Boolean) {
        if (isFront) {
            documents = documents.copy(front = null)
            frontUploadUri = null
            updateUiState(uiState.copy(frontImage = null, frontError = false))
        } else {
            documents = documents.copy(back = null)
            backUploadUri = null
            updateUiState(uiState.copy(backImage = null, backError = false))
        }
    }

    /**
     * These helpers copy the current uiState when called, so a change to one side keeps the other
     * side's flags.
     */
    private fun startLoading(isFront: Boolean): UiState = if (isFront) {
        uiState.copy(frontImageLoading = true, frontError = false)
    } else {
        uiState.copy(backImageLoading = true, backError = false)
    }

    private fun stopLoading(isFront: Boolean): UiState = if (isFront) {
        uiState.copy(frontImageLoading = false)
    } else {
        uiState.copy(backImageLoading = false)
    }

    private fun markError(isFront: Boolean): UiState = if (isFront) {
        uiState.copy(frontImageLoading = false, frontError = true)
    } else {
        uiState.copy(backImageLoading = false, backError = true)
    }

    /**
     * A null or whitespace-only text from args falls back to the given string resource; any other
     * text is used as is.
     */
    private fun String?.serverTextOr(fallbackRes: Int): String =
        if (isNullOrBlank()) resources.getString(fallbackRes) else this

    /**
     * Builds the view model from the screen arguments.
     */
    interface Factory {
        fun create(defaultDocuments: VinScannerArgs): VinImagesViewModel
    }
}
