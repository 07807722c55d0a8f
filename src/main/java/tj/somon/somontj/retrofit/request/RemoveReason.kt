/*
 * Gson body giving a closure reason code and a description, either of which may be null.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class RemoveReason(
    @SerializedName("closure_reason")
    private val closureReason: Int?,
    @SerializedName("closure_reason_description")
    private val closureReasonDescription: String?
)
