package com.syverix.bdui.items.domain.controls

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

/**
 * Action bar configuration for BDUI views.
 *
 * Contains the title that will be displayed in the action bar.
 */
data class ActionBar(val title: String) : DomainModel {

    override fun describeContents(): Int = 0

    /**
     * The title string is the whole parcel layout; the creator reads it back with !!, so it must
     * be non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<ActionBar> {

        override fun createFromParcel(parcel: Parcel) = ActionBar(
            title = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ActionBar>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionBar> = Creator()
    }
}
