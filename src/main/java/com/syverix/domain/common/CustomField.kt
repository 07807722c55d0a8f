/*
 * Holds a single name/value text pair as a domain value that can be passed through an Android
 * Parcel.
 */
package com.syverix.domain.common

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

data class CustomField(
    val name: String,
    val value: String
) : DomainModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomField> = object : Parcelable.Creator<CustomField> {

            // The !! assumes both strings are present, which holds when the parcel came from
            // writeToParcel, since it writes two non-null Strings, name first.
            override fun createFromParcel(source: Parcel) = CustomField(
                name = source.readString()!!,
                value = source.readString()!!
            )


            override fun newArray(size: Int) = arrayOfNulls<CustomField>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

}
