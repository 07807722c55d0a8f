/*
 * A number input field that writes itself into a Parcel field by field and is rebuilt by its
 * CREATOR, which must read the same fields in the same order, ending with the formatter's own
 * parcel data. The error text is a var, so it can change after the item is built.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable

import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel

data class ItemNumberInput(
    override val viewType: ViewType,
    override val key: String,
    val placeholder: String? = null,
    override val valueKey: String,
    override var error: String? = null,
    val value: String,
    val required: Boolean,
    val isFocusedByDefault: Boolean,
    val formatter: InputFormatter
) : ViewTypeItem, DomainModel, SupportErrorViewTypeItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(viewType.name)
        writeString(key)
        writeString(placeholder)
        writeString(valueKey)
        writeString(error)
        writeString(value)
        // Booleans go in as ints, 1 for true and 0 for false, and come back as true for any
        // nonzero value.
        writeInt(if (required) 1 else 0)
        writeInt(if (isFocusedByDefault) 1 else 0)
        // The formatter appends its data to the same parcel after the item's fields, so
        // InputFormatter.CREATOR reads it last, starting where the item's reads stop.
        formatter.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ItemNumberInput> {
        override fun createFromParcel(parcel: Parcel): ItemNumberInput = ItemNumberInput(
                ViewType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                InputFormatter.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ItemNumberInput?> {
            return arrayOfNulls(size)
        }
    }
}
