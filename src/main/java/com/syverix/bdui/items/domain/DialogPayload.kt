/*
 * Holds the optional formatter, options and price attributes of a dialog and writes them to a
 * Parcel. The layout is a formatter flag with the formatter only when the flag is 1, then an
 * options count and each option, then a price attribute count and each attribute. DialogInfo
 * embeds this layout right after its own fields.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel

data class DialogPayload(
    val formatter: InputFormatter? = null,
    val options: List<Option> = emptyList(),
    val priceAttributes: List<PriceAttribute> = emptyList()
) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (formatter != null) {
            dest.writeInt(1)
            formatter.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Each count is written before its elements so the reader knows how many to read back. An
        // empty list writes only 0 and reads back as an empty list.
        dest.writeInt(options.size)
        options.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(priceAttributes.size)
        priceAttributes.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<DialogPayload> {
        override fun createFromParcel(parcel: Parcel): DialogPayload {
            // Any nonzero flag counts as present, and only then is the formatter read.
            val hasFormatter = parcel.readInt() != 0
            val formatter =
                if (hasFormatter) InputFormatter.CREATOR.createFromParcel(parcel) else null
            val options = mutableListOf<Option>()
            repeat(parcel.readInt()) { options.add(Option.CREATOR.createFromParcel(parcel)) }
            val priceAttrs = mutableListOf<PriceAttribute>()
            repeat(parcel.readInt()) {
                priceAttrs.add(
                    PriceAttribute.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
            return DialogPayload(formatter, options, priceAttrs)
        }

        override fun newArray(size: Int): Array<DialogPayload?> = arrayOfNulls(size)
    }
}
