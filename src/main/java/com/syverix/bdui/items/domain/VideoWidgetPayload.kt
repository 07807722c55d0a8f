/*
 * Carries a video's id, its video URL and an optional preview URL across a Parcel, writing and
 * reading them in one fixed order.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class VideoWidgetPayload(
    val id: String,
    val videoUrl: String,
    val previewUrl: String?,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(videoUrl)
        dest.writeString(previewUrl)
    }

    class Creator : Parcelable.Creator<VideoWidgetPayload> {

        /**
         * previewUrl is read without !! because writeString can store a null and readString
         * returns it. id and videoUrl are never written as null.
         */
        override fun createFromParcel(parcel: Parcel) = VideoWidgetPayload(
            id = parcel.readString()!!,
            videoUrl = parcel.readString()!!,
            previewUrl = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<VideoWidgetPayload>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoWidgetPayload> = Creator()
    }
}
