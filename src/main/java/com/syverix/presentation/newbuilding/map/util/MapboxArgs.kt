/*
 * Bundles a position, title, optional place title and radius, and an approximate flag into one
 * value that @Parcelize can write to a Parcel.
 */
package com.syverix.presentation.newbuilding.map.util

import com.google.android.gms.maps.model.LatLng
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapboxArgs(
    val latLng: LatLng,
    val title: String,
    val placeTitle: String?,
    val radius: Float?,
    val isApproximate: Boolean
) : DomainModel
