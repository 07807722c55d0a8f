package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/** A complaint about an advert, in the user's words. */
class Claim(
    @SerializedName("text")
    val text: String,
)
