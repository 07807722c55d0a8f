/*
 * Describes one chat room: its advert, the two participants and a hidden flag. Firebase maps it
 * through the default constructor and skips id. Parceling writes the nested advert and users
 * inline, so the read order in CREATOR must match writeToParcel exactly.
 */
package tj.somon.somontj.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.aldenex.DomainModel

@IgnoreExtraProperties
data class ChatRoom(
        @Exclude val id: String = "",
        val advert: ChatAdvert = ChatAdvert(),
        val customer: ChatUser? = null,
        val seller: ChatUser? = null,
        val hidden: Boolean = false
) : DomainModel {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The advert's fields go straight into this parcel, so the reader takes them in place with
        // ChatAdvert.CREATOR.
        advert.writeToParcel(dest, flags)

        // A leading 0 marks a missing user, 1 a user that follows
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customer.writeToParcel(dest, flags)
        }

        if (seller == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            seller.writeToParcel(dest, flags)
        }

        // The Boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (hidden) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoom> {
            override fun createFromParcel(parcel: Parcel): ChatRoom = ChatRoom(
                    id = parcel.readString()!!,
                    advert = ChatAdvert.CREATOR.createFromParcel(parcel),
                    customer = if (parcel.readInt() == 0) null else ChatUser.CREATOR.createFromParcel(parcel),
                    seller = if (parcel.readInt() != 0) ChatUser.CREATOR.createFromParcel(parcel) else null,
                    hidden = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ChatRoom?> = arrayOfNulls(size)
        }
    }
}
