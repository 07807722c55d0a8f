package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from one shop entry, whose title and URL both default to null.
 */
data class ShopRemote(
	@SerializedName("title") var title: String? = null,
	@SerializedName("url") var url: String? = null
)
