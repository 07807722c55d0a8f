/*
 * Parcelable holder for an optional location filter and its table, read by the fragment from its
 * arguments.
 */
package com.syverix.presentation.locationfilter

import com.syverix.domain.LocationFilter
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationFilterInfo(
    val locationFilter: LocationFilter? = null,
    val filtersTable: LocationFilterTable = LocationFilterTable(),
) : DomainModel
