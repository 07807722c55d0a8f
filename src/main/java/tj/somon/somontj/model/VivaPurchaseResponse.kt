/*
 * Gson response for a purchase holding a transaction id, redirect URL and success flag. The
 * setters are private, so only Gson's reflection fills them.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class VivaPurchaseResponse {

    @SerializedName("transaction_id")
    var transactionId: Int = 0
        private set
    @SerializedName("redirect_url")
    lateinit var redirectUrl: String
        private set
    @SerializedName("success")
    var success: Boolean = false
        private set

    constructor()
}
