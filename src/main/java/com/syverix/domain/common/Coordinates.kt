/*
 * Carries a latitude/longitude pair and an optional zoom level (default 0.0) as a domain value
 * that can cross Android component boundaries through a Parcel.
 */
package com.syverix.domain.common

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

data class Coordinates(
    val latitude: Double,
    val longitude: Double,
    val zoom: Double = 0.0
) : DomainModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {

            override fun createFromParcel(source: Parcel) = Coordinates(
                latitude = source.readDouble(),
                longitude = source.readDouble(),
                zoom = source.readDouble()
            )


            override fun newArray(size: Int) = arrayOfNulls<Coordinates>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them back. Reordering only one
     * side would silently swap values, for example latitude with longitude.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(zoom)
    }
}
