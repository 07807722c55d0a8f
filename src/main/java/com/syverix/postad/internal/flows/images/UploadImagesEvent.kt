package com.syverix.postad.internal.flows.images

import android.net.Uri
import com.syverix.bdui.items.domain.controls.BottomControl

/**
 * События экрана загрузки фотографий.
 */
sealed class UploadImagesEvent {
    data object OnBackClick : UploadImagesEvent()
    data object AddPhotoClick : UploadImagesEvent()
    data object RefreshOnReturn : UploadImagesEvent()
    /**
     * Carries the pressed control, so handling can depend on which bottom control was tapped.
     */
    data class NextStepClick(val control: BottomControl) : UploadImagesEvent()

    /** Выбранные изображения. */
    data class PickImages(val uris: List<Uri>) : UploadImagesEvent()

    /** URI обрезанного изображения. */
    data class CroppedImageResult(val uri: Uri) : UploadImagesEvent()

    /**
     * Targets the photo by localId rather than position, so it still means the same photo after a
     * drag reorder.
     */
    data class RemoveImage(val localId: String) : UploadImagesEvent()

    /** Повтор загрузки упавшего фото. */
    data class RetryUpload(val localId: String) : UploadImagesEvent()

    /** Открыть редактор для конкретного фото. */
    data class EditImage(val localId: String) : UploadImagesEvent()

    /** Перемещение при drag-and-drop. */
    data class MoveItem(val from: Int, val to: Int) : UploadImagesEvent()
}
