/*
 * Holds one district id as a parcelable value. Equality and hashing use only that id. The parcel
 * form is that single int, written by writeToParcel and read back by the companion creator.
 */
package tj.somon.somontj.ui.filter

import android.os.Parcel
import android.os.Parcelable

class AdDistrict(val districtId: Int = UNKNOWN_DISTINCT) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdDistrict
        return districtId == other.districtId
    }

    override fun hashCode(): Int {
        return districtId
    }

    companion object CREATOR : Parcelable.Creator<AdDistrict> {
        /**
         * Default id for an AdDistrict built with no argument, and the value to test for when no
         * district was chosen.
         */
        const val UNKNOWN_DISTINCT = -1

        override fun createFromParcel(parcel: Parcel): AdDistrict {
            return AdDistrict(parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdDistrict?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(districtId)
    }

    override fun describeContents() = 0
}
