/*
 * Holds one page of new building results: a total count, an optional next_page link, a title, the
 * current sorting with its choices, fast filters and the items.
 */
package com.syverix.data.newbuilding

import com.google.gson.annotations.SerializedName
import com.syverix.models.data.FastFilterRemote

/**
 * When built in Kotlin without arguments, count is 0 and every other field is null.
 */
class NewBuildingPageRemote(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("next_page") val next: String? = null,
    @SerializedName("page_title") val pageTitle: String? = null,
    @SerializedName("sorting") val sorting: String? = null,
    @SerializedName("sorting_choices") val sortingChoices: List<ListingSortingRemote>? = null,
    @SerializedName("fast_filters") val fastFilters: List<FastFilterRemote>? = null,
    @SerializedName("items") val items: List<NewBuildingRemote>? = null,
)
