/*
 * Gson model of one suggestion as an id and text pair, both nullable.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemoteSuggestionResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
)
