/*
 * Parcels a key-value pair of strings, key first and then value, and rebuilds it in that order;
 * Feature writes and reads its values inline through these methods.
 */
package com.syverix.home_evaluation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Value(
    val key: String,
    val value: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Value> {
            override fun createFromParcel(p: Parcel): Value = Value(
                key = p.readString()!!,
                value = p.readString()!!,
            )
            override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }
}
