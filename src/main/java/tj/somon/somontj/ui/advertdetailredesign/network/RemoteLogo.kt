/*
 * Gson model of a logo URL and a "brand_color" string.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteLogo(
    val url: String? = null,
    @SerializedName("brand_color") val brandColor: String? = null,
)
