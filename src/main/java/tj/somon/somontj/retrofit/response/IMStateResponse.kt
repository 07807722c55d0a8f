/*
 * Status code and state string; only state is readable outside the class.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class IMStateResponse(
    @SerializedName("status")
    private val status: Int = 0,
    @SerializedName("state")
    val state: String
)
