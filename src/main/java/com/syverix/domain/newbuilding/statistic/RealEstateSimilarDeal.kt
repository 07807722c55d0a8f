/*
 * Parcels a similar deal with its id, coordinates, texts and list of custom fields. The writer
 * hands location and each feature to their own writeToParcel. The Creator reads them back with the
 * matching CREATOR in the same order, so both sides must change together.
 */
package com.syverix.domain.newbuilding.statistic

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.syverix.domain.common.Coordinates
import com.syverix.domain.common.CustomField
import com.aldenex.DomainModel

import java.util.UUID

data class RealEstateSimilarDeal(
    val uuid: String = UUID.randomUUID().toString(),
    val location: Coordinates,
    val title: String,
    val displayName: String,
    val features: List<CustomField>
) : DomainModel {
    override fun toBundle(): Bundle = super.toBundle()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        location.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(displayName)
        // The count prefix tells the Creator how many features to read: with three features the
        // stream holds 3, then three field records.
        dest.writeInt(features.size)
        features.forEach { field ->
            field.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RealEstateSimilarDeal> {
        override fun createFromParcel(source: Parcel): RealEstateSimilarDeal {
            return RealEstateSimilarDeal(
                uuid = source.readString() as String,
                location = Coordinates.CREATOR.createFromParcel(source),
                title = source.readString() as String,
                displayName = source.readString() as String,
                features = source.readInt().let { size ->
                    ArrayList<CustomField>(size).apply {
                        repeat(size) { add(CustomField.CREATOR.createFromParcel(source)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RealEstateSimilarDeal?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealEstateSimilarDeal> = Creator()
    }
}
