/*
 * Flattens one feature into a parcel and rebuilds it field by field in the same order: its id,
 * required flag, type, title and list of key-value options. The options are written inline through
 * Value's own writeToParcel and read back through Value.CREATOR.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Feature(
    val id: Long,
    val required: Boolean,
    val featureType: String,
    val title: String,
    val values: List<Value>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Feature> {
            override fun createFromParcel(p: Parcel): Feature = Feature(
                id = p.readLong(),
                required = p.readInt() != 0,
                featureType = p.readString()!!,
                title = p.readString()!!,
                values = buildList {
                    // The count tells how many Value records follow, so three values come out as 3
                    // and then three key-value pairs.
                    val size = p.readInt()
                    repeat(size) { add(Value.CREATOR.createFromParcel(p)) }
                },
            )
            override fun newArray(size: Int): Array<Feature?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(if (required) 1 else 0)
        dest.writeString(featureType)
        dest.writeString(title)
        dest.writeInt(values.size)
        values.forEach { it.writeToParcel(dest, flags) }
    }
}
