/*
 * Holds one photo's id, full and preview image URLs and a floor-plan flag, and round-trips them
 * through a Parcel. The fields other than id are mutable, so the parcel gets whatever values they
 * hold at the moment writeToParcel runs.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class PhotoItem(
    val id: Long,
    var fullImageUrl: String,
    var previewImageUrl: String,
    var isFloorPlan: Boolean
) : DomainModel {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PhotoItem> = object : Parcelable.Creator<PhotoItem> {
            override fun createFromParcel(parcel: Parcel): PhotoItem = PhotoItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PhotoItem?> {
                return arrayOfNulls<PhotoItem>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (a Long, two Strings, then the flag as an Int) must match createFromParcel
     * field for field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(fullImageUrl)
        dest.writeString(previewImageUrl)
        dest.writeInt(if (isFloorPlan) 1 else 0)
    }
}
