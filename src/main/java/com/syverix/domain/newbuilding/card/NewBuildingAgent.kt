/*
 * Describes the agent behind a new building and lets it cross process or screen boundaries through
 * a Parcel, with an optional contact block. A presence flag written before the contacts tells the
 * reader whether a nested contact follows.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable

data class NewBuildingAgent(
    val id: Long,
    val name: String,
    val logo: String,
    val color: String,
    val contacts: NewBuildingContact?,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBuildingAgent> = object : Parcelable.Creator<NewBuildingAgent> {
            override fun createFromParcel(parcel: Parcel): NewBuildingAgent {
                val id = parcel.readLong()
                val name = parcel.readString()!!
                val logo = parcel.readString()!!
                val color = parcel.readString()!!
                // A nonzero flag means a contact was written next; zero leaves contacts null and
                // reads nothing more.
                val contacts = parcel.readInt().takeIf { it != 0 }?.let {
                    NewBuildingContact.CREATOR.createFromParcel(parcel)
                }

                return NewBuildingAgent(
                    id = id,
                    name = name,
                    logo = logo,
                    color = color,
                    contacts = contacts,
                )
            }

            override fun newArray(size: Int): Array<NewBuildingAgent?> = arrayOfNulls(size)
        }

        /**
         * A placeholder agent with zero id, empty strings and no contacts, usable where some agent
         * value is required.
         */
        @JvmField
        val DEFAULT = NewBuildingAgent(
            id = 0L,
            name = "",
            logo = "",
            color = "",
            contacts = null,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(color)
        // Writes 1 then the contact, or only 0, which is the flag the creator checks before
        // reading a contact.
        if (contacts != null) {
            dest.writeInt(1)
            contacts.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }
}
