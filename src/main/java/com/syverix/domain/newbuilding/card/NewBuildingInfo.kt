/*
 * Holds a title, description and slug, and sends them through a Parcel as three strings.
 * writeToParcel and createFromParcel must both use the order title, description, slug, because the
 * reads are positional.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingInfo(
    val title: String,
    val description: String,
    val slug: String,
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewBuildingInfo> {
            override fun createFromParcel(parcel: Parcel): NewBuildingInfo {
                // Each !! throws if a string reads back as null, which keeps the non-null property
                // types true.
                return NewBuildingInfo(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    slug = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<out NewBuildingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(slug)
    }
}
