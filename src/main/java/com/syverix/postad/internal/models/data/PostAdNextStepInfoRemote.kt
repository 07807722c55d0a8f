/*
 * Gson model of a server reply naming the next step, its type and status, with an optional draft
 * id and validation errors.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName
import com.syverix.bdui.items.remote.ValidationErrorRemote

class PostAdNextStepInfoRemote {
  /**
   * Gson can leave lateinit fields unset when a key is missing, and reading them then throws
   * UninitializedPropertyAccessException.
   */
  @SerializedName("status")
  lateinit var status: String
    private set

  @SerializedName("next_step")
  lateinit var step: String
    private set

  @SerializedName("draft_id")
  var draftId: String? = null
    private set

  @SerializedName("next_step_type")
  lateinit var nextStepType: String
    private set

  @SerializedName("errors")
  var errors: List<ValidationErrorRemote>? = null
    private set
}
