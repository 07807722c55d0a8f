/*
 * Builds the URL of a 500 by 300 JPEG preview frame for an uploaded video, filled and cropped
 * around an automatically chosen focus.
 */
package com.syverix.postad.internal

import com.cloudinary.android.MediaManager

internal fun MediaManager.videoPreviewUrl(publicId: String): String? {
    val transformation = url().transformation().apply {
        effect("preview")
        crop("fill")
        gravity("auto")
        width(500)
        height(300)
    }

    return url().transformation(transformation)
        .resourcType("video")
        .publicId(publicId)
        .generate("$publicId.jpg")
}
