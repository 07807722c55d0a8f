/*
 * A picker row with a name, description, optional icon URL and selected value, parcelled as
 * strings plus int-encoded flags and rebuilt by its CREATOR reading them back in the exact write
 * order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemPicker(
    override val viewType: ViewType,
    override val key: String,
    val name: String,
    val description: String,
    val iconUrl: String?,
    val hasIcon: Boolean,
    val hasNextAction: Boolean,
    override val valueKey: String,
    val value: String?
) : DomainModel, ViewTypeItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(viewType.name)
        writeString(key)
        writeString(name)
        writeString(description)
        // iconUrl and value may be null, so their reads below skip the !! that the required
        // strings use; a null read in a required slot throws.
        writeString(iconUrl)
        writeInt(if (hasIcon) 1 else 0)
        writeInt(if (hasNextAction) 1 else 0)
        writeString(valueKey)
        writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ItemPicker> {
        /**
         * The enum is restored from its stored name, and valueOf throws IllegalArgumentException
         * if no constant has that name.
         */
        override fun createFromParcel(parcel: Parcel): ItemPicker = ItemPicker(
            ViewType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<ItemPicker?> {
            return arrayOfNulls(size)
        }
    }
}
