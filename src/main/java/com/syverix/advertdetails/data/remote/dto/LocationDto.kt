/*
 * Serializable map position; missing fields default to 0.0 coordinates, not approximate, zoom
 * 12.0.
 */
package com.syverix.advertdetails.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LocationDto(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val approximate: Boolean = false,
    val zoom: Double = 12.0,
)
