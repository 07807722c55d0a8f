/*
 * Carries the settings for a photo-batch step (a key, a hint, count limits, already attached
 * photos and optional texts) and copies them to and from a Parcel. writeToParcel writes the
 * scalars, then a length-prefixed PhotoItem list, then a presence flag followed by the texts if
 * they exist. createFromParcel reads those values back in the same order.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator

data class ImageBatchPayload(
    val valueKey: String,
    val hint: String,
    val minCount: Int,
    val maxCount: Int,
    val existing: List<PhotoItem>,
    val uiTexts: ImageBatchUiTexts?

): DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBatchPayload> = object : Parcelable.Creator<ImageBatchPayload> {
            override fun createFromParcel(parcel: Parcel): ImageBatchPayload {
                val valueKey = parcel.readString()!!
                val hint = parcel.readString()!!
                val minCount = parcel.readInt()
                val maxCount = parcel.readInt()
                // This is the list length written by writeToParcel. It also sets the ArrayList
                // capacity so the list does not grow while the items are added.
                val count = parcel.readInt()
                val existing = ArrayList<PhotoItem>(count)
                for (i in 0 until count) {
                    existing.add(PhotoItem.CREATOR.createFromParcel(parcel))
                }
                // Unlike FloorPlanPayload, the texts here are nullable and come after the photo
                // list, so a flag is read first. If it is 0, nothing more is read for uiTexts.
                val uiTextsExists = parcel.readInt() != 0
                val uiTexts = if (uiTextsExists) {
                    // ImageBatchUiTexts is rebuilt through the parcelize-provided creator, so its
                    // body layout is defined by that class.
                    parcelableCreator<ImageBatchUiTexts>().createFromParcel(parcel)
                } else {
                    null
                }
                return ImageBatchPayload(
                    valueKey = valueKey,
                    hint = hint,
                    minCount = minCount,
                    maxCount = maxCount,
                    existing = existing,
                    uiTexts = uiTexts,
                )
            }

            override fun newArray(size: Int): Array<ImageBatchPayload?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(valueKey)
        dest.writeString(hint)
        dest.writeInt(minCount)
        dest.writeInt(maxCount)
        // With three photos this writes 3 followed by three PhotoItem blocks, which matches the
        // count loop in createFromParcel.
        dest.writeInt(existing.size)
        existing.forEach { it.writeToParcel(dest, flags) }
        // The elvis branch writes 0 only for a null uiTexts. When the texts exist, the block's
        // last call returns Unit, which is non-null.
        uiTexts?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
