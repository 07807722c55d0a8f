/*
 * Holds the content of a multi-select screen (title, chosen entries, all entries, button label)
 * and sends it across an Android Parcel. writeToParcel writes the title, then each list as its
 * size followed by its entries, then the button. Creator.createFromParcel reads them back in
 * exactly that order, so the two methods must change together. equals and hashCode compare all
 * four fields by value.
 */
package com.syverix.storybook.modal.multiselect

import android.os.Parcel
import android.os.Parcelable
import com.syverix.storybook.common.DomainModel

class MultiItemSelectionScreenInfo(
    val title: String,
    val selections: List<MultiSelectionItem>,
    val items: List<MultiSelectionItem>,
    val button: String
): DomainModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiItemSelectionScreenInfo) return false

        if (title != other.title) return false
        if (selections != other.selections) return false
        if (items != other.items) return false
        if (button != other.button) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Each step multiplies by 31 before adding the next field, so swapping equal values
        // between fields usually gives a different hash.
        result = 31 * result + selections.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    class Creator : Parcelable.Creator<MultiItemSelectionScreenInfo> {
        override fun createFromParcel(parcel: Parcel): MultiItemSelectionScreenInfo {
            return MultiItemSelectionScreenInfo(
                title = parcel.readString()!!,
                selections = List(parcel.readInt()) {
                    MultiSelectionItem.CREATOR.createFromParcel(parcel)
                },
                items = List(parcel.readInt()) {
                    MultiSelectionItem.CREATOR.createFromParcel(parcel)
                },
                button = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MultiItemSelectionScreenInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiItemSelectionScreenInfo> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(selections.size)
        selections.forEach { selections ->
            selections.writeToParcel(parcel, flags)
        }
        parcel.writeInt(items.size)
        items.forEach { items ->
            items.writeToParcel(parcel, flags)
        }
        parcel.writeString(button)
    }

    override fun describeContents(): Int {
        // Zero means no special contents such as file descriptors.
        return 0
    }

    override fun toString(): String {
        return "MultiItemSelectionScreenInfo(title=$title, selections=$selections, items=$items, button=$button)"
    }
}
