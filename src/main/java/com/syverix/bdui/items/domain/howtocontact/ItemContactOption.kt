/*
 * Holds one contact option together with its nested Option choices and copies it to and from an
 * Android Parcel. Fields are written in a fixed order that createFromParcel mirrors. The options
 * list is written as a count followed by each Option's own parcel data, which is read back through
 * Option.CREATOR.
 */
package com.syverix.bdui.items.domain.howtocontact

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.items.domain.Option
import com.aldenex.DomainModel

/**
 * Single “how-to-contact” option.
 */
data class ItemContactOption(
    val contactType: String,
    val title: String,
    val description: String? = null,
    val valueKey: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val value: String? = null,
    val isRequiresInput: Boolean = false,
    val options: List<Option> = emptyList(),
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemContactOption> = Creator()
    }

    class Creator : Parcelable.Creator<ItemContactOption> {
        override fun createFromParcel(parcel: Parcel): ItemContactOption {
            // contactType, title and valueKey are read with !!. Since these fields are declared
            // non-null, writeToParcel always writes them as non-null strings.
            return ItemContactOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                buildList {
                    // The count read first decides how many Options are decoded, so an empty list
                    // reads none. Each Option must read exactly what its writeToParcel wrote, or
                    // the following entries are misread.
                    repeat(parcel.readInt()) { add(Option.CREATOR.createFromParcel(parcel)) }
                },
            )
        }

        override fun newArray(size: Int): Array<ItemContactOption?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactType)
        dest.writeString(title)
        // description and value may be null. Parcel.writeString records the null, and readString
        // returns it.
        dest.writeString(description)
        dest.writeString(valueKey)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(value)
        dest.writeInt(if (isRequiresInput) 1 else 0)
        // The size is written before the entries so the reader knows how many to decode.
        dest.writeInt(options.size)
        options.forEach { it.writeToParcel(dest, flags) }
    }
}
