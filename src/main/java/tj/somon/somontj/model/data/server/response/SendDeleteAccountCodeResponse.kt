package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from a status reply: an integer status, an end date string, and error and info
 * lists that default to null.
 */
data class SendDeleteAccountCodeResponse(
    @SerializedName("status")
    var status: Int,
    @SerializedName("errors")
    var errors: List<String>? = null,
    @SerializedName("end_date")
    var endDate: String,
    @SerializedName("info")
    var info: List<String>? = null
)
