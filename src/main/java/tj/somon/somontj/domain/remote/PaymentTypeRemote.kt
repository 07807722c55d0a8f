package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/** A way to top up the wallet, with suggested amounts. */
class PaymentTypeRemote(
    @SerializedName("id") val id: String,
    @SerializedName("payment_type") val paymentType: String? = null,
    @SerializedName("payment_name") val paymentName: String? = null,
    @SerializedName("payment_url") val paymentUrl: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("is_profitable") val isProfitable: Boolean = false,
    @SerializedName("suggestions") val suggestions: List<PaymentSuggestionRemote>? = null,
)
