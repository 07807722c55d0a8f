/*
 * Key and label pair for one selectable entry, written to a Parcel as two strings, key first.
 */
package com.syverix.storybook.modal.multiselect

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.syverix.storybook.common.DomainModel

/**
 * A plain class rather than a data class, so == compares identity, not key and label.
 */
@Immutable
class MultiSelectionItem(
    val key: String,
    val label: String
) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<MultiSelectionItem> {
        /**
         * Reads the strings back in write order. The !! throws if a null string is read, and
         * writeToParcel never writes one.
         */
        override fun createFromParcel(parcel: Parcel): MultiSelectionItem = MultiSelectionItem(
            key = parcel.readString()!!,
            label = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MultiSelectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
