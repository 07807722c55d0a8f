/*
 * Describes a notification topic row, with its transition target and per-channel switches, and
 * flattens that whole tree into one Parcel. writeToParcel writes the topic strings, then the
 * Transition inline, then the channel count and each channel, then valueKey. CREATOR walks the
 * same sequence and hands the parcel to the Transition and NotificationChannel readers at the
 * matching points. viewType defaults to TOPIC_ITEM and channels to an empty list, which is written
 * as a count of 0.
 */
package com.syverix.bdui.items.domain.notifications

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemTopic(
    override val viewType: ViewType = ViewType.TOPIC_ITEM,
    override val key: String = UUID.randomUUID().toString(),
    val topicId: String,
    val title: String,
    val subtitle: String,
    val topicKey: String,
    val description: String,
    val transition: Transition = Transition(),
    val channels: List<NotificationChannel> = listOf(),
    override val valueKey: String = ""
) : ViewTypeItem, DomainModel {
    /**
     * Names DomainModel's toBundle explicitly as the version this class uses.
     */
    override fun toBundle(): Bundle {
        return super<DomainModel>.toBundle()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(viewType.name)
            writeString(key)
            writeString(topicId)
            writeString(title)
            writeString(subtitle)
            writeString(topicKey)
            writeString(description)
            // Nested values go in inline, with no class name or null marker, so the reader must
            // call Transition.createFromParcel at this exact point.
            transition.writeToParcel(dest, flags)
            // Length prefix: for two channels the parcel holds 2, then two runs of
            // notificationType, name and enable.
            writeInt(channels.size)
            channels.forEach { it.writeToParcel(dest, flags) }
            writeString(valueKey)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemTopic> {
        override fun createFromParcel(parcel: Parcel): ItemTopic {
            return ItemTopic(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                topicId = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                topicKey = parcel.readString()!!,
                description = parcel.readString()!!,
                transition = Transition.createFromParcel(parcel),
                channels = parcel.readInt().let { listSize ->
                    ArrayList<NotificationChannel>(listSize).apply {
                        // Reading exactly listSize channels leaves the cursor on valueKey.
                        for (i in 0 until listSize) add(NotificationChannel.createFromParcel(parcel))
                    }
                },
                valueKey = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemTopic?> {
            return arrayOfNulls(size)
        }
    }
}
