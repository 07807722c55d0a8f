/*
 * Parcels a title and description pair: writeToParcel writes both strings in order and the Creator
 * reads them back in that same order, exposed through CREATOR.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

data class RealEstateBaseStatistic(
    val title: String,
    val description: String,
) : DomainModel {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    class Creator : Parcelable.Creator<RealEstateBaseStatistic> {
        /**
         * Each read is cast to non-null, so a null string in the parcel fails the cast instead of
         * producing a model.
         */
        override fun createFromParcel(source: Parcel): RealEstateBaseStatistic {
            return RealEstateBaseStatistic(
                title = source.readString() as String,
                description = source.readString() as String,
            )
        }

        override fun newArray(size: Int): Array<RealEstateBaseStatistic?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealEstateBaseStatistic> = Creator()
    }
}
