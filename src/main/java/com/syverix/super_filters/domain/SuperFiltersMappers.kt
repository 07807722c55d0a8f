/*
 * Converts a listing metadata response into the domain filter model, passing the count through and
 * turning null child category or fast filter lists into empty lists.
 */
package com.syverix.super_filters.domain

import com.syverix.models.mappers.toDomain
import com.syverix.super_filters.data.ListingMetaDataResponse

fun ListingMetaDataResponse.toDomain(): SuperFiltersModel {
    return SuperFiltersModel(
        count = this.count,
        childCategories = this.childCategories ?: emptyList(),
        fastFilters = this.fastFilters?.map { it.toDomain() } ?: emptyList()
    )
}
