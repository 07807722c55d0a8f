/*
 * Holds one suggested item read from a server JSON response, such as a rubric with its type, flags
 * and breadcrumb trail.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * When reading, Gson also accepts title for name and url for img; a missing boolean key reads as
 * false.
 */
data class SuggestedRemote(
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName(value = "name", alternate = ["title"]) val name: String?,
    @field:SerializedName("has_children") val isHasChildren: Boolean,
    @field:SerializedName(value = "img", alternate = ["url"]) val img: String?,
    @field:SerializedName("rubric_type") val rubricType: Int?,
    @field:SerializedName("rubric_type_slug") val rubricTypeSlug: String?,
    @field:SerializedName("is_auto_rubric") val isAutoRubric: Boolean,
    @field:SerializedName("is_job_rubric") val isJobRubric: Boolean,
    @field:SerializedName("is_adult_rubric") val isAdultRubric: Boolean,
    @field:SerializedName("breadcrumbs") val breadcrumbs: List<String>?,
)
