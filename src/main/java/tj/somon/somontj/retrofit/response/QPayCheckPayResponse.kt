/*
 * Result of a QPay payment status check.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * Only success is public, while status is mapped from JSON but kept private.
 */
data class QPayCheckPayResponse(
    @SerializedName("status") private val status: Int,
    @SerializedName("success") val success: Boolean
)
