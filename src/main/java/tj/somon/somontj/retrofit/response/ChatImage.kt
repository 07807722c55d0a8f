/*
 * Pairs an original image reference with its thumbnail and makes the pair Parcelable, so it can be
 * written to a Parcel and rebuilt from one.
 */
package tj.somon.somontj.retrofit.response

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

class ChatImage
constructor(
        val origin: String = "",
        val thumbnail: String = ""
) : DomainModel {

    override fun toString(): String {
        // Joins both parts with a dot, so for example origin a and thumbnail b print as a.b.
        return "$origin.$thumbnail"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatImage) return false

        if (origin != other.origin) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * origin.hashCode() + thumbnail.hashCode()
    }

    // Writes origin before thumbnail. createFromParcel must read in this same order or the two
    // values swap.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(origin)
        dest.writeString(thumbnail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatImage> = object : Parcelable.Creator<ChatImage> {
            override fun createFromParcel(source: Parcel) = ChatImage(
                    source.readString() ?: "",
                    source.readString() ?: ""
            )

            override fun newArray(size: Int): Array<ChatImage?> = arrayOfNulls(size)
        }
    }
}
