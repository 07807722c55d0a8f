/*
 * Parcels a titled group of similar deals. It writes the title, the item count and then each
 * deal's full record, and reads them back in that order through RealEstateSimilarDeal.CREATOR.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

data class RealEstateSimilarDealCard(
    val title: String,
    val items: List<RealEstateSimilarDeal>,
) : DomainModel {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        items.forEach { card ->
            card.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RealEstateSimilarDealCard> {
        override fun createFromParcel(source: Parcel): RealEstateSimilarDealCard {
            return RealEstateSimilarDealCard(
                title = source.readString() as String,
                items = source.readInt().let { size ->
                    ArrayList<RealEstateSimilarDeal>(size).apply {
                        repeat(size) { add(RealEstateSimilarDeal.CREATOR.createFromParcel(source)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RealEstateSimilarDealCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealEstateSimilarDealCard> = Creator()
    }
}
