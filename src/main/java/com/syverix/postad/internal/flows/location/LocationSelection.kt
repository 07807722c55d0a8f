/*
 * Holds a location picked in the flow. Parcelize lets it be written to a Parcel so it can pass
 * between screens.
 */
package com.syverix.postad.internal.flows.location

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationSelection(
    val id: Long,
    val name: String,
    val slug: String,
    val parentId: Long?,
    val isFinal: Boolean,
    val displayName: String,
    val level: Int,
    val coordinates: FlowCoordinates?
) : DomainModel
