/*
 * Holds the three titles shown for the empty, loading and error states of the floor-plan step. It
 * writes them to a Parcel and reads them back in that fixed order.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class FloorPlanUiTexts(
    val emptyTitle: String,
    val loadingTitle: String,
    val errorTitle: String
): DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FloorPlanUiTexts> = object : Parcelable.Creator<FloorPlanUiTexts> {
            // The read order must match writeToParcel exactly, because FloorPlanPayload reads
            // these three strings from the middle of its own data.
            override fun createFromParcel(parcel: Parcel): FloorPlanUiTexts =
                FloorPlanUiTexts(
                    emptyTitle = parcel.readString()!!,
                    loadingTitle = parcel.readString()!!,
                    errorTitle = parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<FloorPlanUiTexts?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null string cannot occur here, since all three properties are non-null, so the
        // reader's !! holds.
        dest.writeString(emptyTitle)
        dest.writeString(loadingTitle)
        dest.writeString(errorTitle)
    }
}
