/*
 * Writes the flow's start settings into a Parcel by hand: the flag as an int, the rubric count
 * followed by each rubric serialized, then the start type as a Parcelable. createFromParcel reads
 * the values back in exactly this order, so both methods must change together.
 */
package tj.somon.somontj.newproject.presentation

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import tj.somon.somontj.presentation.categoies.LiteCategory

class ScreenInfo(
    val isShowNewBuildingCategory: Boolean,
    val rubrics: List<LiteCategory>,
    val type: NewCategoriesStartType

) : DomainModel {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isShowNewBuildingCategory) 1 else 0)
        dest.writeInt(rubrics.size)

        rubrics.forEach { rubric ->
            dest.writeSerializable(rubric)
        }

        dest.writeParcelable(type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenInfo> {
        override fun createFromParcel(source: Parcel): ScreenInfo {
            // Any non-zero int reads as true.
            val isShowNewBuildingCategory = source.readInt() != 0

            val rubricCount = source.readInt()
            val rubricList = mutableListOf<LiteCategory>()

            repeat(rubricCount) {
                // The cast throws if a stored entry is not a LiteCategory.
                rubricList += source.readSerializable() as LiteCategory
            }

            // ScreenInfo's class loader resolves the NewCategoriesStartType subclasses. If null
            // comes back, the !! below throws.
            val rubricType = source.readParcelable<NewCategoriesStartType>(ScreenInfo::class.java.classLoader)

            return ScreenInfo(
                isShowNewBuildingCategory,
                rubricList,
                rubricType!!
            )
        }

        override fun newArray(size: Int): Array<ScreenInfo?> = arrayOfNulls(size)
    }
}
