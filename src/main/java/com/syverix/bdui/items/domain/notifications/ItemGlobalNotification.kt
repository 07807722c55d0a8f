/*
 * Holds one notification on/off row that works as a view-type item and can be flattened into a
 * Parcel. writeToParcel writes six values in a fixed order and CREATOR reads them back in that
 * same order, so any added, removed or moved field must change on both sides. key defaults to a
 * random UUID when the object is built, but the parcel carries it, so a round trip keeps the same
 * key and data-class equality.
 */
package com.syverix.bdui.items.domain.notifications

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemGlobalNotification(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    val notificationType: String,
    val title: String,
    val enable: Boolean,
    override val valueKey: String = ""
) : DomainModel, ViewTypeItem {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(viewType.name)
            writeString(key)
            writeString(notificationType)
            writeString(title)
            // enable is written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (enable) 1 else 0)
            writeString(valueKey)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemGlobalNotification> {
        override fun createFromParcel(parcel: Parcel): ItemGlobalNotification {
            // ViewType.valueOf throws if the stored name no longer matches a constant.
            return ItemGlobalNotification(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                notificationType = parcel.readString()!!,
                title = parcel.readString()!!,
                enable = parcel.readInt() != 0,
                valueKey = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemGlobalNotification?> {
            return arrayOfNulls(size)
        }
    }
}
