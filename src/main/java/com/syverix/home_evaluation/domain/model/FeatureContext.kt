/*
 * Groups the features for a location that may be unknown and parcels them in this order: a
 * presence flag and the location id when present, the name, then a count and the features, each
 * written by Feature itself. DEFAULT is a context with no location and no features.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeatureContext(
    val locationId: Int?,
    val locationName: String?,
    val features: List<Feature>,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureContext> {

            override fun createFromParcel(p: Parcel): FeatureContext = FeatureContext(
                locationId = if (p.readInt() == 0) null else p.readInt(),
                locationName = p.readString(),
                features = buildList {
                    val size = p.readInt()
                    repeat(size) { add(Feature.CREATOR.createFromParcel(p)) }
                },
            )

            override fun newArray(size: Int): Array<FeatureContext?> = arrayOfNulls(size)
        }

        val DEFAULT = FeatureContext(
            locationId = null,
            locationName = null,
            features = emptyList(),
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, followed by the value when present
        if (locationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(locationId)
        }
        dest.writeString(locationName)
        dest.writeInt(features.size)
        features.forEach { it.writeToParcel(dest, flags) }
    }
}
