/*
 * Maps credit details from JSON: prepay and monthly payment arrive as nullable strings, while the
 * term is an integer and the commission a double.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class CreditAttributeRemote(
    @SerializedName("alif_account")
    val alifAccount: Boolean,
    @SerializedName("credit_prepay")
    val prepay: String?,
    @SerializedName("credit_monthly_payment")
    val monthlyPayment: String?,
    @SerializedName("credit_term")
    val term: Int,
    @SerializedName("credit_commission")
    val commission: Double
)
