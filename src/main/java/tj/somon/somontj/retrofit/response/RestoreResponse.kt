package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/** The server's answer to a restore request: a non-zero status means it failed, with the server's messages in errors. */
class RestoreResponse(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("errors") val errors: List<String> = emptyList()
)
