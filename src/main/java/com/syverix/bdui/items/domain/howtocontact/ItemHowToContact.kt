/*
 * Holds a contact section's view type, keys, label and contact options, and flattens it into an
 * Android Parcel and back. writeToParcel writes the three shared item fields, then the label, then
 * a count followed by each option. CREATOR.createFromParcel reads them in that same order, so the
 * two must always change together.
 */
package com.syverix.bdui.items.domain.howtocontact

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.aldenex.DomainModel

data class ItemHowToContact(
    override val viewType: ViewType = ViewType.HOW_TO_CONTACT,
    override val key: String,
    override val valueKey: String  = "",
    val label: String,
    val contactOptions: List<ItemContactOption> = emptyList()
) : DomainModel, ViewTypeItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType.name)
        dest.writeString(key)
        dest.writeString(valueKey)

        dest.writeString(label)
        // The count prefix tells the reader how many options follow; with zero options nothing
        // more is written after it.
        dest.writeInt(contactOptions.size)
        contactOptions.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ItemHowToContact> {
        override fun createFromParcel(parcel: Parcel): ItemHowToContact {

            return ItemHowToContact(
                viewType = ViewType.valueOf(parcel.readString()!!),
                key = parcel.readString()!!,
                valueKey = parcel.readString()!!,
                label = parcel.readString()!!,
                contactOptions = parcel.readInt().let { size ->
                    ArrayList<ItemContactOption>(size).apply {
                        repeat(size) {
                            // Relies on ItemContactOption's CREATOR reading exactly what its own
                            // writeToParcel wrote, otherwise every later option is misaligned.
                            add(ItemContactOption.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ItemHowToContact?> {
            return arrayOfNulls(size)
        }
    }

}
