/*
 * Holds one page of an ad listing as read by Gson: the total count, the ads in results, the next
 * link, and rubric data such as ordering choices, child rubrics, fast filters, multiselect
 * settings and a supplementary feed.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import com.syverix.models.data.FastFilterRemote

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson
 * keeps these defaults for keys missing from the JSON, such as an empty results list or a zero
 * count.
 */
data class AllTypeLiteAdsPage(
    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("is_real_estate_rubric")
    val isRealEstate: Boolean? = false,

    @SerializedName("ordering")
    val ordering: String? = null,

    @SerializedName("ordering_choices")
    val orderingChoices: List<OrderingChoiceRemote>? = null,

    @SerializedName("rubric_type")
    val rubricType: String? = null,

    @SerializedName("next")
    val next: String? = null,

    @SerializedName("results")
    val results: List<LiteAdWrap> = emptyList(),

    @SerializedName("child_rubrics")
    val childCategories: List<ChildCategory>? = null,

    @SerializedName("fast_filters")
    val fastFilters: List<FastFilterRemote>? = null,

    @SerializedName("multiselect")
    val multiselect: MultiselectRemote? = null,

    @SerializedName("survey_slug")
    val surveySlug: String? = "",

    @SerializedName("new_buildings_link")
    val newBuildingsLink: NewBuildingsLink? = null,

    @SerializedName("supplementary_feed")
    val supplementaryFeed: SupplementaryFeedRemote? = null
)
