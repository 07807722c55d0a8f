/*
 * Holds the next step and its type as two strings that round-trip through a Parcel.
 */
package com.syverix.bdui.items.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class StepInfo(
    val nextStep: String,
    val nextStepType: String
) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nextStep)
        dest.writeString(nextStepType)
    }

    companion object CREATOR : Parcelable.Creator<StepInfo> {
        /**
         * Reads nextStep and then nextStepType, the same order writeToParcel uses. A null in
         * either slot throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel) = StepInfo(
            nextStep = parcel.readString()!!,
            nextStepType = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StepInfo?> = arrayOfNulls(size)
    }
}
