package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/** A suggested top-up amount. */
class PaymentSuggestionRemote(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("value") val value: Int,
)
