/*
 * Models a multi-line text field with an optional placeholder, preset value, option list, dialog
 * and step info, and carries it through a Parcel. writeToParcel and createFromParcel must stay in
 * lockstep: every field is written and read in the same order, nested Option, DialogInfo and
 * StepInfo objects are written inline by their own writeToParcel, and booleans travel as 1 or 0
 * ints.
 */
package com.syverix.bdui.items.domain.items

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.StepInfo
import com.aldenex.DomainModel

data class ItemTextArea(
    override val viewType: ViewType = ViewType.TEXT_AREA,
    override val key: String,
    override val valueKey: String,
    val placeholder: String? = null,
    val value: String? = null,
    val values: List<Option> = listOf(),
    val required: Boolean,
    val isEnable: Boolean,
    val dialog: DialogInfo? = null,
    val stepInfo: StepInfo? = null,
    val hasNextAction: Boolean,
    override var error: String? = null,
) : DomainModel, ViewTypeItem, SupportErrorViewTypeItem {

    companion object CREATOR : Parcelable.Creator<ItemTextArea> {

        override fun createFromParcel(parcel: Parcel): ItemTextArea = with(parcel) {
            ItemTextArea(
                viewType = ViewType.valueOf(readString()!!),
                key = readString()!!,
                valueKey = readString()!!,
                placeholder = readString(),
                value = readString(),
                values = mutableListOf<Option>().apply {
                    // Count prefix from writeToParcel; for example, two options are read as 2
                    // followed by two Option payloads.
                    val size = readInt()
                    repeat(size) {
                        // this@with is the Parcel, so each Option reads its own fields from the
                        // current position.
                        add(Option.CREATOR.createFromParcel(this@with))
                    }
                },
                required = readInt() != 0,
                isEnable = readInt() != 0,
                dialog = if (readInt() != 0) {
                    DialogInfo.CREATOR.createFromParcel(this@with)
                } else {
                    null
                },
                stepInfo = if (readInt() != 0) {
                    StepInfo.CREATOR.createFromParcel(this@with)
                } else {
                    null
                },
                hasNextAction = readInt() != 0,
                error = readString()
            )
        }

        override fun newArray(size: Int): Array<ItemTextArea?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(viewType.name)
            writeString(key)
            writeString(valueKey)
            writeString(placeholder)
            writeString(value)
            writeInt(values.size)
            values.forEach { it.writeToParcel(dest, flags) }
            writeInt(if (required) 1 else 0)
            writeInt(if (isEnable) 1 else 0)
            // The flag comes before the optional payload so the reader knows whether to parse one;
            // without it every later field would be read from the wrong position.
            writeInt(if (dialog != null) 1 else 0)
            dialog?.writeToParcel(dest, flags)
            writeInt(if (stepInfo != null) 1 else 0)
            stepInfo?.writeToParcel(dest, flags)
            writeInt(if (hasNextAction) 1 else 0)
            writeString(error)
        }
    }
}
