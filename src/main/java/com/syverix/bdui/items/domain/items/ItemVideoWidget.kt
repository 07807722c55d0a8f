/*
 * Holds the state of a video upload item: its stored value, whether it is required, a profile id,
 * nested info, an optional payload, a loading flag and an error text. writeToParcel writes these
 * in a fixed sequence and hands the nested objects to their own writeToParcel. createFromParcel
 * reads the same sequence back through their CREATOR objects, so a change to one order must be
 * copied to the other.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.VideoWidgetInfo
import com.syverix.bdui.items.domain.VideoWidgetPayload
import com.aldenex.DomainModel

data class ItemVideoWidget(
    override val viewType: ViewType = ViewType.UPLOAD_VIDEO_WIDGET,
    override val key: String,
    override val valueKey: String,
    val value: String? = null,
    val required: Boolean,
    val cloudinaryApiKey: String,
    val profileId: Long,
    val info: VideoWidgetInfo,
    val payload: VideoWidgetPayload? = null,
    val isLoading: Boolean = false,
    override var error: String? = null
) : DomainModel, ViewTypeItem, SupportErrorViewTypeItem {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        // value and error may be null: writeString stores the null and the plain readString calls
        // return it, unlike the !! reads used for the other strings.
        dest.writeString(value)
        dest.writeInt(if (required) 1 else 0)
        dest.writeString(cloudinaryApiKey)
        dest.writeLong(profileId)
        info.writeToParcel(dest, flags)
        // A 0 or 1 marker comes before the optional payload, so the reader knows whether payload
        // data follows. Without it, the isLoading int would be read as the start of a payload.
        if (payload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payload.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeString(error)
    }

    companion object CREATOR : Parcelable.Creator<ItemVideoWidget> {
        override fun createFromParcel(parcel: Parcel): ItemVideoWidget {
            // info is read right after profileId with no marker, matching the write side, which
            // always writes it because it cannot be null.
            return ItemVideoWidget(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                value = parcel.readString(),
                required = parcel.readInt() != 0,
                cloudinaryApiKey = parcel.readString()!!,
                profileId = parcel.readLong(),
                info = VideoWidgetInfo.CREATOR.createFromParcel(parcel),
                payload = if (parcel.readInt() == 0) null else VideoWidgetPayload.CREATOR.createFromParcel(
                    parcel
                ),
                isLoading = parcel.readInt() != 0,
                error = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ItemVideoWidget?> = arrayOfNulls(size)
    }

}
