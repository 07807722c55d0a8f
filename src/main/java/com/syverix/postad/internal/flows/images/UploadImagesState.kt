/*
 * Models the photo upload step as one persistent screen state plus one-off effects, all subclasses
 * of a single sealed type. UiState passes false to BaseState's isSingleAction, while each effect
 * keeps the default true.
 */
package com.syverix.postad.internal.flows.images

import android.net.Uri
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.postad.internal.flows.imageuploader.ImageSlotUiTexts
import com.aldenex.base.BaseState
import com.aldenex.picker.MediaSource

/**
 * Subclasses that pass no argument get isSingleAction = true.
 */
internal sealed class UploadImagesState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * A fresh state starts with loading on and no photos.
     */
    data class UiState(
        val actionBar: ActionBar? = null,
        val hint: String? = null,
        val uiTexts: ImageSlotUiTexts = ImageSlotUiTexts(emptyTitle = "", loadingTitle = "", errorTitle = ""),
        val items: List<PhotoSlot> = emptyList(),
        val canAddMore: Boolean = true,
        val bottomControls: List<BottomControl> = emptyList(),
        val isLoading: Boolean = true,
    ) : UploadImagesState(false)

    /**
     * Effect is only a namespace holding no state; the classes nested in it still extend
     * UploadImagesState directly.
     */
    object Effect {

        data class ShowBannedDialog(val message: String) : UploadImagesState()

        /**
         * [maxCount] is how many photos the picker may still return.
         */
        data class ShowMediaSourceDialog(val sources: List<MediaSource>, val maxCount: Int?) : UploadImagesState()

        data class OpenCropScreen(val uri: Uri) : UploadImagesState()

        data class ShowValidationErrorToast(val message: String) : UploadImagesState()
    }
}
