/*
 * Holds one statistics section (its type, title, description, statistic items, charts and an
 * optional table) and moves it through an Android Parcel. The parcel carries no field names, so
 * writeToParcel and createFromParcel must walk the fields in the same order.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class RealEstateStatisticBlock(
    val type: StatisticBlockType,
    val title: String,
    val description: String,
    val statistics: List<RealEstateBaseStatistic>,
    val charts: List<RealEstateChart>,
    val table: RealEstateStatisticTable?,
) : DomainModel {

    companion object CREATOR : Parcelable.Creator<RealEstateStatisticBlock> {

        /**
         * Reads the fields in the order writeToParcel wrote them. Each list is read as a count
         * followed by that many elements from the element CREATOR, so a count of 0 gives an empty
         * list.
         */
        override fun createFromParcel(parcel: Parcel) = RealEstateStatisticBlock(
            type = StatisticBlockType.valueOf(parcel.readString()!!),
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            statistics = List(parcel.readInt()) { RealEstateBaseStatistic.CREATOR.createFromParcel(parcel) },
            charts = List(parcel.readInt()) { RealEstateChart.CREATOR.createFromParcel(parcel) },
            table = if (parcel.readInt() == 0) null else RealEstateStatisticTable.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<RealEstateStatisticBlock>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written as its name and restored with valueOf, which throws if that name no
        // longer exists.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(statistics.size)
        statistics.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(charts.size)
        charts.forEach { it.writeToParcel(dest, flags) }
        // Presence flag: 0 for no table, 1 followed by the table
        if (table == null) {
            dest.writeInt(0)
            // Returning early only works because the table is the last field written; any new
            // field would have to be written before this check.
            return
        }
        dest.writeInt(1)
        table.writeToParcel(dest, flags)
    }
}
