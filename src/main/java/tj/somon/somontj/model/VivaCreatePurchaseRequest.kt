/*
 * Gson body starting a purchase for an amount. Platform defaults to lowercase "android".
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class VivaCreatePurchaseRequest(
    @field:SerializedName("amount") private val amount: Double,
    @field:SerializedName("platform") private val platform: String = "android"
)
