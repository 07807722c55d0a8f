/*
 * Defines the closed set of user actions on the VIN images screen. Each action targets a front or
 * back image, a selected Uri, or moving on, with or without skipping.
 */
package com.syverix.presentation.vin.images

import android.net.Uri

sealed class VinImagesEvent {
    data class AdImage(val isFront: Boolean) : VinImagesEvent()
    data class DeleteImage(val isFront: Boolean) : VinImagesEvent()
    data class HandleSelectedImage(val uri: Uri) : VinImagesEvent()
    data class RetryUpload(val isFront: Boolean) : VinImagesEvent()
    data class NextScreen(val isSkipped: Boolean) : VinImagesEvent()
}
