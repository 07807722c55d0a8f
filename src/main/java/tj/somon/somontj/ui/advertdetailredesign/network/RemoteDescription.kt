/*
 * Gson model of description text, with "max_lines" defaulting to 2 lines.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteDescription(
    val text: String? = null,
    @SerializedName("max_lines") val maxLines: Int = 2,
)
