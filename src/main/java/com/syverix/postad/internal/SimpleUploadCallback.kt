/*
 * Adapts Cloudinary's upload callback to two lambdas: success wraps the public id and the result's
 * url into a video widget payload, failure passes the error description, and progress, start and
 * reschedule events are ignored.
 */
package com.syverix.postad.internal

import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote

internal class SimpleUploadCallback(
    private val publicId: String,
    private val onResult: (VideoWidgetPayloadRemote) -> Unit,
    private val onError: (String) -> Unit
) : UploadCallback {

    override fun onSuccess(requestId: String?, resultData: Map<*, *>) {
        onResult(
            VideoWidgetPayloadRemote(
                id = publicId,
                videoUrl = resultData["url"] as String?
            )
        )
    }

    override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) = Unit

    override fun onError(requestId: String?, error: ErrorInfo?) {
        onError(error?.description.orEmpty())
    }

    override fun onReschedule(requestId: String?, error: ErrorInfo?) = Unit

    override fun onStart(requestId: String?) = Unit
}
