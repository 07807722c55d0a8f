/*
 * Models a single-line text input with a required InputFormatter and carries it through a Parcel.
 * Fields are written and read in declaration order, with placeholder before valueKey, and any
 * change to one side of the Parcel code must be mirrored on the other.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel

data class ItemTextInput(
    override val viewType: ViewType,
    override val key: String,
    val placeholder: String? = null,
    override val valueKey: String,
    val value: String? = null,
    val required: Boolean,
    val isFocusedByDefault: Boolean,
    val formatter: InputFormatter,
    override var error: String? = null
) : DomainModel, ViewTypeItem, SupportErrorViewTypeItem {

    companion object CREATOR : Parcelable.Creator<ItemTextInput> {
        override fun createFromParcel(parcel: Parcel): ItemTextInput = with(parcel) {
            ItemTextInput(
                viewType = ViewType.valueOf(readString()!!),
                key = readString()!!,
                placeholder = readString(),
                valueKey = readString()!!,
                value = readString(),
                required = readInt() != 0,
                isFocusedByDefault = readInt() != 0,
                formatter = InputFormatter.CREATOR.createFromParcel(this@with),
                error = readString()
            )
        }

        override fun newArray(size: Int): Array<ItemTextInput?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(viewType.name)
            writeString(key)
            writeString(placeholder)
            writeString(valueKey)
            writeString(value)
            writeInt(if (required) 1 else 0)
            writeInt(if (isFocusedByDefault) 1 else 0)
            // Passes the same Parcel, so the formatter's fields sit inline between
            // isFocusedByDefault and error.
            formatter.writeToParcel(this, flags)
            writeString(error)
        }
    }
}
