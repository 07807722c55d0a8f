/*
 * Bullet-list item holding plain text lines. Its parcel code writes the view type, key, valueKey
 * and text list, then reads them back in that same order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

/**
 * Each instance built without a key draws a fresh random UUID, so two lists with equal texts are
 * not equal as data objects.
 */
data class ItemBulletList(
    override val viewType: ViewType,
    override val key: String = UUID.randomUUID().toString(),
    override val valueKey: String  = "",
    val texts : List<String> = emptyList()
) : DomainModel, ViewTypeItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)

        dest.writeStringList(texts)
    }

    companion object CREATOR : Parcelable.Creator<ItemBulletList> {
        override fun createFromParcel(parcel: Parcel): ItemBulletList {

            // createStringArrayList pairs with writeStringList; if it returns null, the !! throws,
            // even though texts is never null when written.
            return ItemBulletList(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                texts =  parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ItemBulletList?> {
            return arrayOfNulls(size)
        }
    }

}
