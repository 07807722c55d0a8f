/*
 * Holds optional screen texts and moves them through a Parcel by hand: writeToParcel writes the
 * seven strings in a fixed order, and CREATOR reads them back in that same order, so both lists
 * must stay aligned.
 */
package com.syverix.postad.internal.flows.location

import android.os.Parcel
import android.os.Parcelable

/**
 * Texts for the flow's screens. All fields are optional.
 */
data class LocationFlowStrings(
    val title: String? = null,
    val subtitle: String? = null,
    val searchPlaceholder: String? = null,
    val confirmButtonTitle: String? = null,
    val noResultsTitle: String? = null,
    val pinTitle: String? = null,
    val pinSubtitle: String? = null,
) : Parcelable {

    /**
     * writeString accepts null, so unset fields come back null; a new field needs a write here and
     * a read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        writeString(searchPlaceholder)
        writeString(confirmButtonTitle)
        writeString(noResultsTitle)
        writeString(pinTitle)
        writeString(pinSubtitle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationFlowStrings> = object : Parcelable.Creator<LocationFlowStrings> {
            override fun createFromParcel(parcel: Parcel) = LocationFlowStrings(
                title = parcel.readString(),
                subtitle = parcel.readString(),
                searchPlaceholder = parcel.readString(),
                confirmButtonTitle = parcel.readString(),
                noResultsTitle = parcel.readString(),
                pinTitle = parcel.readString(),
                pinSubtitle = parcel.readString(),
            )
            override fun newArray(size: Int) = arrayOfNulls<LocationFlowStrings>(size)
        }
    }
}
