/*
 * Gson body pairing a phone number with a state string.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class IMAuthRequest(
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("state")
    private val state: String,
)
