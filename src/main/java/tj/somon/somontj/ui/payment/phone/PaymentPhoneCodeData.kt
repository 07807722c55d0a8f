/*
 * Carries the data for confirming a payment by code: advert id, amount, transaction id, optional
 * tariff and slug, and a phone that can be reassigned. It is Serializable and also writes itself
 * to, and rebuilds itself from, an Android Parcel through CREATOR.
 */
package tj.somon.somontj.ui.payment.phone

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

import java.io.Serializable

import tj.somon.somontj.domain.entity.TariffEntity

data class PaymentPhoneCodeData(
    val advertId: Int,
    val priceAmount: Double,
    val transactionId: String,
    val tariff: TariffEntity?,
    val slug: String?,
    var phone: String,
) : Serializable, DomainModel {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel must read back in exactly the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(advertId)
        parcel.writeDouble(priceAmount)
        parcel.writeString(transactionId)
        parcel.writeParcelable(tariff, flags)
        parcel.writeString(slug)
        parcel.writeString(phone)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<PaymentPhoneCodeData> {
        override fun createFromParcel(parcel: Parcel): PaymentPhoneCodeData {
            // Reading a null transactionId or phone throws at the non-null assertion; the tariff
            // is loaded with this class's class loader.
            return PaymentPhoneCodeData(
                advertId = parcel.readInt(),
                priceAmount = parcel.readDouble(),
                transactionId = parcel.readString()!!,
                tariff = parcel.readParcelable(PaymentPhoneCodeData::class.java.classLoader),
                slug = parcel.readString(),
                phone = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PaymentPhoneCodeData?> {
            return arrayOfNulls(size)
        }
    }
}
