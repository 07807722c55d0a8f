/*
 * Holds a QPay pending transaction's amount, service flag, slug, advert, tariff and price for
 * passing between screens, either through a Parcel or Java serialization. The Parcel overrides
 * show that DomainModel brings the Parcelable contract.
 */
package tj.somon.somontj.ui.payment.main

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import java.io.Serializable

data class QPayPendingTransactionData(
    val amount: Double = -1.0,
    val isBuyService: Boolean = false,
    val slug: String? = "",
    val advertId: Int = -1,
    val tariffId: Long = -1,
    val fullPrice: Int = -1
) : Serializable, DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel: double, int, string, int,
     * long, int. Adding or reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeDouble(amount)
            // The Boolean is written as an Int, 1 or 0, and createFromParcel reads any non-zero
            // value as true.
            writeInt(if (isBuyService) 1 else 0)
            // writeString accepts null, so a null slug comes back as null, not as the empty-string
            // default.
            writeString(slug)
            writeInt(advertId)
            writeLong(tariffId)
            writeInt(fullPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<QPayPendingTransactionData> {
        override fun createFromParcel(parcel: Parcel): QPayPendingTransactionData {
            return QPayPendingTransactionData(
                amount = parcel.readDouble(),
                isBuyService = parcel.readInt() != 0,
                slug = parcel.readString(),
                advertId = parcel.readInt(),
                tariffId = parcel.readLong(),
                fullPrice = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QPayPendingTransactionData?> {
            return arrayOfNulls(size)
        }
    }
}
