/*
 * Identifies a chat participant by id and name. Firebase can map it, and ChatRoom parcels it
 * inline.
 */
package tj.somon.somontj.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.IgnoreExtraProperties
import com.aldenex.DomainModel

@IgnoreExtraProperties
class ChatUser(
        val id: Int = 0,
        val name: String = ""
) : DomainModel {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatUser> {
            override fun createFromParcel(parcel: Parcel) = ChatUser(
                    id = parcel.readInt(),
                    name = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ChatUser?> = arrayOfNulls(size)
        }

    }
}
