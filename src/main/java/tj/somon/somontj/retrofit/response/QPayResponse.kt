/*
 * Response that starts a QPay payment, returning an order id and bank links.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/**
 * deeplinks holds the BankLink entries, and status stays private.
 */
data class QPayResponse(
    @SerializedName("status") private val status: Int,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("deeplinks") val deeplinks: List<BankLink>
)
