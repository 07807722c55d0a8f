/*
 * Holds a map position (latitude, longitude, and a zoom defaulting to 0.0) and writes it to a
 * Parcel by hand as three plain doubles.
 */
package com.syverix.postad.internal.flows.location

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class FlowCoordinates(
    val latitude: Double,
    val longitude: Double,
    val zoom: Double = 0.0
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(zoom)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowCoordinates> =
            object : Parcelable.Creator<FlowCoordinates> {
                // Reads the doubles in the exact order writeToParcel wrote them; a Parcel has no
                // field tags, so reordering either side silently swaps the values.
                override fun createFromParcel(parcel: Parcel): FlowCoordinates = FlowCoordinates(
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    zoom = parcel.readDouble()
                )

                override fun newArray(size: Int): Array<FlowCoordinates?> = arrayOfNulls(size)
            }
    }
}
