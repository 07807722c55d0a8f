/*
 * Reads a generic reply's error, error list and status; absent keys leave null or 0.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class BaseResponseRemote {
    @SerializedName("error")
    val error: String? = null

    @SerializedName("errors")
    val errors: List<String>? = null

    @SerializedName("status")
    val status = 0
}
