/*
 * Coordinates that Gson reads from latitude/longitude or the shorter lat/lng keys; missing
 * coordinates keep 0.0 and a missing zoom stays null.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class CoordinatesRemote(
    @field:SerializedName(value = "latitude", alternate = ["lat"])
    private val latitude: Double = 0.0,
    @field:SerializedName(value = "longitude", alternate = ["lng"])
    private val longitude: Double = 0.0,
    @field:SerializedName("zoom")
    private val zoom: Double? = null,
)
