/*
 * Holds the settings for the number input sheet and flattens them to a Parcel field by field.
 * createFromParcel reads the same fields in the same order, so adding or reordering a field means
 * changing both methods together. The defaults are a space thousands separator, a dot decimal
 * separator, Int.MAX_VALUE for maxDecimals and a NUMBER keyboard.
 */
package com.syverix.storybook.modal.numberinput

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.syverix.storybook.common.DomainModel
import com.syverix.storybook.common.InputType

@Immutable
data class NumberInputScreenInfo(
    val title: String,
    val value: String,
    val placeholder: String,
    val button: String,
    val useThousandSeparator: Boolean = true,
    val thousandSeparator: Char = ' ',
    val decimalSeparator: Char = '.',
    val maxDecimals: Int = Int.MAX_VALUE,
    val keyboardType: InputType = InputType.NUMBER
) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        dest.writeString(placeholder)
        dest.writeString(button)
        // The Boolean travels as an Int, and any nonzero value reads back as true.
        dest.writeInt(if (useThousandSeparator) 1 else 0)
        // Each Char is stored as its UTF-16 code unit: '.' becomes 46, and toChar turns 46 back
        // into '.'.
        dest.writeInt(thousandSeparator.toInt())
        dest.writeInt(decimalSeparator.toInt())
        // Written as a raw Int, so the Int.MAX_VALUE default round-trips unchanged.
        dest.writeInt(maxDecimals)
        // The enum travels by name, so valueOf throws IllegalArgumentException when it reads a
        // name that InputType does not declare.
        dest.writeString(keyboardType.name)
    }

    companion object CREATOR : Parcelable.Creator<NumberInputScreenInfo> {
        override fun createFromParcel(parcel: Parcel): NumberInputScreenInfo = NumberInputScreenInfo(
            title = parcel.readString()!!,
            value = parcel.readString()!!,
            placeholder = parcel.readString()!!,
            button = parcel.readString()!!,
            useThousandSeparator = parcel.readInt() != 0,
            thousandSeparator = parcel.readInt().toChar(),
            decimalSeparator = parcel.readInt().toChar(),
            maxDecimals = parcel.readInt(),
            keyboardType = InputType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<NumberInputScreenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
