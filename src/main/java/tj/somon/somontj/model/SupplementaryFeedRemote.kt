/*
 * Gson model of a supplementary feed entry. Each field stays null when its JSON key is absent.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

data class SupplementaryFeedRemote(
    @field:SerializedName("type") private val type: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("query") val query: String? = null
)
