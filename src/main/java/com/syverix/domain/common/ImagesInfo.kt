/*
 * Bundles a list of image strings with an index into that list, and makes the pair parcelable for
 * passing between Android components.
 */
package com.syverix.domain.common

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

/**
 * Nothing here checks that index lies within images, so a reader may get an out-of-range or
 * negative value.
 */
class ImagesInfo(
    val images: List<String>,
    val index: Int
) : DomainModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagesInfo> = object : Parcelable.Creator<ImagesInfo> {

            // createStringArrayList mirrors writeStringList, and the list precedes the index
            // exactly as in writeToParcel.
            override fun createFromParcel(source: Parcel) = ImagesInfo(
                images = source.createStringArrayList()!!,
                index = source.readInt()
            )


            override fun newArray(size: Int) = arrayOfNulls<ImagesInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(images)
        dest.writeInt(index)
    }
}
