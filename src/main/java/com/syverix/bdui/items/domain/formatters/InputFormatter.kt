/*
 * Holds the formatting settings for an input field and copies them to and from an Android Parcel
 * by hand. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 * Booleans are stored as 1 or 0. A nullable Int is stored as a presence flag followed by the
 * value.
 */
package com.syverix.bdui.items.domain.formatters

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

/**
 * Formatting rules for input fields.
 */
data class InputFormatter(
    val keyboard: String,
    val minLines: Int,
    val thousandSeparator: Boolean,
    val digitsOnly: Boolean = false,
    val maxLines: Int? = null,
    val suffix: String? = null,
    val prefix: String? = null,
    val maxLength: Int? = null,
    val thousandSeparatorSymbol: String? = null,
    val decimalSeparator: Boolean = false,
    val decimalSeparatorSymbol: String? = null,
    val maxDecimals: Int? = null,
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputFormatter> = Creator()
    }

    class Creator : Parcelable.Creator<InputFormatter> {
        override fun createFromParcel(parcel: Parcel): InputFormatter {
            // Reads follow the write order exactly. For a nullable Int, the flag is read first:
            // flag 1 then 5 yields 5, while flag 0 yields null and consumes no further int.
            return InputFormatter(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<InputFormatter?> = arrayOfNulls(size)
    }

    /**
     * 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyboard)
        dest.writeInt(minLines)
        dest.writeInt(if (thousandSeparator) 1 else 0)
        dest.writeInt(if (digitsOnly) 1 else 0)
        // The flag keeps null distinct from 0, and the second int is written only when a value is
        // present.
        if (maxLines == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(maxLines)
        }
        dest.writeString(suffix)
        dest.writeString(prefix)
        if (maxLength == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(maxLength)
        }
        dest.writeString(thousandSeparatorSymbol)
        dest.writeInt(if (decimalSeparator) 1 else 0)
        dest.writeString(decimalSeparatorSymbol)
        if (maxDecimals == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(maxDecimals)
        }
    }
}
