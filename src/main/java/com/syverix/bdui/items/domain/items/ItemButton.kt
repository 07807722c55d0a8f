/*
 * Button item carrying one string value. It is parcelled as the view type name, key, valueKey and
 * value, and CREATOR rebuilds it by reading those four strings in the same order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemButton(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val value: String,
) : DomainModel, ViewTypeItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name, so renaming or removing a ViewType constant makes valueOf
        // throw IllegalArgumentException for a parcel written with the old name.
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)

        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ItemButton> {
        override fun createFromParcel(parcel: Parcel): ItemButton {

            return ItemButton(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                value =  parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemButton?> {
            return arrayOfNulls(size)
        }
    }

}
