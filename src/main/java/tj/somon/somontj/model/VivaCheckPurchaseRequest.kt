/*
 * Gson body asking about an existing purchase, identified by the int sent as transaction_id.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class VivaCheckPurchaseRequest(@field:SerializedName("transaction_id") private val transactionId: Int)
