/*
 * Carries a system notification card with a button label, title and description, usable as a
 * view-type item and passed through a Parcel. writeToParcel writes six strings and CREATOR reads
 * them in the same order, so the two must change together. A default random key survives the round
 * trip because it is written like the other fields.
 */
package com.syverix.bdui.items.domain.notifications

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemSystemNotification(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    val buttonText: String,
    val title: String,
    val description: String,
    override val valueKey: String = "",
): DomainModel, ViewTypeItem {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The enum goes in by name, not ordinal, so renaming a ViewType constant breaks
            // reading older parcels.
            writeString(viewType.name)
            writeString(key)
            writeString(buttonText)
            writeString(title)
            writeString(description)
            writeString(valueKey)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemSystemNotification> {
        override fun createFromParcel(parcel: Parcel): ItemSystemNotification {
            return ItemSystemNotification(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                buttonText = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                valueKey = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemSystemNotification?> {
            return arrayOfNulls(size)
        }
    }
}
