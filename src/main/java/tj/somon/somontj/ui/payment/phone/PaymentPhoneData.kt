package tj.somon.somontj.ui.payment.phone

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel

import java.io.Serializable

import tj.somon.somontj.domain.entity.TariffEntity

/**
 * Carries the data for the phone-entry payment step: advert id, display price, numeric amount,
 * optional tariff and slug, and a phone that starts null and can be set later. It is Serializable
 * and parcels itself through CREATOR.
 */
data class PaymentPhoneData(
    val advertId: Int,
    val price: String,
    val priceAmount: Double,
    val tariff: TariffEntity?,
    val slug: String?,
    var phone: String? = null,
) : Serializable, DomainModel {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(advertId)
        parcel.writeString(price)
        parcel.writeDouble(priceAmount)
        parcel.writeParcelable(tariff, flags)
        parcel.writeString(slug)
        parcel.writeString(phone)
    }

    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<PaymentPhoneData> {
        override fun createFromParcel(parcel: Parcel): PaymentPhoneData {
            // Price must read back non-null or the assertion throws, while phone stays null when
            // none was set.
            return PaymentPhoneData(
                advertId = parcel.readInt(),
                price = parcel.readString()!!,
                priceAmount = parcel.readDouble(),
                tariff = parcel.readParcelable(PaymentPhoneData::class.java.classLoader),
                slug = parcel.readString(),
                phone = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentPhoneData?> {
            return arrayOfNulls(size)
        }
    }
}
