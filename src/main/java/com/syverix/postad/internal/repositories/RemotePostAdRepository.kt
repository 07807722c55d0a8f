/*
 * Network-facing contract that parallels the domain repository but returns remote data models. It
 * has one validateStep, which takes a value map. publishAd returns the raw Retrofit Response, so
 * callers check status and body themselves.
 */
package com.syverix.postad.internal.repositories

import android.net.Uri

import com.syverix.bdui.items.remote.VideoWidgetPayloadRemote
import com.syverix.postad.internal.models.data.PhotoItemRemote
import com.syverix.postad.internal.models.data.PostAdNextStepInfoRemote
import com.syverix.postad.internal.models.data.PostAdPublishResponseRemote
import com.syverix.postad.internal.models.data.PostAdStepRemote

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface RemotePostAdRepository {
    suspend fun getForm(step: String?, draftId: String?): PostAdStepRemote
    suspend fun validateStep(step: String?, draftId: String?, stepValues: Map<String, Any?>, isEditMode: Boolean): PostAdNextStepInfoRemote
    /**
     * params may be null, unlike the domain publishAd, which always takes a list of items.
     */
    suspend fun publishAd(draftId: String, params: Map<String, Any?>?): Response<PostAdPublishResponseRemote>
    /**
     * isFloorPlan has no default here, so every caller must pass it.
     */
    suspend fun uploadImage(uri: Uri, isFloorPlan: Boolean): PhotoItemRemote
    fun uploadVideo(fileUri: Uri, apiKey: String, publicId: String, timestamp: Long): Flow<VideoWidgetPayloadRemote>
    suspend fun deleteVideo(publicId: String)
}
