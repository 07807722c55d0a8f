/*
 * Holds the contact details for a project and copies them to and from a Parcel field by field.
 * createFromParcel reads in the same order that writeToParcel writes: the phone list, then
 * whatsapp, then email.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingContact(
    val phones: List<String>,
    val whatsapp: String,
    val email: String,
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewBuildingContact> {
            override fun createFromParcel(parcel: Parcel): NewBuildingContact {
                // Each !! throws if the parcel yields null, because none of the three properties
                // can be null.
                return NewBuildingContact(
                    phones = parcel.createStringArrayList()!!,
                    whatsapp = parcel.readString()!!,
                    email = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<out NewBuildingContact?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(phones)
        dest.writeString(whatsapp)
        dest.writeString(email)
    }
}
