/*
 * Gson body with a Long amount and a platform that defaults to android.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class QPayRequest(
    @SerializedName("amount") private val amount: Long,
    @SerializedName("platform") private val platform: String = "android"
)
