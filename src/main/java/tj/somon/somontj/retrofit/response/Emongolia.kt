/*
 * Gson-read enable flag and repeat auth interval, defaulting to false and 0.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class Emongolia(
    @SerializedName("is_enabled")
    val isEnabled: Boolean = false,
    @SerializedName("repeat_auth_interval")
    val repeatAuthInterval: Int = 0
)
