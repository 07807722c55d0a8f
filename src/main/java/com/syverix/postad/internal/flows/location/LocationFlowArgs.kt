/*
 * Carries the inputs for starting the location flow: an optional rubric id, a geo-point flag,
 * optional starting coordinates and selection, an optional meta string and the flow's strings. It
 * is written to a Parcel field by field, with an int presence marker before the nullable long and
 * each nullable parcelable, and CREATOR reads the same sequence back in the same order.
 */
package com.syverix.postad.internal.flows.location

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LocationFlowArgs(
    val rubricId: Long? = null,
    val isHasGeoPointFeature: Boolean = false,
    val initialCoordinates: FlowCoordinates? = null,
    val initialSelection: LocationSelection? = null,
    val meta: String? = null,
    val strings: LocationFlowStrings = LocationFlowStrings()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker: 0 means null and nothing follows, 1 means the long follows; the reader
        // checks the same int before it reads the long.
        if (rubricId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(rubricId)
        }
        // The boolean travels as an int, and any nonzero value reads back as true.
        dest.writeInt(if (isHasGeoPointFeature) 1 else 0)

        if (initialCoordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            initialCoordinates.writeToParcel(dest, flags)
        }

        if (initialSelection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            initialSelection.writeToParcel(dest, flags)
        }

        // writeString accepts null, so meta needs no marker; readString gives null back for it.
        dest.writeString(meta)
        strings.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationFlowArgs> =
            object : Parcelable.Creator<LocationFlowArgs> {
                override fun createFromParcel(parcel: Parcel): LocationFlowArgs {
                    return LocationFlowArgs(
                        rubricId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        isHasGeoPointFeature = parcel.readInt() != 0,
                        initialCoordinates =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                FlowCoordinates.CREATOR.createFromParcel(parcel)
                            },
                        initialSelection =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // Looks up LocationSelection's CREATOR through parcelableCreator;
                                // it must consume exactly what initialSelection.writeToParcel
                                // wrote above.
                                parcelableCreator<LocationSelection>().createFromParcel(parcel)
                            },
                        meta = parcel.readString(),
                        strings = LocationFlowStrings.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<LocationFlowArgs?> = arrayOfNulls(size)
            }
    }
}
