/*
 * Gson fills this from one recommendation block: a friendly URL, a title and the lite adverts
 * listed under it.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class RecommendationRemote(
    @SerializedName("friendly_url") var friendlyUrl: String,
    @SerializedName("title") var title: String,
    @SerializedName("adverts") var adverts: List<LiteAdRemote>
)
