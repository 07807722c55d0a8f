/*
 * Carries a list of Lang values through a Parcel by writing the count first and then each Lang in
 * turn. The parcel constructor reads them back in that same order, so the two sides must stay in
 * step.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.os.Parcel
import android.os.Parcelable

import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator

import tj.somon.somontj.retrofit.response.Lang

internal class LanguageArgs(val langList: List<Lang>) : DomainModel {
    /**
     * Reads the count, then builds that many Lang values one after another with the parcelize
     * creator for Lang.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { parcelableCreator<Lang>().createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(langList.size)
        for (lang in langList) {
            lang.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageArgs> {
        override fun createFromParcel(parcel: Parcel): LanguageArgs {
            return LanguageArgs(parcel)
        }

        override fun newArray(size: Int): Array<LanguageArgs?> {
            return arrayOfNulls(size)
        }
    }
}
