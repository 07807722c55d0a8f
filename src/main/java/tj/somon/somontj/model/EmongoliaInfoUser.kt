/*
 * Realm and Gson model of a user's verification state: a user id, a verified flag and an optional
 * message, of which only the flag is public. writeToParcel and CREATOR keep the order id, flag as
 * 1 or 0, then message; changing the order on one side alone would shift every later read.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class EmongoliaInfoUser(
        @SerializedName("user_id")
        private var userId: Int = 0,

        @SerializedName("is_emongolia_verified")
        var isEmongoliaVerify: Boolean = false,

        @SerializedName("verification_message")
        private var verificationMessage: String? = null

) : RealmObject(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeInt(if (isEmongoliaVerify) 1 else 0)
        dest.writeString(verificationMessage)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EmongoliaInfoUser> = object : Parcelable.Creator<EmongoliaInfoUser> {
            override fun createFromParcel(source: Parcel): EmongoliaInfoUser {
                val userId = source.readInt()
                // Nonzero means verified, so a flag written as 1 reads back true and 0 reads back
                // false.
                val isEmongoliaVerify = source.readInt() != 0
                val verificationMessage = source.readString()
                return EmongoliaInfoUser(userId, isEmongoliaVerify, verificationMessage)
            }

            override fun newArray(size: Int): Array<EmongoliaInfoUser?> = arrayOfNulls(size)
        }
    }
}
