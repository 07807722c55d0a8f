/*
 * Holds a verification flag and an optional message, stored by Realm, mapped from JSON by Gson and
 * passed between Android components as a Parcel. The boolean is written as an int, 1 or 0, before
 * the message, and CREATOR reads both back in that order.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class EmongoliaInfo(
        @SerializedName("is_emongolia_verify")
        var isEmongoliaVerify: Boolean = false,

        @SerializedName("verification_message")
        var verificationMessage: String? = null

) : RealmObject(), Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEmongoliaVerify) 1 else 0)
        dest.writeString(verificationMessage)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EmongoliaInfo> = object : Parcelable.Creator<EmongoliaInfo> {
            override fun createFromParcel(source: Parcel): EmongoliaInfo {
                // Any nonzero int counts as true, matching the 1/0 encoding; the message may come
                // back null.
                val isEmongoliaVerify = source.readInt() != 0
                val verificationMessage = source.readString()
                return EmongoliaInfo(isEmongoliaVerify, verificationMessage)
            }

            override fun newArray(size: Int): Array<EmongoliaInfo?> = arrayOfNulls(size)
        }
    }
}
