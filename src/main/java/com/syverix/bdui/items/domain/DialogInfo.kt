/*
 * Holds the data for a dialog and writes it to an Android Parcel. createFromParcel must read
 * fields in exactly the order writeToParcel writes them: type, title, currency id, currency key,
 * then the payload.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class DialogInfo(
    val type: DialogType,
    val title: String,
    val currencyId: Int?,
    val currencyKey: String?,
    val payload: DialogPayload
) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name. valueOf on read throws if the name has no matching constant.
        dest.writeString(type.name)
        dest.writeString(title)
        // Presence flag followed by the value only when a currency id is set
        if (currencyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currencyId)
        }
        // currencyKey may be null; writeString and readString carry null through unchanged.
        dest.writeString(currencyKey)
        payload.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<DialogInfo> {
        /**
         * A currency id of 5 is written as 1 then 5 and read back as 5. A null id is written as a
         * single 0.
         */
        override fun createFromParcel(parcel: Parcel) = DialogInfo(
            type = DialogType.valueOf(parcel.readString()!!),
            title = parcel.readString()!!,
            currencyId = if (parcel.readInt() == 0) null else parcel.readInt(),
            currencyKey = parcel.readString(),
            payload = DialogPayload.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DialogInfo?> = arrayOfNulls(size)
    }
}
