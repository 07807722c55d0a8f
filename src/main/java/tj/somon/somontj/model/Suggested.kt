/*
 * Describes a suggested rubric with its type, flags and breadcrumb trail, and can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel writes the ten fields in declaration
 * order. The nested Creator, exposed as CREATOR, reads them back in that same order, so the two
 * methods must change together.
 */
package tj.somon.somontj.model

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import java.io.Serializable
import kotlin.jvm.JvmField

data class Suggested(
    val id: Int,
    val name: String,
    val isHasChildren: Boolean,
    val img: String,
    val rubricType: Int,
    val rubricTypeSlug: String,
    val isAutoRubric: Boolean,
    val isJobRubric: Boolean,
    val isAdultRubric: Boolean,
    val breadcrumbs: List<String>

) : DomainModel, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // Booleans go into the parcel as ints, 1 for true and 0 for false. The reader treats any
        // nonzero int as true.
        dest.writeInt(if (isHasChildren) 1 else 0)
        dest.writeString(img)
        dest.writeInt(rubricType)
        dest.writeString(rubricTypeSlug)
        dest.writeInt(if (isAutoRubric) 1 else 0)
        dest.writeInt(if (isJobRubric) 1 else 0)
        dest.writeInt(if (isAdultRubric) 1 else 0)
        dest.writeStringList(breadcrumbs)
    }

    class Creator : Parcelable.Creator<Suggested> {
        override fun createFromParcel(parcel: Parcel): Suggested {
            val id = parcel.readInt()
            // The non-null assertions throw if the parcel holds a null here. writeToParcel never
            // writes one, because these properties are non-null.
            val name = parcel.readString()!!
            val isHasChildren = parcel.readInt() != 0
            val img = parcel.readString()!!
            val rubricType = parcel.readInt()
            val rubricTypeSlug = parcel.readString()!!
            val isAutoRubric = parcel.readInt() != 0
            val isJobRubric = parcel.readInt() != 0
            val isAdultRubric = parcel.readInt() != 0
            val breadcrumbs = parcel.createStringArrayList()!!

            return Suggested(
                id,
                name,
                isHasChildren,
                img,
                rubricType,
                rubricTypeSlug,
                isAutoRubric,
                isJobRubric,
                isAdultRubric,
                breadcrumbs
            )
        }

        override fun newArray(size: Int): Array<Suggested?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Suggested> = Creator()
    }
}
