/*
 * Gson model of a key with a boolean selection flag, without accessors.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class MultiChoiceResultRemote (
  @SerializedName("key") private val key: String,
  @SerializedName("value") private val value: Boolean,
)
