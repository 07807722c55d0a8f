/*
 * Holds the outcome of a document verification request: a nullable success flag, a verification
 * URL, and a session id and token. It is Parcelable so it can be passed between Android
 * components. The Parcel constructor must read the fields in the exact order writeToParcel writes
 * them.
 */
package tj.somon.somontj.domain

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class DocsVerification(
        val success: Boolean?,
        val verificationUrl: String,
        val sessionId: String,
        val sessionToken: String
) : DomainModel, Parcelable {
    // Nullable flag is stored as a presence marker followed by the value
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    /**
     * Example: false writes 1 then 0, while null writes only 0, so the reader skips the second
     * int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (success) 1 else 0)
        }
        dest.writeString(verificationUrl)
        dest.writeString(sessionId)
        dest.writeString(sessionToken)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is required so the Android framework can find the creator that rebuilds
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<DocsVerification> {
        override fun createFromParcel(parcel: Parcel): DocsVerification {
            return DocsVerification(parcel)
        }

        override fun newArray(size: Int): Array<DocsVerification?> {
            return arrayOfNulls(size)
        }
    }

}
