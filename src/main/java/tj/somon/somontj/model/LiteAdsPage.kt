/*
 * One page of ad search results from Gson: count, next-page link, ads, rubrics and total_count,
 * plus private child rubrics, fast filters and gallery positions.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import com.syverix.models.data.FastFilterRemote
import tj.somon.somontj.model.data.server.response.RubricRemote

/**
 * The private properties still take part in the generated equals, hashCode and toString, even
 * though callers cannot read them.
 */
data class LiteAdsPage(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next") val next: String? = null,
    @SerializedName("results") val results: List<LiteAd> = emptyList(),
    @SerializedName("child_rubrics") private val childCategories: List<ChildCategory>? = null,
    @SerializedName("fast_filters") private val fastFilters: List<FastFilterRemote>? = null,
    @SerializedName("galleries_position") private val customGalleryPosition: List<Int> = emptyList(),
    @SerializedName("rubrics") val rubrics: List<RubricRemote> = emptyList(),
    @SerializedName("total_count") val totalCount: Int = 0
)
