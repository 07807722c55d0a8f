/*
 * Gson fills this from one recent search entry: a friendly URL and its title.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class RecentSearchesRemote(
    @SerializedName("friendly_url") var friendlyUrl: String,
    @SerializedName("title") var title: String
)
