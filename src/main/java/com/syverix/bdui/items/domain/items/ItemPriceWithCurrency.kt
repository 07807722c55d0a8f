/*
 * Holds a price input item with its currency, placeholder, current value, validation error,
 * formatter, dialog data and price attributes, and moves it across a Parcel. writeToParcel
 * flattens the fields in a fixed sequence, and the companion CREATOR reads them back in that same
 * sequence to rebuild the item, so the two must change together. The nested formatter, dialog and
 * attribute objects write themselves inline with no length marker, so each one's read must consume
 * exactly what its write produced.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.PriceAttribute
import com.syverix.bdui.items.domain.formatters.InputFormatter
import com.aldenex.DomainModel

/**
 * error is declared var, so it can be changed on an existing item, unlike every other property;
 * viewType defaults to PRICE_WITH_CURRENCY, but parcelling keeps whatever value was set.
 */
data class ItemPriceWithCurrency(
    override val viewType: ViewType = ViewType.PRICE_WITH_CURRENCY,

    override val key: String,

    val currencyId: Int,

    val currencyKey: String,

    val placeholder: String,

    override val valueKey: String,

    override var error: String? = null,

    val value: String,

    val required: Boolean,

    val isFocusedByDefault: Boolean,

    val formatter: InputFormatter,

    val dialogInfo: DialogInfo,

    val attributes: List<PriceAttribute>
) : DomainModel, ViewTypeItem, SupportErrorViewTypeItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeInt(currencyId)
        dest.writeString(currencyKey)
        dest.writeString(placeholder)
        dest.writeString(valueKey)
        // error may be null; writeString accepts null and readString returns it as null, which is
        // why only this field is read back without !!.
        dest.writeString(error)
        dest.writeString(value)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any nonzero int as
        // true.
        dest.writeInt(if (required) 1 else 0)
        dest.writeInt(if (isFocusedByDefault) 1 else 0)
        formatter.writeToParcel(dest, flags)
        dialogInfo.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many attributes follow; for two attributes
        // this writes 2 and then two attribute records.
        dest.writeInt(attributes.size)
        for (attribute in attributes)
            attribute.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemPriceWithCurrency> =
            object : Parcelable.Creator<ItemPriceWithCurrency> {
                override fun createFromParcel(parcel: Parcel): ItemPriceWithCurrency {
                    // valueOf throws if the stored name is not a ViewType constant, and each !!
                    // throws if a non-null field comes back null.
                    val viewType = ViewType.valueOf(parcel.readString()!!)
                    val key = parcel.readString()!!
                    val currencyId = parcel.readInt()
                    val currencyKey = parcel.readString()!!
                    val placeholder = parcel.readString()!!
                    val valueKey = parcel.readString()!!
                    val error = parcel.readString()
                    val value = parcel.readString()!!
                    val required = parcel.readInt() != 0
                    val isFocusedByDefault = parcel.readInt() != 0
                    val formatter = InputFormatter.CREATOR.createFromParcel(parcel)
                    val dialogInfo = DialogInfo.CREATOR.createFromParcel(parcel)
                    val numberOfAttributes = parcel.readInt()
                    // Capacity is preset to the read count, so repeat fills the list without
                    // resizing.
                    val attributes = ArrayList<PriceAttribute>(numberOfAttributes)
                    repeat(numberOfAttributes) {
                        attributes += PriceAttribute.CREATOR.createFromParcel(parcel)
                    }
                    return ItemPriceWithCurrency(
                        viewType = viewType,
                        key = key,
                        currencyId = currencyId,
                        currencyKey = currencyKey,
                        placeholder = placeholder,
                        valueKey = valueKey,
                        error = error,
                        value = value,
                        required = required,
                        isFocusedByDefault = isFocusedByDefault,
                        formatter = formatter,
                        dialogInfo = dialogInfo,
                        attributes = attributes
                    )
                }

                override fun newArray(size: Int): Array<out ItemPriceWithCurrency?> {
                    return Array(size) { null }
                }
            }
    }
}
