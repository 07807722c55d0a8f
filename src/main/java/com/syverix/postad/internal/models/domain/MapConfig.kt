/*
 * Carries map settings (an on/off flag, a starting latitude, longitude and zoom, and two pin
 * texts) and moves them through an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because a Parcel is read back by position, not by name.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class MapConfig(
    val enabled: Boolean,
    val initialLatitude: Double,
    val initialLongitude: Double,
    val initialZoom: Double,
    val pinTitle: String,
    val pinSubtitle: String,
): DomainModel {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MapConfig> = object : Parcelable.Creator<MapConfig> {
            override fun createFromParcel(parcel: Parcel): MapConfig {
                // The Boolean travels as an Int, so any nonzero value reads back as true. The two
                // strings use !! because the fields are non-null and writeToParcel never writes a
                // null there.
                return MapConfig(
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MapConfig?> {
                return arrayOfNulls<MapConfig>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeDouble(initialLatitude)
        dest.writeDouble(initialLongitude)
        dest.writeDouble(initialZoom)
        dest.writeString(pinTitle)
        dest.writeString(pinSubtitle)
    }
}
