/*
 * Holds a verification flag, false by default, and an optional message, both read from JSON by
 * Gson.
 */
package com.syverix.data.emongolia

import com.google.gson.annotations.SerializedName

data class EmongoliaInfoRemote(
    @SerializedName("is_emongolia_verify") val isEmongoliaVerify: Boolean = false,
    @SerializedName("verification_message") val verificationMessage: String? = null,
)
