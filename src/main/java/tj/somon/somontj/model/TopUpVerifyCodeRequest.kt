/*
 * Gson body confirming a top-up. The property named amount is sent under the JSON key code, not
 * amount.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class TopUpVerifyCodeRequest(
    @field:SerializedName("transaction") private val transaction: String,
    @field:SerializedName("phone") private val phone: String,
    @field:SerializedName("code") private val amount: String
)
