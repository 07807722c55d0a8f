package tj.somon.somontj.ui.chat.rooms

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class RoomInfo (
        val advertId : Int,
        val title: String,
        val category: Int,
        val chatId: String?,
        val sellerId: Int?,
        val sellerName: String?,
        val customerId: Int?,
        val customerName: String?,
        val image: String?
) : DomainModel {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null title throws here.
     */
    companion object CREATOR : Parcelable.Creator<RoomInfo> {
        override fun createFromParcel(parcel: Parcel): RoomInfo {
            return RoomInfo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added or reordered here must change createFromParcel the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(advertId)
        dest.writeString(title)
        dest.writeInt(category)
        dest.writeString(chatId)
        // A nullable Int goes as a presence flag then the value: sellerId 7 writes 1, 7; null
        // writes only 0.
        if (sellerId == null) {
        	dest.writeInt(0)
        } else {
        	dest.writeInt(1)
            dest.writeInt(sellerId)
        }
        dest.writeString(sellerName)
        if (customerId == null) {
        	dest.writeInt(0)
        } else {
        	dest.writeInt(1)
            dest.writeInt(customerId)
        }
        dest.writeString(customerName)
        dest.writeString(image)
    }
}
