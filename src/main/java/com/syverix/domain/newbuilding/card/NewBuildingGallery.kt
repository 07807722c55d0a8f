/*
 * Carries one gallery entry, a Long id plus seven text fields, through a Parcel. writeToParcel
 * writes the id first and then the strings in constructor order, and createFromParcel reads them
 * back in that same order. If either side is reordered, every later string lands in the wrong
 * field. It is a plain class, not a data class, so it has no generated equals or copy.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class NewBuildingGallery(
    val id: Long,
    val slug: String,
    val title: String,
    val price: String,
    val pricePerSquare: String,
    val location: String,
    val description: String,
    val image: String,
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewBuildingGallery> {
            override fun createFromParcel(parcel: Parcel): NewBuildingGallery {
                // The named arguments follow the write order because Parcel reads are positional,
                // not keyed.
                return NewBuildingGallery(
                    id = parcel.readLong(),
                    slug = parcel.readString()!!,
                    title = parcel.readString()!!,
                    price = parcel.readString()!!,
                    pricePerSquare = parcel.readString()!!,
                    location = parcel.readString()!!,
                    description = parcel.readString()!!,
                    image = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<out NewBuildingGallery?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(slug)
        dest.writeString(title)
        dest.writeString(price)
        dest.writeString(pricePerSquare)
        dest.writeString(location)
        dest.writeString(description)
        dest.writeString(image)
    }
}
