/*
 * Holds one subtitle row tied to a view type and flattens it to and from a Parcel as four strings,
 * read back in the same order they are written.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemSubtitle(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val subtitle: String,
) : DomainModel, ViewTypeItem {

    companion object CREATOR : Parcelable.Creator<ItemSubtitle> {

        override fun createFromParcel(parcel: Parcel): ItemSubtitle = with(parcel) {
            ItemSubtitle(
                viewType = ViewType.valueOf(readString()!!),
                key = readString()!!,
                valueKey = readString()!!,
                subtitle = readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemSubtitle?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(subtitle)
    }
}
