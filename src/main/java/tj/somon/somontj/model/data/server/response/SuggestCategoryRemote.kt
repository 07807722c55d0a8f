package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this from category suggestions: lists of title strings, shops and rubric entries,
 * each defaulting to null.
 */
data class SuggestCategoryRemote(
	@SerializedName("titles") var titles: List<String>? = null,
	@SerializedName("shops") var shops: List<ShopRemote>? = null,
	@SerializedName("rubrics") var rubrics: List<SuggestedRemote>? = null
)
