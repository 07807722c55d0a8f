/*
 * Gson model of a price block; SerializedName maps snake_case JSON keys, and missing keys keep the
 * declared defaults.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemotePrice(
    val price: String? = null,
    @SerializedName("old_price")
    val oldPrice: String? = null,
    val salary: String? = null,
    val extras: List<String> = emptyList(),
    @SerializedName("price_amount")
    val priceAmount: String? = null,
)
