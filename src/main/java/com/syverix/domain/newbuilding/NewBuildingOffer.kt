/*
 * Defines a new-building offer that can travel through an Android Parcel and exposes two views of
 * its price text that depend on a "+VAT" marker. The creator in the companion rebuilds an offer by
 * reading fields in exactly the order writeToParcel writes them, so the two sides must be changed
 * together.
 */
package com.syverix.domain.newbuilding

import android.os.Parcel
import android.os.Parcelable
import com.syverix.domain.AppImage
import com.aldenex.DomainModel

data class NewBuildingOffer(
    val id: Long,
    val title: String,
    val description: String,
    val price: String ,
    val squareMeterPrice: String,
    val images: List<AppImage>,
    val features: List<NewBuildingFeature>,
): DomainModel {
    /**
     * Drops every "+VAT" marker and trims the surrounding space, so "150 000 +VAT" becomes "150
     * 000", while a price without the marker comes back only trimmed.
     */
    val priceWithoutVAT: String get() = price.replace("+VAT", "").trim()
    /**
     * Matches only the exact, case-sensitive "+VAT" text, so "+vat" gives false.
     */
    val hasVAT: Boolean get() = price.contains("+VAT")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBuildingOffer> = object : Parcelable.Creator<NewBuildingOffer> {
            override fun createFromParcel(parcel: Parcel): NewBuildingOffer {
                val id = parcel.readLong()
                // The !! throws if the parcel holds a null string here, so every string field must
                // have been written as non-null.
                val title = parcel.readString()!!
                val description = parcel.readString()!!
                val price = parcel.readString()!!
                val squareMeterPrice = parcel.readString()!!
                // The count written before each list sets how many nested items are read, and each
                // nested creator advances the shared parcel position in turn.
                val images = List(parcel.readInt()) {
                    AppImage.CREATOR.createFromParcel(parcel)
                }
                val features = List(parcel.readInt()) {
                    NewBuildingFeature.CREATOR.createFromParcel(parcel)
                }

                return NewBuildingOffer(
                    id = id,
                    title = title,
                    description = description,
                    price = price,
                    squareMeterPrice = squareMeterPrice,
                    images = images,
                    features = features,
                )
            }

            override fun newArray(size: Int): Array<NewBuildingOffer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must stay id, four strings, then counted images and counted features,
     * matching createFromParcel step for step; a reordering would make the reader misread every
     * later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(price)
        dest.writeString(squareMeterPrice)
        dest.writeInt(images.size)
        images.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(features.size)
        features.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
