/*
 * Domain-level contract for the post-ad flow: load a form step, validate it, publish, and upload
 * or delete media. Step and draft ids may be null everywhere except publishing, which needs a
 * draftId. All calls suspend except uploadVideo, which returns a Flow of video payloads.
 */
package com.syverix.postad.internal.repositories

import android.net.Uri

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.syverix.postad.internal.models.domain.PhotoItem
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdPublishResult
import com.syverix.postad.internal.models.domain.PostAdStep

import kotlinx.coroutines.flow.Flow

internal interface PostAdRepository {
    suspend fun getForm(step: String?, draftId: String?): PostAdStep
    /**
     * Validates a step from widget items, while validateFlowStep below takes a raw key-to-value
     * map instead.
     */
    suspend fun validateStep(
        step: String?,
        draftId: String?,
        items: List<ViewTypeItem>,
        isEditMode: Boolean
    ): PostAdNextStepInfo
    suspend fun validateFlowStep(
        step: String?,
        draftId: String?,
        stepValues: Map<String, Any?>,
        isEditMode: Boolean
    ): PostAdNextStepInfo
    suspend fun publishAd(
        draftId: String,
        items: List<ViewTypeItem>
    ): PostAdPublishResult
    /**
     * isFloorPlan defaults to false, so plain photo uploads need not pass it.
     */
    suspend fun uploadImage(uri: Uri, isFloorPlan: Boolean = false): PhotoItem
    fun uploadVideo(fileUri: Uri, apiKey: String, publicId: String, timestamp: Long): Flow<VideoWidgetPayload>
    suspend fun deleteVideo(publicId: String)
}
