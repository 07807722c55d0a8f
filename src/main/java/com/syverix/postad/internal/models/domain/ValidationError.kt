/*
 * Pairs a field name with a message and a code, and writes them to a Parcel as three strings in
 * that order. PostAdNextStepInfo calls writeToParcel and CREATOR directly for each list entry, so
 * changing this layout also changes that model's parcel.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

class ValidationError(
    val field : String,
    val message : String,
    val code: String,
): DomainModel {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ValidationError> = object : Parcelable.Creator<ValidationError> {
            override fun createFromParcel(parcel: Parcel): ValidationError = ValidationError(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ValidationError?> {
                return arrayOfNulls<ValidationError>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(message)
        dest.writeString(code)
    }
}
