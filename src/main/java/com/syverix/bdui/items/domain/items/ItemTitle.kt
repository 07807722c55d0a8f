/*
 * Holds a title item with a view type, key and value key, and copies it to and from an Android
 * Parcel. writeToParcel writes four strings, and createFromParcel reads them back in the same
 * order, so both must change together.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemTitle(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val title: String,
) : DomainModel, ViewTypeItem {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<ItemTitle> {
        override fun createFromParcel(parcel: Parcel): ItemTitle {
            // Each !! throws if that slot holds a null string, and ViewType.valueOf throws for a
            // name that is not a current constant.
            return ItemTitle(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                title = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ItemTitle?> = arrayOfNulls(size)
    }

}
