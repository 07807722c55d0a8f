/*
 * Gson response to a top-up request. The transaction_id value lands in transaction, which stays
 * null if absent.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class TopUpAmountResponse : BaseServerModel() {

    @SerializedName("transaction_id")
    var transaction: String? = null
        private set
}
