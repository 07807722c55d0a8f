/*
 * Represents one delivery-channel switch inside a topic, written as two strings and an int that
 * CREATOR reads back in the same order. ItemTopic embeds these inline after a count, so this field
 * layout decides how far each read moves.
 */
package com.syverix.bdui.items.domain.notifications

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NotificationChannel(
    val notificationType: String,
    val name: String,
    val enable: Boolean
) : DomainModel {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(notificationType)
            writeString(name)
            // enable is stored as 1 or 0 and read as true for any nonzero value.
            writeInt(if (enable) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationChannel> {
        override fun createFromParcel(parcel: Parcel): NotificationChannel {
            return NotificationChannel(
                notificationType = parcel.readString()!!,
                name = parcel.readString()!!,
                enable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NotificationChannel?> {
            return arrayOfNulls(size)
        }
    }
}
