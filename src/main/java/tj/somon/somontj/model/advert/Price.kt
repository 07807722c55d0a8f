/*
 * Holds the price entry edited in the advert form: amount, currency, flags, salary bounds and
 * category. getCaption hands every field except fromPrice to Strings.formatPrice. isValid decides
 * whether the entry can be accepted, and clear resets it. Parceling writes the fields in a fixed
 * order that Creator reads back in the same order, so the two must change together.
 */
package tj.somon.somontj.model.advert

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.view.PickerComponent

/**
 * The price being edited on the post/edit advert step. Kotlin callers write the flags either as
 * properties (`price.negotiable = true`) or through setters (`price.setNegotiable(true)`); Java
 * callers see the bean accessors isNegotiable()/setNegotiable(…). The property setters carry other
 * JVM names so that the explicit setter functions can keep the bean names.
 */
class Price : PickerComponent.EditableItem {
    /**
     * Defaults to -1 and is kept by clear().
     */
    var currencyId = -1

    @set:JvmName("assignPrice")
    var price: BigDecimal? = null

    @get:JvmName("isNegotiable")
    @set:JvmName("assignNegotiable")
    var negotiable = false

    @get:JvmName("isExchange")
    @set:JvmName("assignExchange")
    var exchange = false

    @get:JvmName("isFreeStuffRubric")
    @set:JvmName("assignFreeStuffRubric")
    var freeStuffRubric = false

    @get:JvmName("isFromPrice")
    @set:JvmName("assignFromPrice")
    var fromPrice = false

    @get:JvmName("isSalaryRange")
    var salaryRange = false

    @set:JvmName("assignSalaryRangeFeatureEnabled")
    var salaryRangeFeatureEnabled = false

    var salaryMin: String? = null
    var salaryMax: String? = null

    var category: Category? = null

    fun setPrice(value: BigDecimal?) {
        price = value
    }

    fun setNegotiable(value: Boolean) {
        negotiable = value
    }

    fun setExchange(value: Boolean) {
        exchange = value
    }

    fun setFreeStuffRubric(value: Boolean) {
        freeStuffRubric = value
    }

    fun setFromPrice(value: Boolean) {
        fromPrice = value
    }

    fun setSalaryRangeFeatureEnabled(value: Boolean) {
        salaryRangeFeatureEnabled = value
    }

    override fun getCaption(aContext: Context): String {
        return Strings.formatPrice(
            aContext,
            exchange,
            negotiable,
            freeStuffRubric,
            price,
            salaryMin,
            salaryMax,
            salaryRange,
            salaryRangeFeatureEnabled,
            category,
            currencyId
        )
    }

    //Interface EditableItem
    override val isValid: Boolean get() {
        // A null price counts as zero, so a missing amount never passes this first check.
        val p = price ?: BigDecimal.ZERO
        if (p > BigDecimal.ZERO) {
            return true
        }
        // Exchange alone makes the entry valid, whatever the amount.
        if (exchange) {
            return true
        }
        // Negotiable returns here, so the salary check below is skipped. For example, a zero price
        // marked negotiable is valid only in a job rubric; in any other category it is invalid
        // even with salary bounds set.
        if (negotiable) {
            return category?.jobRubric == true
        }
        // All three conditions are needed, plus two non-blank bounds. For example, salaryMin "100"
        // with salaryMax " " still falls through to false.
        if (category?.jobRubric == true && salaryRange && salaryRangeFeatureEnabled) {
            val minSalary = salaryMin
            val maxSalary = salaryMax
            if (!minSalary.isNullOrBlank() && !maxSalary.isNullOrBlank()) return true
        }

        return false
    }

    /**
     * currencyId and fromPrice are left unchanged.
     */
    override fun clear() {
        price = null
        exchange = false
        negotiable = false
        freeStuffRubric = false
        salaryRange = false
        salaryRangeFeatureEnabled = false
        salaryMin = null
        salaryMax = null
        category = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker int is written first, then every field except the category, which stays at its
        // default after a parcel round trip.
        dest.writeInt(1)
        // Booleans are written as 1/0 ints, and strings may be null.
        dest.writeInt(currencyId)
        // toPlainString avoids exponent notation, so the text parses back to the same BigDecimal
        // in createFromParcel.
        dest.writeString(price?.toPlainString())
        dest.writeInt(if (negotiable) 1 else 0)
        dest.writeInt(if (exchange) 1 else 0)
        dest.writeInt(if (freeStuffRubric) 1 else 0)
        dest.writeInt(if (fromPrice) 1 else 0)
        dest.writeInt(if (salaryRange) 1 else 0)
        dest.writeInt(if (salaryRangeFeatureEnabled) 1 else 0)
        dest.writeString(salaryMin)
        dest.writeString(salaryMax)
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // Reads the values in the order writeToParcel wrote them.
            parcel.readInt()
            val result = Price()
            result.currencyId = parcel.readInt()
            // A null string restores a null price. Otherwise the plain-string form is parsed back.
            result.price = parcel.readString()?.let { BigDecimal(it) }
            result.negotiable = parcel.readInt() != 0
            result.exchange = parcel.readInt() != 0
            result.freeStuffRubric = parcel.readInt() != 0
            result.fromPrice = parcel.readInt() != 0
            result.salaryRange = parcel.readInt() != 0
            result.salaryRangeFeatureEnabled = parcel.readInt() != 0
            result.salaryMin = parcel.readString()
            result.salaryMax = parcel.readString()
            return result
        }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
