/*
 * Wraps a currency list so Gson maps it to "currencies".
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

data class CachedCurrencies(
    @SerializedName("currencies")
    val currencies: List<SimpleCurrencyParams>
)
