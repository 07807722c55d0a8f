/*
 * Gson request body for a top-up with amount and phone. Platform defaults to "Android" unless
 * given.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class TopUpAmountRequest(
    @field:SerializedName("amount") private val amount: Double,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("platform") private val platform: String = "Android"
)
