/*
 * Carries five float settings for a background eraser filter and implements Parcelable by hand, so
 * they can be written to and rebuilt from a Parcel. Parcel keeps no field names, only a sequence
 * of values.
 */
package com.solnetia.capturing.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class BackgroundEraserFilterParams(
    val brightness: Float,
    val contrast: Float,
    val lowerBound: Float,
    val upperBound: Float,
    val intensity: Float
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The floats are written in constructor order: brightness, contrast, lowerBound, upperBound,
     * intensity.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(brightness)
        out.writeFloat(contrast)
        out.writeFloat(lowerBound)
        out.writeFloat(upperBound)
        out.writeFloat(intensity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundEraserFilterParams> = object : Parcelable.Creator<BackgroundEraserFilterParams> {
            override fun createFromParcel(parcel: Parcel): BackgroundEraserFilterParams {
                // These reads are positional, so they rely on the write order matching the
                // constructor order; swapping any two fields would mix up their values without any
                // error.
                return BackgroundEraserFilterParams(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<BackgroundEraserFilterParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
