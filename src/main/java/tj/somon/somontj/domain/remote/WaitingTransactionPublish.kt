/*
 * Reads a pending publish transaction from JSON into an id and a message.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys id and name fill transactionId and textMessage. Either stays null when its key is
 * missing.
 */
data class WaitingTransactionPublish(
        @SerializedName("id")
        val transactionId: Long? = null,

        @SerializedName("name")
        val textMessage: String? = null
)
