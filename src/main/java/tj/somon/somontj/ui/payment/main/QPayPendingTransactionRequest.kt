/*
 * Request body whose private fields Gson still serializes, under the JSON names tariff and price
 * rather than the Kotlin names.
 */
package tj.somon.somontj.ui.payment.main

import com.google.gson.annotations.SerializedName

data class QPayPendingTransactionRequest(
    @SerializedName("tariff")
    private val tariffId: Long,
    @SerializedName("price")
    private val fullPrice: Int
)
