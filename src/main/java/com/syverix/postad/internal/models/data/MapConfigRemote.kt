/*
 * Map settings parsed by Gson. Every field is nullable and defaults to null, and the public
 * getters return the private fields unchanged, so callers must handle missing keys themselves.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class MapConfigRemote (
  @SerializedName("enabled") private val enabled: Boolean? = null,
  @SerializedName("initial_latitude") private val initialLatitude: Double? = null,
  @SerializedName("initial_longitude") private val initialLongitude: Double? = null,
  @SerializedName("initial_zoom") private val initialZoom: Double? = null,
  @SerializedName("pin_title") private val pinTitle: String? = null,
  @SerializedName("pin_subtitle") private val pinSubtitle: String? = null,
) {
  /**
   * Returns null rather than false when the key was absent, so the caller picks the fallback.
   */
  fun getEnabled(): Boolean? = enabled

  fun getInitialLatitude(): Double? = initialLatitude

  fun getInitialLongitude(): Double? = initialLongitude

  fun getInitialZoom(): Double? = initialZoom

  fun getPinTitle(): String? = pinTitle

  fun getPinSubtitle(): String? = pinSubtitle
}
