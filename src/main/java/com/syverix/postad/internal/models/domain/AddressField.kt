/*
 * Holds one address form field and copies it to and from an Android Parcel by hand. writeToParcel
 * writes the flag and then the four strings, and CREATOR reads them back in exactly that order,
 * because a Parcel stores values by position only.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class AddressField(
    val enabled: Boolean,
    val title: String,
    val placeholder: String,
    val valueKey: String,
    val value: String
): DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressField> = object : Parcelable.Creator<AddressField> {
            override fun createFromParcel(parcel: Parcel): AddressField {
                return AddressField(
                    enabled = parcel.readInt() != 0,
                    title = parcel.readString()!!,
                    placeholder = parcel.readString()!!,
                    valueKey = parcel.readString()!!,
                    value = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<AddressField?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(title)
        dest.writeString(placeholder)
        dest.writeString(valueKey)
        dest.writeString(value)
    }
}
