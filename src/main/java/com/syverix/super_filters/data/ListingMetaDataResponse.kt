/*
 * Describes the listing metadata reply that Gson maps from JSON: a result count and optional lists
 * of child categories and fast filters.
 */
package com.syverix.super_filters.data

import com.google.gson.annotations.SerializedName
import com.syverix.models.data.FastFilterRemote
import tj.somon.somontj.model.ChildCategory

data class ListingMetaDataResponse(
    @SerializedName("count")
    val count: Int = 0,

    @SerializedName("child_rubrics")
    val childCategories: List<ChildCategory>? = null,
    @SerializedName("fast_filters")
    val fastFilters: List<FastFilterRemote>? = null
)
