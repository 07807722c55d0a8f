package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/** The device's push token. */
class Token(
    @SerializedName("token")
    val token: String?,
)
