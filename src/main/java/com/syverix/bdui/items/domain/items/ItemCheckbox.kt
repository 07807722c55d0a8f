/*
 * Checkbox item with a display name and checked state; unlike most of its siblings, its key and
 * valueKey have no defaults. The parcel order is view type, key, valueKey, name, then the flag.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemCheckbox(
    override val viewType: ViewType,
    override val key: String,
    override val valueKey: String,
    val name: String,
    val value: Boolean,
) : DomainModel, ViewTypeItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)

        dest.writeString(name)
        // The flag is stored as an int: true becomes 1 and false becomes 0.
        dest.writeInt(if (value) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ItemCheckbox> {
        override fun createFromParcel(parcel: Parcel): ItemCheckbox {

            // Any non-zero int reads back as checked, so 1 gives true and 0 gives false.
            return ItemCheckbox(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                name =  parcel.readString()!!,
                value = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemCheckbox?> {
            return arrayOfNulls(size)
        }
    }

}
