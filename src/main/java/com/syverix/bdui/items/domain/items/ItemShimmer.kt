/*
 * Holds a shimmer item with a height and parcels it as view type, valueKey, height and key, which
 * is not the order the constructor declares them; createFromParcel follows the parcel order, not
 * the constructor order.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel
import java.util.UUID

/**
 * height has no default and must be given; key defaults to a fresh random UUID per construction
 * and is restored as written when read from a parcel.
 */
data class ItemShimmer(
    override val viewType: ViewType = ViewType.SHIMMER,

    override val valueKey: String = "",

    val height: Float,

    override val key: String = UUID.randomUUID().toString(),
) : DomainModel, ViewTypeItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(valueKey)
        dest.writeFloat(height)
        dest.writeString(key)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemShimmer> =
            object : Parcelable.Creator<ItemShimmer> {
                override fun createFromParcel(parcel: Parcel): ItemShimmer =
                    ItemShimmer(
                        viewType = ViewType.valueOf(parcel.readString()!!),
                        valueKey = parcel.readString()!!,
                        height = parcel.readFloat(),
                        key = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<out ItemShimmer?> = Array(size) { null }
            }
    }
}
