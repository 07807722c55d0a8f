/*
 * Publish request body with a required draft id and an optional map of parameter values.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class PostAdPublishRequestRemote (
  @SerializedName("draft_id") private val draftId: String,
  @SerializedName("params") private val params: Map<String, Any?>?,
)
