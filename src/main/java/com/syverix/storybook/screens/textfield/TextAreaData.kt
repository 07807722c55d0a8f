/*
 * Holds the settings of a multi-line text input as an immutable value and converts it to and from
 * an Android Parcel. writeToParcel writes each field in declaration order, and
 * CREATOR.createFromParcel reads them back in the same order, so any field change must be made in
 * both methods. Nullable Ints are written as a 0/1 presence flag, followed by the value only when
 * it is present.
 */
package com.syverix.storybook.screens.textfield

import android.os.Parcel
import android.os.Parcelable
import com.syverix.storybook.common.DomainModel
import com.syverix.storybook.common.InputType

data class TextAreaData(
  val value: String = "",
  val placeholder: String = "",
  val minLines: Int? = 1,
  val maxLines: Int? = null,
  val enabled: Boolean = true,
  val isError: Boolean = false,
  val errorText: String? = null,
  val inputType: InputType = InputType.TEXT,
  val maxLength: Int? = null,
  val isShowMaxLength: Boolean = false,
  val prefix: String? = null,
  val suffix: String? = null,
  val showClearButton: Boolean = false,
  val showSearchIconPrefix: Boolean = false
) : DomainModel {

  /**
   * No file descriptors are written, so no special contents are reported.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(value)
    dest.writeString(placeholder)
    // The flag lets null be told apart from every real Int. For example, minLines = 3 writes 1
    // then 3, while null writes only 0.
    if (minLines == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(minLines) }
    if (maxLines == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxLines) }
    dest.writeInt(if (enabled) 1 else 0)
    dest.writeInt(if (isError) 1 else 0)
    dest.writeString(errorText)
    // The enum is written by its name, so InputType.valueOf on read throws for a name that no
    // constant has.
    dest.writeString(inputType.name)
    if (maxLength == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxLength) }
    dest.writeInt(if (isShowMaxLength) 1 else 0)
    dest.writeString(prefix)
    dest.writeString(suffix)
    dest.writeInt(if (showClearButton) 1 else 0)
    dest.writeInt(if (showSearchIconPrefix) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<TextAreaData> {

    override fun createFromParcel(parcel: Parcel) : TextAreaData {
      // The !! holds for parcels from writeToParcel, which always writes non-null Strings for
      // value and placeholder.
      val value = parcel.readString()!!
      val placeholder = parcel.readString()!!
      // The second readInt runs only when the flag is non-zero, which matches the write side.
      val minLines = if (parcel.readInt() == 0) null else parcel.readInt()
      val maxLines = if (parcel.readInt() == 0) null else parcel.readInt()
      val enabled = parcel.readInt() != 0
      val isError = parcel.readInt() != 0
      val errorText = parcel.readString()
      val inputType = InputType.valueOf(parcel.readString()!!)
      val maxLength = if (parcel.readInt() != 0) parcel.readInt() else null
      val isShowMaxLength = parcel.readInt() != 0
      val prefix = parcel.readString()
      val suffix = parcel.readString()
      val showClearButton = parcel.readInt() != 0
      val showSearchIconPrefix = parcel.readInt() != 0

      // The arguments are positional and must follow the constructor's parameter order.
      return TextAreaData(value, placeholder, minLines, maxLines, enabled, isError, errorText, inputType, maxLength, isShowMaxLength, prefix, suffix, showClearButton, showSearchIconPrefix)
    }

    override fun newArray(size: Int): Array<TextAreaData?> {
      return arrayOfNulls(size)
    }
  }
}
