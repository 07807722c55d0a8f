/*
 * Gson model pairing a location id with optional coordinates, with no public accessors.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class LocationValidationRemote (
  @SerializedName("location_id") private val locationId: Long,
  @SerializedName("coordinates") private val coordinates: CoordinatesRemote?,
)
