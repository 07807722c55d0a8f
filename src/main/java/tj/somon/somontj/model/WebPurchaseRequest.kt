/*
 * Gson body for a web purchase. purchaseToken is sent under the key encrypted_data, and platform
 * defaults to "android".
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class WebPurchaseRequest(
    @field:SerializedName("amount") private val amount: Double,
    @field:SerializedName("encrypted_data") private val purchaseToken: String? = null,
    @field:SerializedName("platform") private val platform: String = "android"
)
