/*
 * Holds one tariff read from JSON through Gson's @SerializedName keys, with the price kept as text
 * and two helpers that turn it into a number but differ on bad input. Equality and the hash code
 * use the same six display fields. Parceling carries only a marker. A shared NO instance has id
 * -1.
 */
package tj.somon.somontj.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.aldenex.DomainModel
import java.io.Serializable
import java.math.BigDecimal
import timber.log.Timber
import tj.somon.somontj.domain.remote.AllDiscountsModel

/**
 * Declared open so that NO below can be an anonymous subclass that sets its id in an init block.
 */
open class TariffEntity : DomainModel, Serializable, Parcelable {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("days")
    var days: Int? = null

    @SerializedName("days_str")
    var daysStr: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("base_price")
    var basePrice: String? = null

    @SerializedName("tariff_base_price")
    var tariffBasePrice: Double? = null

    @SerializedName("all_discounts")
    var allDiscounts: AllDiscountsModel? = null

    @SerializedName("price_str")
    var priceStr: String = ""

    /** [price] as a number; a missing or non-numeric price gives zero. */
    val priceBigDecimal: java.math.BigDecimal
        get() = price?.trim()?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO

    /** Function form of [priceStr]. */
    @JvmName("priceStrOf")
    fun getPriceStr(): String = priceStr

    @SerializedName("to_pay")
    var toPayStr: String? = null

    @SerializedName("price_per_day_str")
    var pricePerDayStr: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("discount")
    var discount: String? = null

    @SerializedName("next_free_update")
    var nextFreeUpdate: String? = null

    @SerializedName("apply_btn_text")
    var applyBtnText: String? = null

    @SerializedName("is_default")
    var isDefault: Boolean = false

    /**
     * The numeric amount comes from to_pay_digit, while the to_pay key fills the text form
     * toPayStr.
     */
    @SerializedName("to_pay_digit")
    var toPay: Double = 0.0

    var error: String = "" // non-server field

    /**
     * Unlike priceBigDecimal, blank or unparsable text gives null rather than zero: " 12.50 "
     * gives 12.50, "" gives null, and "abc" gives null after a debug log that includes the tariff
     * id.
     */
    fun priceAmountOrNull(): BigDecimal? {
        val raw = price?.trim().orEmpty()
        if (raw.isEmpty()) return null
        return try {
            BigDecimal(raw)
        } catch (_: NumberFormatException) {
            Timber.d("TariffEntity#priceAmountOrNull: invalid price=\"%s\" (id=%d)", raw, id)
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so the NO subclass never equals a plain TariffEntity
        // even when their fields match.
        if (javaClass != other?.javaClass) return false

        other as TariffEntity

        // Only days, daysStr, price, priceStr, name and toPay are compared. Two tariffs that
        // differ only in id, discounts, isDefault or error are therefore equal.
        if (days != other.days) return false
        if (daysStr != other.daysStr) return false
        if (price != other.price) return false
        if (priceStr != other.priceStr) return false
        if (name != other.name) return false
        if (toPay != other.toPay) return false

        return true
    }

    /**
     * Mixes the same six fields that equals compares, so equal tariffs get equal hashes.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (days?.hashCode() ?: 0)
        result = 31 * result + (daysStr?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + priceStr.hashCode()
        result = 31 * result + toPay.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the fields themselves are not parceled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<TariffEntity> {
        override fun createFromParcel(parcel: Parcel): TariffEntity {
            // Consumes the one int that writeToParcel wrote, then returns a new instance with
            // every field at its default.
            parcel.readInt()
            return TariffEntity()
        }

        override fun newArray(size: Int): Array<TariffEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A reassignable shared instance with id -1 and all other fields at their defaults.
         */
        @JvmField
        var NO: TariffEntity = object : TariffEntity() {
            init {
                id = -1L
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TariffEntity> = Creator()
    }
}
