/*
 * Holds a document id with its large and preview image references, and parcels them as a Long
 * followed by two strings.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class VinDocument(
    val documentId: Long,
    val largeImage: String,
    val previewImage: String,
): DomainModel {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VinDocument> = object : Parcelable.Creator<VinDocument> {
            // Reading must follow writeToParcel's order exactly: the Long first, then the large
            // image, then the preview. Swapping the two strings would silently exchange the
            // images.
            override fun createFromParcel(parcel: Parcel): VinDocument {
                return VinDocument(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VinDocument?> {
                return arrayOfNulls<VinDocument>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(documentId)
        dest.writeString(largeImage)
        dest.writeString(previewImage)
    }
}
