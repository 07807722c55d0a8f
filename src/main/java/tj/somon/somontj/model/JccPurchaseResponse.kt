/*
 * Gson purchase response; success stays false unless the JSON sets it, and errors is private.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class JccPurchaseResponse {
    @SerializedName("errors")
    private lateinit var errors: String

    @SerializedName("success")
    var success: Boolean = false
        private set
}
