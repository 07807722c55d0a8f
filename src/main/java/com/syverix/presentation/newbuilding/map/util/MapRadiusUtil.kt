/*
 * Shifts a LatLng by north and east distances in meters on a sphere whose radius is the constant
 * 6366198.0. Latitude changes by meters over that radius, and longitude by meters over the radius
 * scaled by the cosine of the latitude.
 */
package com.syverix.presentation.newbuilding.map.util

import com.google.android.gms.maps.model.LatLng

object MapRadiusUtil {
    fun move(startLL: LatLng, toNorth: Double, toEast: Double): LatLng {
        // Uses the starting latitude. For example, 1000 m east at latitude 60 gives cos 0.5 and
        // about 0.018 degrees.
        val longitude = startLL.longitude + meterToLongitude(toEast, startLL.latitude)
        val latitude = startLL.latitude + meterToLatitude(toNorth)
        return LatLng(latitude, longitude)
    }

    fun meterToLongitude(meterToEast: Double, latitude: Double): Double {
        val latArc = Math.toRadians(latitude)
        val radius = Math.cos(latArc) * 6366198.0
        val rad = meterToEast / radius
        return Math.toDegrees(rad)
    }

    fun meterToLatitude(meterToNorth: Double): Double {
        val rad = meterToNorth / 6366198.0
        return Math.toDegrees(rad)
    }
}
