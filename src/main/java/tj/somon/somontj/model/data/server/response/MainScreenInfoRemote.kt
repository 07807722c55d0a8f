/*
 * Gson fills this from main screen JSON: a total advert count, plus lists of lite adverts and lite
 * categories.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class MainScreenInfoRemote(
    @SerializedName("adverts_count") var advertsCount: Int,
    @SerializedName("adverts") var adverts: List<LiteAdRemote>,
    @SerializedName("rubrics") var rubrics: List<LiteCategoryRemote>
)
