/*
 * Carries one answer, an integer id with a string value, across Android parcels by writing the id
 * and then the value and reading them back in that same order.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Answer(
    val id: Int,
    val value: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Answer> {
            // Reads must follow writeToParcel's order, and a null value string here throws.
            override fun createFromParcel(p: Parcel): Answer = Answer(
                id = p.readInt(),
                value = p.readString()!!,
            )
            override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(value)
    }
}
