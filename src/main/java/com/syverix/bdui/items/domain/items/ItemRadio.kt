/*
 * Holds one radio option, with a display name and the value stored under valueKey, and parcels its
 * five strings in declaration order; createFromParcel reads them back in that same order, so the
 * two sequences must match.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemRadio(
    override val viewType: ViewType,

    override val key: String,

    val name: String,

    override val valueKey: String,

    val value: String,
) : DomainModel, ViewTypeItem {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // viewType travels as its enum name and is turned back with valueOf, which throws for a
        // name that is not a constant.
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(valueKey)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemRadio> =
            object : Parcelable.Creator<ItemRadio> {
                // Every field is read with !!, so a null string in the parcel throws instead of
                // building an item.
                override fun createFromParcel(parcel: Parcel): ItemRadio =
                    ItemRadio(
                        viewType = ViewType.valueOf(parcel.readString()!!),
                        key = parcel.readString()!!,
                        name = parcel.readString()!!,
                        valueKey = parcel.readString()!!,
                        value = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<out ItemRadio?> = Array(size) { null }
            }
    }
}
