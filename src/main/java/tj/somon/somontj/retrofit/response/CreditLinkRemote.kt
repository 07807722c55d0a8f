/*
 * Gson reads a success flag, redirect URL and transaction id; a missing key leaves its field null.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class CreditLinkRemote(
    @SerializedName("success")
    val isSuccess: Boolean? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
    @SerializedName("transaction_id")
    val transactionId: Int? = null
)
