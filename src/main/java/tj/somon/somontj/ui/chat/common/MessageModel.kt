/*
 * Carries one chat message between the item factories and the UI, and writes itself into a Parcel
 * by hand. CREATOR reads the fields in exactly the order writeToParcel writes them, so a field
 * that is added or moved on one side must be changed on the other as well.
 */
package tj.somon.somontj.ui.chat.common

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import tj.somon.somontj.retrofit.response.ChatImage

data class MessageModel(
        val id: String,
        val text: String,
        val timestamp: Long,
        val senderId: Int,
        val read: Boolean,
        val image: ChatImage? = null,
) : DomainModel, Parcelable {

    /**
     * Sender 0 is the same test that ChatMessageFactory uses to route messages to the admin items.
     */
    val isSystemMessage: Boolean get() = senderId == 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeLong(timestamp)
        dest.writeInt(senderId)
        dest.writeInt(if (read) 1 else 0)

        // The 1 or 0 flag tells createFromParcel whether ChatImage data follows.
        if (image != null) {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageModel> {
            override fun createFromParcel(parcel: Parcel): MessageModel {
                return MessageModel(
                        id = parcel.readString()!!,
                        text = parcel.readString()!!,
                        timestamp = parcel.readLong(),
                        senderId = parcel.readInt(),
                        read = parcel.readInt() != 0,
                        image = if (parcel.readInt() == 0) null else ChatImage.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<out MessageModel?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * Its timestamp is fixed once, when the companion object is first loaded, and sender -1
         * keeps isSystemMessage false.
         */
        val EMPTY = MessageModel("", "", System.currentTimeMillis(), -1, false)

    }
}
