package com.syverix.carsmultiselect.data.di

/**
 * Mutable session-scoped query parameters applied to multiselect requests.
 */
class MultiselectSessionParams {
    @Volatile
    var rubric: String? = null

    @Volatile
    var listingFilters: Map<String, String> = emptyMap()

    /**
     * Listing filters go in after rubric, so a "rubric" filter key overrides the field.
     */
    fun asQueryParams(): Map<String, String> = buildMap {
        rubric?.let { put("rubric", it) }
        putAll(listingFilters)
    }

    companion object
}
