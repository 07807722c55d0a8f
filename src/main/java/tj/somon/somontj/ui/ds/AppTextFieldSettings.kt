/*
 * Parcelable holder for one optional error string, written to and read from a parcel as a single
 * string so it can travel in a Bundle.
 */
package tj.somon.somontj.ui.ds

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class AppTextFieldSettings(val error: String? = null) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(error)
    }

    companion object CREATOR : Parcelable.Creator<AppTextFieldSettings> {
        /**
         * Reads fields in the same order writeToParcel writes them, and a null error comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): AppTextFieldSettings = with(parcel) {
            AppTextFieldSettings(
                error = readString(),
            )
        }

        override fun newArray(size: Int): Array<AppTextFieldSettings?> {
            return arrayOfNulls(size)
        }
    }
}
