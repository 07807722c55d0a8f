/*
 * Holds one price attribute with key, value key, name and a boolean flag, written to a Parcel in
 * declaration order.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class PriceAttribute(
    val key: String,
    val valueKey: String,
    val name: String,
    val value: Boolean
) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(name)
        // The boolean is stored as an int: 1 for true, 0 for false.
        dest.writeInt(if (value) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PriceAttribute> {
        /**
         * Reading mirrors the write order. Any nonzero int in the last slot reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = PriceAttribute(
            key = parcel.readString()!!,
            valueKey = parcel.readString()!!,
            name = parcel.readString()!!,
            value = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PriceAttribute?> = arrayOfNulls(size)
    }
}
