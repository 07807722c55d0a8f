/*
 * Groups a title with an ordered list of statistic blocks and writes them to and reads them from a
 * Parcel, handing each block to its own parcel methods.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class RealEstateStatisticCard(
    val title: String,
    val items: List<RealEstateStatisticBlock>,
) : DomainModel {

    companion object CREATOR : Parcelable.Creator<RealEstateStatisticCard> {

        /**
         * Items are read as a count followed by that many blocks, matching the size-then-elements
         * order that writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel) = RealEstateStatisticCard(
            title = parcel.readString()!!,
            items = List(parcel.readInt()) { RealEstateStatisticBlock.CREATOR.createFromParcel(parcel) },
        )

        override fun newArray(size: Int) = arrayOfNulls<RealEstateStatisticCard>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }
}
