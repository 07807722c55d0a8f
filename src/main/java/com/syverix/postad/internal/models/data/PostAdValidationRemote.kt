/*
 * Validation request body with a nullable draft id and step name and a required, non-null
 * parameter map.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class PostAdValidationRemote (
  @SerializedName("draft_id") private val draftId: String?,
  @SerializedName("step") private val step: String?,
  @SerializedName("params") private val params: Map<String, Any?>,
)
