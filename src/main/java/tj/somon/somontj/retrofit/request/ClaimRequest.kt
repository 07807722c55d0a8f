/*
 * Gson body carrying a claim text and its reason as strings.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class ClaimRequest(
    @SerializedName("claim") private val claim: String,
    @SerializedName("reason") private val reason: String,
)
