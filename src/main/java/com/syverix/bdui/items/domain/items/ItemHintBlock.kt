/*
 * An immutable hint block, a title with optional bullet lines, that flattens itself into an
 * Android Parcel and is rebuilt by its CREATOR, which reads the same five values back in the same
 * order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

import java.util.UUID

/**
 * The key defaults to a fresh random UUID, so blocks built without an explicit key never share
 * one.
 */
data class ItemHintBlock(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String = "",
    val title: String,
    val bulletTexts: List<String>? = null
) : DomainModel, ViewTypeItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(viewType.name)
        writeString(key)
        writeString(valueKey)
        writeString(title)
        // A null list is written as a -1 length, and createStringArrayList turns that back into
        // null.
        writeStringList(bulletTexts)
    }

    companion object CREATOR : Parcelable.Creator<ItemHintBlock> {

        override fun createFromParcel(parcel: Parcel): ItemHintBlock = ItemHintBlock(
            ViewType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<ItemHintBlock?> {
            return arrayOfNulls(size)
        }
    }

}
