/*
 * Gson body sending one Long tariff value under key tariff.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

class OrderTariff(
    @SerializedName("tariff")
    private val tariff: Long,
)
