/*
 * Bundles a location picker's texts, value and search keys, optional map and address settings,
 * current selection, and last-used and popular options.
 */
package com.syverix.postad.internal.models.domain

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * value may be null, meaning no option is chosen.
 */
@Parcelize
data class LocationPayload(
    val valueKey: String,
    val title: String,
    val subtitle: String,
    val searchPlaceholder: String,
    val searchValueKey: String,
    val confirmButtonTitle: String,
    val noResultsTitle: String,
    val lastUsedTitle: String,
    val popularTitle: String,
    val mapConfig: MapConfig?,
    val addressField: AddressField?,
    val value: LocationOption?,
    val lastUsed: List<LocationOption>,
    val popular: List<LocationOption>,
    val rubricId: Long?
) : DomainModel
