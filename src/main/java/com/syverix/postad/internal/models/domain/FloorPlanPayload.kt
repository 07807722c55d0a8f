/*
 * Carries the settings for a floor-plan photo step (a key, a hint, texts, count limits and the
 * photos already attached) and copies them to and from a Parcel. writeToParcel writes the nested
 * FloorPlanUiTexts inline and then a length-prefixed photo list. createFromParcel reads the same
 * sequence back, and PhotoItem and FloorPlanUiTexts read and write their own parts.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class FloorPlanPayload(
    val valueKey: String,
    val hint: String,
    val uiTexts: FloorPlanUiTexts,
    val minCount: Int,
    val maxCount: Int,
    val existing: List<PhotoItem>
): DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FloorPlanPayload> = object : Parcelable.Creator<FloorPlanPayload> {
            override fun createFromParcel(parcel: Parcel): FloorPlanPayload {
                val valueKey = parcel.readString()!!
                val hint = parcel.readString()!!
                // uiTexts is non-null, so it has no presence flag and its three strings follow
                // straight after hint.
                val uiTexts = FloorPlanUiTexts.CREATOR.createFromParcel(parcel)
                val minCount = parcel.readInt()
                val maxCount = parcel.readInt()
                // The size written in writeToParcel says how many PhotoItem blocks follow. With
                // two photos it reads 2 and then two PhotoItem reads, and with 0 the loop is
                // skipped and existing is empty.
                val count = parcel.readInt()
                val existing = ArrayList<PhotoItem>(count)
                for (i in 0 until count) {
                    existing.add(PhotoItem.CREATOR.createFromParcel(parcel))
                }
                return FloorPlanPayload(
                    valueKey = valueKey,
                    hint = hint,
                    uiTexts = uiTexts,
                    minCount = minCount,
                    maxCount = maxCount,
                    existing = existing,
                )
            }

            override fun newArray(size: Int): Array<FloorPlanPayload?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(valueKey)
        dest.writeString(hint)
        uiTexts.writeToParcel(dest, flags)
        dest.writeInt(minCount)
        dest.writeInt(maxCount)
        // The size must come before the items, or the reader cannot tell where the list ends and
        // where the next value begins.
        dest.writeInt(existing.size)
        existing.forEach { it.writeToParcel(dest, flags) }
    }
}
