/*
 * Holds a titled link that serves as a topic's transition, parcelled as two strings, title first
 * and then link. Both default to empty strings, but the writer still emits both, so the read
 * positions in ItemTopic stay fixed.
 */
package com.syverix.bdui.items.domain.notifications

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class Transition(
    val title: String = "",
    val link: String = ""
) : DomainModel {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        (dest.writeString(title))
        (dest.writeString(link))
    }

    companion object CREATOR : Parcelable.Creator<Transition> {
        override fun createFromParcel(parcel: Parcel): Transition {
            return Transition(
                title = parcel.readString()!!,
                link = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Transition?> {
            return arrayOfNulls(size)
        }
    }
}
