/*
 * Holds one selectable option with id, key and label, written to a Parcel as three strings.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class Option(
    val id: String,
    val key: String,
    val label: String
) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(key)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        /**
         * Reads the three strings in write order. A null string in the parcel makes the !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Option(
            id = parcel.readString()!!,
            key = parcel.readString()!!,
            label = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
    }
}
