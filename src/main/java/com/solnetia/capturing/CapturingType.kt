/*
 * Lists the capture modes, each with an integer code, and makes them Parcelable by writing the
 * constant's name and reading it back by name.
 */
package com.solnetia.capturing

import android.os.Parcel
import android.os.Parcelable

enum class CapturingType(
    val value: Int,
) : Parcelable {
    PANORAMA(0),
    INDOOR(1),
    CARS_AND_VEHICLES(2),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Only the name is written, so renaming a constant stops earlier parcels from reading
        // back.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapturingType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CapturingType> {
        override fun createFromParcel(parcel: Parcel): CapturingType {
            // Throws if the string is null or matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CapturingType?> {
            return arrayOfNulls(size)
        }
    }
}
