/*
 * Holds one currency entry from a server response. Gson fills each property from the JSON key
 * named in its SerializedName annotation, not from the Kotlin name.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Only id is required and read-only. Every other field is a nullable var that can be changed after
 * parsing.
 */
data class CurrencyParams(
    @SerializedName("id") val id: Int,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("short_name") var shortName: String? = null,
    @SerializedName("exchange") var exchange: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("default") var default: Boolean? = false,
    @SerializedName("auto_update") var autoUpdate: Boolean? = false,
    @SerializedName("code_for_auto_update") var codeForAutoUpdate: String? = null,
    @SerializedName("use_in_multicurrency") var useInMulticurrency: Boolean? = null
)
