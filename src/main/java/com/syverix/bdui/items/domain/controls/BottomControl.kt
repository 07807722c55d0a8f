/*
 * Describes a bottom control (its type, title, action, enabled flag and optional DisabledIf rule)
 * and flattens it into a Parcel. Enums are stored by name, and the nested rule is written through
 * its own writeToParcel.
 */
package com.syverix.bdui.items.domain.controls

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.items.domain.BDUIAction
import com.aldenex.DomainModel

data class BottomControl(
    val type: BottomControlType,
    val title: String,
    val action: BDUIAction,
    val isEnabled: Boolean = true,
    val disabledIf: DisabledIf? = null,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        // Enums are written as their names so Creator can restore them with valueOf. A name that
        // is not in the enum makes valueOf throw.
        dest.writeString(action.name)
        dest.writeInt(if (isEnabled) 1 else 0)
        // An int marker comes before the optional rule: 1 followed by the DisabledIf fields, or 0
        // alone. The marker tells the reader whether to parse a nested object.
        disabledIf?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<BottomControl> {
        override fun createFromParcel(parcel: Parcel) = BottomControl(
            type = BottomControlType.valueOf(parcel.readString()!!),
            title = parcel.readString()!!,
            action = BDUIAction.valueOf(parcel.readString()!!),
            isEnabled = parcel.readInt() != 0,
            disabledIf = if (parcel.readInt() != 0) {
                DisabledIf.CREATOR.createFromParcel(parcel)
            } else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<BottomControl>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomControl> = Creator()
    }
}
