/*
 * Parcelable icon-and-text pair, also written inline inside an Income parcel; it writes iconUrl
 * then text, and CREATOR reads them back in that order.
 */
package tj.somon.somontj.model.personal

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class IncomeProfit(
        val iconUrl: String?,
        val text: String
) : DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeProfit> = object : Parcelable.Creator<IncomeProfit> {
            override fun createFromParcel(source: Parcel): IncomeProfit {
                // iconUrl may be null, so it is read without the non-null assertion that text
                // gets.
                val iconUrl = source.readString()
                val text = source.readString()!!
                return IncomeProfit(iconUrl, text)
            }

            override fun newArray(size: Int): Array<IncomeProfit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
