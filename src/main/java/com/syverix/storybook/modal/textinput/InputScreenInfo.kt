/*
 * Carries the settings for a text input sheet and writes them to a Parcel by hand. CREATOR reads
 * the fields in exactly the order writeToParcel writes them, so the two must change together or
 * every later field is misread.
 */
package com.syverix.storybook.modal.textinput

import android.os.Parcel
import android.os.Parcelable

import com.syverix.storybook.common.DomainModel
import com.syverix.storybook.common.InputType

data class InputScreenInfo(
    val title: String,
    val value: String,
    val placeholder: String?,
    val button: String,
    val minLines: Int,
    val maxLines: Int?,
    val keyboardType: InputType
) : DomainModel {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
        dest.writeString(placeholder)
        dest.writeString(button)
        dest.writeInt(minLines)
        // The nullable maxLines is stored as a presence flag followed by the value. For example,
        // null writes 0 and 5 writes 1 then 5.
        maxLines?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // The enum is stored by name. On read, valueOf throws if that name is no longer an
        // InputType constant.
        dest.writeString(keyboardType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InputScreenInfo> {
            override fun createFromParcel(source: Parcel) = InputScreenInfo(
                title = source.readString()!!,
                value = source.readString()!!,
                placeholder = source.readString(),
                button = source.readString()!!,
                minLines = source.readInt(),
                maxLines = if (source.readInt() == 0) null else source.readInt(),
                keyboardType = InputType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<InputScreenInfo>(size)
        }
    }
}
