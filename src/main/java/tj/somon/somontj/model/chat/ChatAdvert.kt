/*
 * Holds the advert shown in a chat. Firebase can build it through the all-default constructor, and
 * Android can pass it between components as a Parcelable with a fixed field order.
 */
package tj.somon.somontj.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.database.IgnoreExtraProperties
import com.aldenex.DomainModel

@IgnoreExtraProperties
data class ChatAdvert(
        val id: Int = 0,
        val title: String = "",
        val image: String = "",
        val slug: String = ""
) : DomainModel {

    /**
     * Writes id, title, image and slug in that order, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(slug)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatAdvert> {
            // The !! cannot fail on data written by writeToParcel, because all three strings are
            // non-null.
            override fun createFromParcel(parcel: Parcel): ChatAdvert = ChatAdvert(
                    id = parcel.readInt(),
                    title = parcel.readString()!!,
                    image = parcel.readString()!!,
                    slug = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ChatAdvert?> = arrayOfNulls(size)
        }
    }
}
