/*
 * Holds a title and a description and writes them to a Parcel and reads them back from one, so
 * they can travel in a fragment's argument bundle.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class AdvertisingText(val title: String, val description: String) : DomainModel {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvertisingText> {

            override fun createFromParcel(parcel: Parcel?): AdvertisingText {
                // Reads in the order writeToParcel writes, title then description; a null parcel
                // or a null string throws.
                return AdvertisingText(parcel!!.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AdvertisingText?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }
}
