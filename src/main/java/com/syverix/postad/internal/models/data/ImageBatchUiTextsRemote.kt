/*
 * Optional titles for the image-batch step, with the same empty, loading and error keys as the
 * floor-plan texts plus main_photo_title; absent keys leave nulls.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class ImageBatchUiTextsRemote(
    @field:SerializedName("empty_title")
    val emptyTitle: String? = null,

    @field:SerializedName("loading_title")
    val loadingTitle: String? = null,

    @field:SerializedName("error_title")
    val errorTitle: String? = null,

    @field:SerializedName("main_photo_title")
    val mainPhotoTitle: String? = null,
)
