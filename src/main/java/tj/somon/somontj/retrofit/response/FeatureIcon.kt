/*
 * Pairs a feature id with its icon URL; both nullable.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class FeatureIcon(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("icon")
    val iconUrl: String? = null
)
