/*
 * Publish reply holding an advert id and validation errors, each nullable, null by default and
 * read through getters.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.items.remote.ValidationErrorRemote

class PostAdPublishResponseRemote (
  @SerializedName("advert_id") private val advertId: Long? = null,
  @SerializedName("errors") private val errors: List<ValidationErrorRemote>? = null,
) {
  fun getAdvertId(): Long? = advertId

  fun getErrors(): List<ValidationErrorRemote>? = errors
}
