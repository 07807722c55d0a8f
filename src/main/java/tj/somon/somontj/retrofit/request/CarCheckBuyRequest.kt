/*
 * Gson body for buying a car check report; reportId is written under the key report, beside the
 * contact fields.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class CarCheckBuyRequest(
    @SerializedName("report")
    private val reportId: String,

    @SerializedName("phone")
    private val phone: String,

    @SerializedName("name")
    private val name: String,

    @SerializedName("email")
    private val email: String,
)
