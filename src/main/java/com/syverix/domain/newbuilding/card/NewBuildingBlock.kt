/*
 * Models one content block on a new-building card, such as progress, features, offers, location or
 * gallery, and moves it through an Android Parcel. The block kind comes from an enum stored by its
 * name, and each list is stored as a count followed by that many nested items, each written and
 * read by its own type. The optional coordinates are preceded by a 1 or 0 flag. Reading and
 * writing share one fixed field order, so any field added or moved must be changed in both the
 * creator and writeToParcel at the same spot.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.syverix.domain.common.Coordinates
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.aldenex.DomainModel

data class NewBuildingBlock(
    val type: NewBuildingBlockType,
    val title: String,
    val progress: List<NewBuildingProgress>,
    val features: List<NewBuildingFeature>,
    val description: String,
    val images: List<String>,
    val offers: List<NewBuildingOffer>,
    val locationFeatures: List<NewBuildingLocationFeature>,
    val coordinates: Coordinates?,
    val gallery: List<NewBuildingGallery>,
    val videoUrl: String,
): DomainModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBuildingBlock> = object : Parcelable.Creator<NewBuildingBlock> {
            override fun createFromParcel(parcel: Parcel): NewBuildingBlock {
                // valueOf throws IllegalArgumentException if the stored name no longer matches an
                // enum constant, for example after a constant is renamed between writing and
                // reading.
                val type = NewBuildingBlockType.valueOf(parcel.readString()!!)
                val title = parcel.readString()!!
                val progress = List(parcel.readInt()) {
                    NewBuildingProgress.CREATOR.createFromParcel(parcel)
                }
                val features = List(parcel.readInt()) {
                    NewBuildingFeature.CREATOR.createFromParcel(parcel)
                }
                val description = parcel.readString()!!
                // The images are plain strings written with writeStringList, so they are read back
                // as a string list rather than through a nested creator; the !! throws if a null
                // list was recorded.
                val images = parcel.createStringArrayList()!!
                val offers = List(parcel.readInt()) {
                    NewBuildingOffer.CREATOR.createFromParcel(parcel)
                }
                val locationFeatures = List(parcel.readInt()) {
                    NewBuildingLocationFeature.CREATOR.createFromParcel(parcel)
                }
                // Zero means no coordinates were written and the reader moves straight on to the
                // gallery count; any other value means a nested Coordinates record follows.
                val coordinates = parcel.readInt().takeIf { it != 0 }?.let {
                    Coordinates.CREATOR.createFromParcel(parcel)
                }
                val gallery = List(parcel.readInt()) {
                    NewBuildingGallery.CREATOR.createFromParcel(parcel)
                }
                val videoUrl = parcel.readString()!!

                return NewBuildingBlock(
                    type = type,
                    title = title,
                    progress = progress,
                    features = features,
                    description = description,
                    images = images,
                    offers = offers,
                    locationFeatures = locationFeatures,
                    coordinates = coordinates,
                    gallery = gallery,
                    videoUrl = videoUrl,
                )
            }

            override fun newArray(size: Int): Array<NewBuildingBlock?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each write here lines up with one read in createFromParcel; for example, a block with two
     * offers writes 2 and then two offer records, and the reader's List(2) consumes exactly those
     * two before it reads the location-feature count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Storing the enum name rather than its ordinal means reordering the enum constants does
        // not change how a stored block is read back.
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeInt(progress.size)
        progress.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(features.size)
        features.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(description)
        dest.writeStringList(images)
        dest.writeInt(offers.size)
        offers.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(locationFeatures.size)
        locationFeatures.forEach {
            it.writeToParcel(dest, flags)
        }
        // The flag is written in both branches, so the reader always finds an int at this spot
        // before the gallery count.
        if (coordinates != null) {
            dest.writeInt(1)
            coordinates.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(gallery.size)
        gallery.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(videoUrl)
    }
}
