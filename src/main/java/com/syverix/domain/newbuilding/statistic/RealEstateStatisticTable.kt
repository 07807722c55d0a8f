/*
 * Holds the column headers and rows of a statistics table and moves them through a Parcel. Rows
 * are delegated to their own parcel methods.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class RealEstateStatisticTable(
    val columns: List<String> = emptyList(),
    val rows: List<RealEstateStatisticRow> = emptyList(),
) : DomainModel {

    companion object CREATOR : Parcelable.Creator<RealEstateStatisticTable> {

        /**
         * createStringArrayList reads the length-prefixed list that writeStringList writes, so
         * columns must come first in both methods. Rows follow as a count and then each row's
         * three strings.
         */
        override fun createFromParcel(parcel: Parcel) = RealEstateStatisticTable(
            columns = parcel.createStringArrayList()!!,
            rows = List(parcel.readInt()) { RealEstateStatisticRow.CREATOR.createFromParcel(parcel) },
        )

        override fun newArray(size: Int) = arrayOfNulls<RealEstateStatisticTable>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(columns)
        dest.writeInt(rows.size)
        rows.forEach { it.writeToParcel(dest, flags) }
    }
}
