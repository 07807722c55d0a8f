/*
 * Carries the arguments of the new-building screen flow through a Parcel: a deep-link flag, a
 * NewBuilding and an optional slug, each with a default. The fields are read back in the order
 * they are written, so writeToParcel and Creator.createFromParcel must change together.
 */
package tj.somon.somontj.newproject.presentation.newbuilding.util

import android.os.Parcel
import android.os.Parcelable

import com.syverix.domain.newbuilding.NewBuilding
import com.aldenex.DomainModel

data class NewBuildingsFlowArgs(
    val isOpenedFromDeeplink: Boolean = false,
    val newBuilding: NewBuilding = NewBuilding.DEFAULT,
    val slug: String? = null
) : DomainModel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as an Int, 1 or 0, and reading treats any non-zero value as true.
        dest.writeInt(if (isOpenedFromDeeplink) 1 else 0)
        // NewBuilding writes itself inline, so NewBuilding.CREATOR must consume exactly what it
        // wrote before slug is read.
        newBuilding.writeToParcel(dest, flags)
        dest.writeString(slug)
    }

    class Creator : Parcelable.Creator<NewBuildingsFlowArgs> {
        override fun createFromParcel(parcel: Parcel): NewBuildingsFlowArgs {
            return NewBuildingsFlowArgs(
                isOpenedFromDeeplink = parcel.readInt() != 0,
                newBuilding = NewBuilding.CREATOR.createFromParcel(parcel),
                slug = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewBuildingsFlowArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NewBuildingsFlowArgs> = Creator()

    }

}
