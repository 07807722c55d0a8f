/*
 * Models what the video-upload flow emits: a UiState describing the screen, and effects for the
 * picker, camera, toasts, dialogs and playback.
 */
package com.syverix.postad.internal.flows.video

import android.net.Uri
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.aldenex.base.BaseState
import com.aldenex.picker.MediaSource

/**
 * Defaults isSingleAction to true; of the subclasses here, only UiState passes false.
 */
internal sealed class UploadVideoState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    data class UiState(
        val actionBar: ActionBar? = null,
        val items: List<ViewTypeItem> = emptyList(),
        val bottomControls: List<BottomControl> = emptyList(),
        val isLoading: Boolean = true,
    ) : UploadVideoState(isSingleAction = false)

    /**
     * The object serves only as a namespace; each effect still extends UploadVideoState with the
     * default flag.
     */
    object Effect {
        data class ShowVideoPicker(val sources: List<MediaSource>) : UploadVideoState()
        data class OpenCamera(val videoUri: Uri) : UploadVideoState()
        data class ShowValidationErrorToast(val message: String) : UploadVideoState()
        data class ShowBannedDialog(val message: String) : UploadVideoState()
        data class PlayVideo(val url: String) : UploadVideoState()
    }
}
