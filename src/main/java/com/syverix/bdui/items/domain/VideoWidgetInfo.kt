/*
 * Holds the four text labels of a video widget and moves them through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and Creator reads them back in that same
 * order, so the two must always change together.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class VideoWidgetInfo(
    val title: String,
    val description: String,
    val addVideoLabel: String,
    val uploadingVideoLabel: String,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(addVideoLabel)
        dest.writeString(uploadingVideoLabel)
    }

    class Creator : Parcelable.Creator<VideoWidgetInfo> {

        /**
         * Reads the fields in the order they were written. Each was written from a non-null
         * String, so every !! holds as long as that order matches.
         */
        override fun createFromParcel(parcel: Parcel) = VideoWidgetInfo(
            title = parcel.readString()!!,
            description = parcel.readString()!!,
            addVideoLabel = parcel.readString()!!,
            uploadingVideoLabel = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<VideoWidgetInfo>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoWidgetInfo> = Creator()
    }
}
