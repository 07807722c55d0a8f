/*
 * Carries a title and a list of new-building features through a Parcel, writing the list as a
 * count followed by each feature's own parcel data.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Parcel
import android.os.Parcelable
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.aldenex.DomainModel

data class AmenitiesFeaturesInfo(val title: String, val items: List<NewBuildingFeature>) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count tells createFromParcel how many features to read, so both sides must keep the
        // order title, count, features.
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AmenitiesFeaturesInfo> {
        override fun createFromParcel(parcel: Parcel): AmenitiesFeaturesInfo {
            val title: String = parcel.readString()!!
            val list: List<NewBuildingFeature> = buildList {
                // For example, a count of 3 reads three features in turn, each starting at the
                // parcel's current position.
                repeat(parcel.readInt()) {
                    add(NewBuildingFeature.createFromParcel(parcel))
                }
            }

            return AmenitiesFeaturesInfo(title, list)
        }

        override fun newArray(size: Int): Array<AmenitiesFeaturesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
