/*
 * Represents one sorting option with a display label, a value and a selected flag, and makes it
 * parcelable for Android.
 */
package com.syverix.domain.newbuilding

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class ListingSorting(
    val label: String,
    val value: String,
    val isSelected: Boolean = false
) : DomainModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingSorting> = object : Parcelable.Creator<ListingSorting> {

            // The read order is label, value, then the flag, matching writeToParcel.
            override fun createFromParcel(source: Parcel) = ListingSorting(
                label = source.readString()!!,
                value = source.readString()!!,
                isSelected = source.readInt() != 0
            )


            override fun newArray(size: Int) = arrayOfNulls<ListingSorting>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        // The flag is stored as the int 1 or 0. createFromParcel treats any nonzero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }
}
