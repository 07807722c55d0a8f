/*
 * Stores one table row of date, type and price as plain strings and writes them to and reads them
 * from a Parcel in that fixed order.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class RealEstateStatisticRow(
    val date: String,
    val type: String,
    val price: String,
) : DomainModel {

    companion object CREATOR : Parcelable.Creator<RealEstateStatisticRow> {

        /**
         * Each readString result is asserted non-null with !!, so a null slot in the parcel throws
         * instead of producing a row.
         */
        override fun createFromParcel(parcel: Parcel) = RealEstateStatisticRow(
            date = parcel.readString()!!,
            type = parcel.readString()!!,
            price = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<RealEstateStatisticRow>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(type)
        dest.writeString(price)
    }
}
