/*
 * Help-text item holding one string, with its view type defaulting to HELP_TEXT and its key to a
 * random UUID. It parcels as four strings in the order view type, key, valueKey, text.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

data class ItemHelpText(
    override val viewType: ViewType = ViewType.HELP_TEXT,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey : String  = "",
    val text: String,
) : DomainModel, ViewTypeItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)

        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<ItemHelpText> {
        override fun createFromParcel(parcel: Parcel): ItemHelpText {

            // Each !! throws NullPointerException when a slot reads back null. The reads must
            // follow writeToParcel's order exactly, or fields land in the wrong properties.
            return ItemHelpText(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                text =  parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemHelpText?> {
            return arrayOfNulls(size)
        }
    }

}
