/*
 * Gson model of a nullable token and its expiry, kept as a string.
 */
package com.syverix.home_evaluation.data.model

import com.google.gson.annotations.SerializedName

data class SessionTokenInfo(
    @SerializedName("token")
    val token: String?,
    @SerializedName("expires_at")
    val expiresAt: String?,
)
