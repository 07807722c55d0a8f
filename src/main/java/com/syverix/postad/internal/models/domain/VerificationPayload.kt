/*
 * Bundles a verification URL with a session id, a session token and a value key, and copies all
 * four through a Parcel as strings. Reading uses !! on every string, matching the non-null fields.
 * The read order in createFromParcel must stay the same as the write order here.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class VerificationPayload(
    val verificationUrl: String,
    val sessionId: String,
    val sessionToken: String,
    val valueKey: String
): DomainModel {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VerificationPayload> = object : Parcelable.Creator<VerificationPayload> {
            override fun createFromParcel(parcel: Parcel): VerificationPayload {
                return VerificationPayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VerificationPayload?> {
                return arrayOfNulls<VerificationPayload>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written in declaration order, mirroring the constructor arguments as they are
     * read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(verificationUrl)
        dest.writeString(sessionId)
        dest.writeString(sessionToken)
        dest.writeString(valueKey)
    }

}
