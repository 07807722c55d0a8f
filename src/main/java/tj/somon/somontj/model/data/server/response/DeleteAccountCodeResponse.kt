/*
 * Maps the server's integer status and message from JSON through Gson.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class DeleteAccountCodeResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
