/*
 * Describes a position in a stepped sequence: the current and next state names, the total number
 * of steps, the current step and its title. They are parcelled as three strings and two ints in
 * declaration order.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class State(
    val state: String,
    val nextState: String,
    val stepsCount: Int,
    val step: Int,
    val stepTitle: String,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {

            override fun createFromParcel(p: Parcel): State = State(
                state = p.readString()!!,
                nextState = p.readString()!!,
                stepsCount = p.readInt(),
                step = p.readInt(),
                stepTitle = p.readString()!!,
            )

            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(state)
        dest.writeString(nextState)
        dest.writeInt(stepsCount)
        dest.writeInt(step)
        dest.writeString(stepTitle)
    }
}
