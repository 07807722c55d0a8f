/*
 * Carries the single JSON "code" string of an embed, mapped by Gson.
 */
package com.solnetia.common.data.api.modelinfo

import com.google.gson.annotations.SerializedName

data class Embed(@SerializedName("code") val code: String)
