/*
 * Maps one currency's settings from JSON through Gson, where only id is required and every other
 * field, the flags included, is nullable.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class CurrencyParamsRemote(
    @SerializedName("id")
    val id: Int,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("exchange")
    val exchange: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("default")
    val default: Boolean?,
    @SerializedName("auto_update")
    val autoUpdate: Boolean?,
    @SerializedName("code_for_auto_update")
    val codeForAutoUpdate: String?,
    @SerializedName("use_in_multicurrency")
    val useInMulticurrency: Boolean?
)
