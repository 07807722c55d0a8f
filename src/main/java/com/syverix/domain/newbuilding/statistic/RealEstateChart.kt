/*
 * Parcels a chart point with a value, display text, optional date and legend. Writer and Creator
 * must keep the same field order. The nullable date travels as an int flag, followed by the long
 * only when a date is present.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

data class RealEstateChart(
    val value: String,
    val displayValue: String,
    val date: Long?,
    val legend: String,
) : DomainModel {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(displayValue)
        // Presence flag for the nullable date
        if (date == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(date)
        }
        dest.writeString(legend)
    }

    class Creator : Parcelable.Creator<RealEstateChart> {
        override fun createFromParcel(source: Parcel): RealEstateChart {
            return RealEstateChart(
                value = source.readString() as String,
                displayValue = source.readString() as String,
                date = source.readInt().let { hasDate ->
                    if (hasDate == 0) {
                        null
                    } else {
                        source.readLong()
                    }
                },
                legend = source.readString() as String,
            )
        }

        override fun newArray(size: Int): Array<RealEstateChart?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealEstateChart> = Creator()
    }
}
