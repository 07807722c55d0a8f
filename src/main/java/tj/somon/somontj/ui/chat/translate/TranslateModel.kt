/*
 * Bundles an advert id, a seller id, a customer id and a chat message into one value that can be
 * passed through a Parcel and compared by content. writeToParcel writes the three ints and then
 * the message, and CREATOR reads them back in that same order, so the two must always change
 * together.
 */
package tj.somon.somontj.ui.chat.translate

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

import tj.somon.somontj.ui.chat.common.MessageModel

class TranslateModel(
    val advertId: Int = 0,
    val sellerId: Int = 0,
    val customerId: Int = 0,
    val message: MessageModel
) : DomainModel, Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<TranslateModel> {
            // Reads the fields in the order writeToParcel wrote them, and the message is rebuilt
            // by MessageModel's own creator from the same parcel position.
            override fun createFromParcel(parcel: Parcel) = TranslateModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                MessageModel.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<TranslateModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslateModel) return false

        if (advertId != other.advertId) return false
        if (sellerId != other.sellerId) return false
        if (customerId != other.customerId) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31 in the same order that equals compares them, so equal
     * models get equal hashes.
     */
    override fun hashCode(): Int {
        var result = advertId
        result = 31 * result + sellerId
        result = 31 * result + customerId
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "TranslateModel(advertId=$advertId, sellerId=$sellerId, customerId=$customerId, message=$message)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(advertId)
        dest.writeInt(sellerId)
        dest.writeInt(customerId)
        message.writeToParcel(dest, flags)
    }
}
