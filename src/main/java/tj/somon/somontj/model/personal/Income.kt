/*
 * Carries a profit summary plus a list of IncomeProfit entries through a Parcel with hand-written
 * Parcelable code. writeToParcel writes the three strings, then the entry count, then each entry,
 * and CREATOR reads them back in exactly that order, so both sides must change together.
 */
package tj.somon.somontj.model.personal

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class Income(
        val profit: String,
        val description: String,
        val title: String,
        val info: List<IncomeProfit>
) : DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(profit)
        dest.writeString(description)
        dest.writeString(title)
        dest.writeInt(info.size)
        for (i in info) {
            i.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Income> = object : Parcelable.Creator<Income> {
            override fun createFromParcel(source: Parcel): Income {
                val profit = source.readString()!!
                val description = source.readString()!!
                val title = source.readString()!!
                // The count written before the entries says how many IncomeProfit records follow;
                // a count of 0 gives an empty list.
                val size = source.readInt()
                val info = mutableListOf<IncomeProfit>()
                for (i in 0 until size) {
                    info.add(IncomeProfit.CREATOR.createFromParcel(source))
                }
                return Income(profit, description, title, info)
            }

            override fun newArray(size: Int): Array<Income?> {
                return arrayOfNulls(size)
            }
        }
    }
}
