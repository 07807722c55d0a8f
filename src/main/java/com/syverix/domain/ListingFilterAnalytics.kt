/*
 * Carries the same filter values as ListingFilter, but with a read-only map and a list and without
 * Parcel support.
 */
package com.syverix.domain

import java.math.BigDecimal

class ListingFilterAnalytics(
    val minPrice: BigDecimal? = null,
    val maxPrice: BigDecimal? = null,
    val searchString: String? = null,
    val sorting: String? = null,
    val query: Map<String, Collection<String>> = emptyMap(),
    val locations: List<LocationFilter> = emptyList()
)
