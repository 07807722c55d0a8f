package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * A complaint about an advert in the user's own words, without a reason code. It is posted to the
 * same endpoint as [ClaimRequest] and uses the same `claim` key for the text.
 */
class Claim(
    @SerializedName("claim")
    val text: String,
)
