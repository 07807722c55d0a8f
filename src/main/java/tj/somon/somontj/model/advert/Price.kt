package tj.somon.somontj.model.advert

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.utils.Strings
import tj.somon.somontj.view.PickerComponent

class Price : PickerComponent.EditableItem {
    var currencyId = -1

    var price: BigDecimal? = null
    var isNegotiable = false
    var isExchange = false
    var isFreeStuffRubric = false
    var isFromPrice = false
    var isSalaryRange = false
    var salaryRangeFeatureEnabled = false
    var salaryMin: String? = null
    var salaryMax: String? = null
    private var mCategory: Category? = null

    fun setCategory(aCategory: Category?) {
        mCategory = aCategory
    }

    override fun getCaption(aContext: Context): String {
        return Strings.formatPrice(
            aContext,
            isExchange,
            isNegotiable,
            isFreeStuffRubric,
            price,
            salaryMin,
            salaryMax,
            isSalaryRange,
            salaryRangeFeatureEnabled,
            mCategory,
            currencyId
        )
    }

    //Interface EditableItem
    override val isValid: Boolean get() {
        // A null price counts as zero. An unset price can then pass only through exchange,
        // negotiable in a job rubric, or a salary range.
        val p = price ?: BigDecimal.ZERO
        if (p > BigDecimal.ZERO) {
            return true
        }
        if (isExchange) {
            return true
        }
        // Negotiable is accepted only in a job rubric. Outside one it returns false here without
        // checking the salary range.
        if (isNegotiable) {
            return mCategory?.jobRubric == true
        }
        // The bounds are only checked for being non-blank. They are not parsed or compared.
        if (mCategory?.jobRubric == true && isSalaryRange && salaryRangeFeatureEnabled) {
            val minSalary = salaryMin
            val maxSalary = salaryMax
            if (!minSalary.isNullOrBlank() && !maxSalary.isNullOrBlank()) return true
        }

        return false
    }

    /**
     * currencyId and isFromPrice are left unchanged.
     */
    override fun clear() {
        price = null
        isExchange = false
        isNegotiable = false
        isFreeStuffRubric = false
        isSalaryRange = false
        salaryRangeFeatureEnabled = false
        salaryMin = null
        salaryMax = null
        mCategory = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker int is written. A parcel round trip yields a fresh Price with every field
        // at its default.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // Consumes exactly the one int that writeToParcel wrote.
            parcel.readInt()
            return Price()
        }

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
