/*
 * Holds what the location flow returns: a required LocationSelection, optional coordinates and an
 * optional place title. It is written to a Parcel by hand with the selection first, then an int
 * marker for the coordinates, then the title, and CREATOR reads them back in that order.
 */
package com.syverix.postad.internal.flows.location

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator

data class LocationFlowResult(
    val selection: LocationSelection,
    val coordinates: FlowCoordinates?,
    val placeTitle: String?
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The selection is non-null, so it is written with no presence marker, and the reader
        // starts straight with it.
        selection.writeToParcel(dest, flags)
        if (coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        }
        dest.writeString(placeTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationFlowResult> =
            object : Parcelable.Creator<LocationFlowResult> {
                override fun createFromParcel(parcel: Parcel): LocationFlowResult =
                    LocationFlowResult(
                        selection = parcelableCreator<LocationSelection>().createFromParcel(parcel),
                        coordinates =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                FlowCoordinates.CREATOR.createFromParcel(parcel)
                            },
                        placeTitle = parcel.readString()
                    )

                override fun newArray(size: Int): Array<LocationFlowResult?> = arrayOfNulls(size)
            }
    }
}
