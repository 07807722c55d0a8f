package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

/**
 * A Google Play purchase sent to the server for verification: the bought products and the
 * purchase token.
 */
class PurchasePost(
    @SerializedName("sku")
    val sku: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
)
