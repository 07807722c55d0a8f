/*
 * Describes one location feature by slug, icon URL, name and description, and stores it in a
 * Parcel as four strings. Writing and reading use the same order. Swapping two fields on one side
 * only would, for example, put the icon URL into the name.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingLocationFeature(
    val slug: String,
    val iconUrl: String,
    val name: String,
    val description: String,
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewBuildingLocationFeature> {
            override fun createFromParcel(parcel: Parcel): NewBuildingLocationFeature {
                // A null string read here fails at !!, since no property is nullable.
                return NewBuildingLocationFeature(
                    slug = parcel.readString()!!,
                    iconUrl = parcel.readString()!!,
                    name = parcel.readString()!!,
                    description = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<out NewBuildingLocationFeature?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slug)
        dest.writeString(iconUrl)
        dest.writeString(name)
        dest.writeString(description)
    }
}
