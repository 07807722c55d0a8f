/*
 * Lists the closed set of inputs the video-upload flow handles; since the class is sealed, an
 * exhaustive when over it must cover every case listed here.
 */
package com.syverix.postad.internal.flows.video

import android.net.Uri
import com.syverix.bdui.items.domain.controls.BottomControl

sealed class UploadVideoEvent {
    /**
     * Pairs the changed field's key with its new text.
     */
    data class TextChanged(val key: String, val link: String) : UploadVideoEvent()
    data class NextStepClick(val control: BottomControl) : UploadVideoEvent()
    data class VideoSelected(val uri: Uri) : UploadVideoEvent()
    data object VideoFromCameraSelected : UploadVideoEvent()
    data object CameraSourceSelected : UploadVideoEvent()
    data object ChangeVideo : UploadVideoEvent()
    data object RemoveVideo : UploadVideoEvent()
    data object CameraPermissionGranted : UploadVideoEvent()
    data class PlayVideo(val url: String) : UploadVideoEvent()
    data object OnBackClick : UploadVideoEvent()
}
