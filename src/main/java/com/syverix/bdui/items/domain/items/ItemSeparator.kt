/*
 * Holds a separator item that needs only its view type, key and valueKey, and parcels those three
 * strings in a fixed order that createFromParcel reads back the same way.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

/**
 * Each construction without a key gets a fresh random UUID, so two default separators never share
 * a key; parcelling writes the key and restores it, so a rebuilt separator keeps its original key.
 */
data class ItemSeparator(
    override val viewType: ViewType = ViewType.SEPARATOR,

    override val key: String = UUID.randomUUID().toString(),

    override val valueKey: String = "",
) : DomainModel, ViewTypeItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemSeparator> =
            object : Parcelable.Creator<ItemSeparator> {
                override fun createFromParcel(parcel: Parcel): ItemSeparator =
                    ItemSeparator(
                        viewType = ViewType.valueOf(parcel.readString()!!),
                        key = parcel.readString()!!,
                        valueKey = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<out ItemSeparator?> = Array(size) { null }
            }
    }
}
