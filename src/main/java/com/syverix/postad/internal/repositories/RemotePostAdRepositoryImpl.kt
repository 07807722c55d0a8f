/*
 * Implements the remote side of ad posting. Form steps, step validation and publishing go through
 * the v2 API service, while image uploads, upload signatures and video deletion use the other API
 * service. HTTP failures from form loading and validation are rethrown as the module's API
 * exceptions, unless a validation error body parses as a next-step result, which is then returned.
 * Video upload first gets a server signature, then hands the file to Cloudinary's MediaManager and
 * turns its callback into a single-result Flow.
 */
package com.syverix.postad.internal.repositories

import android.content.res.AssetManager
import android.net.Uri
import com.cloudinary.android.MediaManager
import com.google.gson.Gson
import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote
import com.syverix.postad.internal.PostAdApiService
import com.syverix.postad.internal.PostAdApiV2Service
import com.syverix.postad.internal.SimpleUploadCallback
import com.syverix.postad.internal.models.data.CloudinarySignatureRequestRemote
import com.syverix.postad.internal.models.data.DeleteVideoRequestRemote
import com.syverix.postad.internal.models.data.PhotoItemRemote
import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import com.syverix.postad.internal.models.data.PostAdPublishRequestRemote
import com.syverix.postad.internal.models.data.PostAdPublishResponseRemote
import com.syverix.postad.internal.models.data.PostAdStepRemote
import com.syverix.postad.internal.models.data.PostAdValidationRemote
import com.syverix.postad.internal.toPostAdApiException
import com.syverix.postad.internal.toValidationNextStepRemoteOrNull
import com.syverix.postad.internal.videoPreviewUrl
import com.aldenex.core.FileProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

internal class RemotePostAdRepositoryImpl @Inject constructor(
    private val apiV2Service: PostAdApiV2Service,
    private val apiService: PostAdApiService,
    private val fileProvider: FileProvider,
    private val assets: AssetManager,
    private val gson: Gson,
) : RemotePostAdRepository {

    /**
     * Fetched once per repository and shared by video upload, callback registration and preview
     * URL building.
     */
    private val manager = MediaManager.get()

    override suspend fun getForm(step: String?, draftId: String?): PostAdStepRemote =
        try {
            apiV2Service.getForm(draftId, step)
        } catch (e: HttpException) {
            throw e.toPostAdApiException()
        }

    override suspend fun validateStep(
        step: String?,
        draftId: String?,
        stepValues: Map<String, Any?>,
        isEditMode: Boolean,
    ): PostAdNextStepInfoRemote = try {
        apiV2Service.validation(
            isEditMode = isEditMode,
            body = PostAdValidationRemote(
                draftId = draftId,
                step = step,
                params = stepValues,
            ),
        )
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()?.string()
        // The error body is read once into a local because an OkHttp response body can only be
        // consumed once. That same text is first tried as a next-step payload and otherwise passed
        // into the thrown exception.
        toValidationNextStepRemoteOrNull(errorBody) ?: throw toPostAdApiException(e, errorBody)
    }

    /**
     * HTTP errors are not converted here, so callers must inspect the returned Response
     * themselves.
     */
    override suspend fun publishAd(
        draftId: String,
        params: Map<String, Any?>?,
    ): Response<PostAdPublishResponseRemote> =
        apiV2Service.publishAd(PostAdPublishRequestRemote(draftId, params))

    override suspend fun uploadImage(
        uri: Uri,
        isFloorPlan: Boolean,
    ): PhotoItemRemote {
        // Both a missing local file and a null upload response end in IllegalStateException.
        val file = fileProvider.getImageFileForUploadFromUri(uri) ?: error("File not found")
        val fileRb = file.asRequestBody("text/plain".toMediaType())
        return apiService.uploadImage(fileRb, isFloorPlan) ?: error("File not found")
    }

    override fun uploadVideo(
        fileUri: Uri,
        apiKey: String,
        publicId: String,
        timestamp: Long,
    ): Flow<VideoWidgetPayloadRemote> = callbackFlow {
        val signature = apiService.getSignature(
            body = CloudinarySignatureRequestRemote(
                publicId = publicId,
                timestamp = timestamp,
            )
        ).signature.orEmpty()

        // A missing or empty signature fails the flow before any upload is dispatched, so the
        // collector gets the error without any value.
        if (signature.isEmpty()) close(CloudinaryErrorException("Empty signature"))
        else {
            // Success emits exactly one payload, with the preview URL added, and then closes the
            // flow.
            val callback = SimpleUploadCallback(
                publicId = publicId,
                onResult = { payload ->
                    trySend(
                        payload.copy(
                            previewUrl = manager.videoPreviewUrl(publicId = publicId),
                        )
                    )
                    close()
                },
                onError = { error -> close(CloudinaryErrorException(error)) }
            )
            // Registered before dispatch so the callback is in place before the upload can report
            // progress or a result.
            manager.registerCallback(callback)

            val request = manager.upload(fileUri)
            // The server signed this public id and timestamp, so these option values must match
            // the ones sent to getSignature.
            val options = mapOf(
                "api_key" to apiKey,
                "resource_type" to "video",
                "signature" to signature,
                "public_id" to publicId,
                "timestamp" to timestamp.toString(),
                "eager" to "q_80",
            )
            request.options(options).dispatch()

            // Suspends until the callback closes the flow or the collector cancels. Any exception
            // from unregistering is swallowed.
            awaitClose {
                runCatching {
                    manager.unregisterCallback(callback)
                }
            }
        }
    }

    override suspend fun deleteVideo(publicId: String) {
        // The response is ignored, and an HttpException from this call is not converted.
        apiService.deleteCloudinaryVideo(DeleteVideoRequestRemote(publicId))
    }
}
