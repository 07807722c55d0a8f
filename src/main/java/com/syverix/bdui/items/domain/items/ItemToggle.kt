/*
 * Holds a named on/off item with its key and value key, and copies it to and from an Android
 * Parcel. createFromParcel must read fields in exactly the order writeToParcel writes them: view
 * type name, key, name, value key, then the flag.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemToggle(
    override val viewType: ViewType,
    override val key: String,
    val name: String,
    override val valueKey: String,
    val value: Boolean,
) : DomainModel, ViewTypeItem {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(valueKey)
        // The flag is written as the int 1 or 0, and on reading any nonzero int counts as true.
        dest.writeInt(if (value) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ItemToggle> {
        override fun createFromParcel(parcel: Parcel): ItemToggle {
            // Swapping name and valueKey on only one side would still parse, but the two strings
            // would come back in each other's fields.
            return ItemToggle(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                name = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                value = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ItemToggle?> = arrayOfNulls(size)
    }

}
