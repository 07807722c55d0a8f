/*
 * Carries the ids of a chat's customer, seller, advert and reported scammer, plus an optional
 * text. It is parceled as four ints followed by one string.
 */
package tj.somon.somontj.model.chat

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

data class ChatScam(
        val customerId: Int,
        val sellerId: Int,
        val advertId: Int,
        val scammerId: Int,
        val text: String? = null
) : DomainModel {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(customerId)
        dest.writeInt(sellerId)
        dest.writeInt(advertId)
        dest.writeInt(scammerId)
        // A null text is written as a null string and readString returns it as null, so the reader
        // uses no !!.
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatScam> {
            override fun createFromParcel(parcel: Parcel): ChatScam = ChatScam(
                    customerId = parcel.readInt(),
                    sellerId = parcel.readInt(),
                    advertId = parcel.readInt(),
                    scammerId = parcel.readInt(),
                    text = parcel.readString()
            )

            override fun newArray(size: Int): Array<ChatScam?> = arrayOfNulls(size)
        }
    }

}
