package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/** The chat's access token. */
class AccessToken(
    @SerializedName("token")
    val token: String? = null,
)
