/*
 * Gson model of a photo entry whose properties are publicly readable, with private setters that
 * stop callers from changing parsed values.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class PhotoItemRemote  {
  /**
   * Stays 0 when the JSON has no id.
   */
  @SerializedName("id")
  var id: Long = 0L
    private set

  @SerializedName("image_url")
  var fullImageUrl: String? = null
    private set

  @SerializedName("image_preview_url")
  var previewImageUrl: String? = null
    private set

  /**
   * Bound to the key is_flatplan. Null means the key was absent.
   */
  @SerializedName("is_flatplan")
  var isFloorPlan: Boolean? = null
    private set
}
