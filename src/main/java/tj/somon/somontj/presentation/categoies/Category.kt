/*
 * Holds a category's data and flattens it into an Android Parcel, then rebuilds it from one.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep. The reader calls the
 * constructor positionally, so each value is read in the order it was written, which is also the
 * constructor's parameter order. Booleans travel as 1/0 ints. Nullable ints travel as a presence
 * flag followed by the value, and enums travel by their names.
 */
package tj.somon.somontj.presentation.categoies

import android.os.Parcel
import android.os.Parcelable
import tj.somon.somontj.model.ViewType

/**
 * As a data class, equals, hashCode and copy cover every constructor property; features is the
 * only var, so changing it after construction changes equality and hash.
 */
data class Category(
        val id: Int,
        val name: String,
        val slug: String = "",
        val path: String? = null,
        val image: String? = null,
        val advertsCount: Int = 0,
        val logo: String? = null,
        @get:JvmName("isAutoTitle")
        val autoTitle: Boolean = false,
        val allowFreeStuff: Boolean = false,
        val freeStuffRubric: Boolean = false,
        val priceRequired: Boolean = false,
        @get:JvmName("isJobRubric")
        val jobRubric: Boolean = false,
        val serviceRubric: Boolean = false,
        val serverOrder: Int = -1,
        val parent: Int? = null,
        val rootParentId: Int,
        val defaultViewType: ViewType = ViewType.LINE,
        val availableViewTypes: List<ViewType> = arrayListOf(ViewType.LINE),
        val isVirtualTourRubric: Boolean = false,
        val isDeliveryRubric: Boolean = false,
        @get:JvmName("hasItemLinkRubric")
        val hasItemLinkRubric: Boolean = false,
        val isFloorPlanEnable: Boolean = false,
        val isCanPhoneHide: Boolean = true,
        val isCloudinaryVideoEnabled: Boolean = false,
        val isImeiCheckEnabled: Boolean = false,
        val isExchangePossible: Boolean = false,
        val isShowOtherRegionsAdverts: Boolean = false,
        val isPanoramaEnabled: Boolean = false,
        val isCollectVinsEnabled: Boolean = false,
        var features: String? = null,
        val imageRes: Int? = null
) : Parcelable {

    /**
     * Returns 0 because none of the values written below is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write here needs the same change in createFromParcel, or
     * every later read shifts and yields wrong values or an exception.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let { parcel ->
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(slug)
            parcel.writeString(path)
            parcel.writeString(image)
            parcel.writeInt(advertsCount)
            parcel.writeString(logo)
            // Each boolean becomes 1 or 0; the reader turns any nonzero int back into true.
            parcel.writeInt(if (autoTitle) 1 else 0)
            parcel.writeInt(if (allowFreeStuff) 1 else 0)
            parcel.writeInt(if (freeStuffRubric) 1 else 0)
            parcel.writeInt(if (priceRequired) 1 else 0)
            parcel.writeInt(if (jobRubric) 1 else 0)
            parcel.writeInt(if (serviceRubric) 1 else 0)
            parcel.writeInt(serverOrder)
            // Nullable value: presence flag, followed by the value only when present
            if (parent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(parent)
            }
            parcel.writeInt(rootParentId)
            // The enum is stored by its name, and ViewType.valueOf on the reading side throws
            // IllegalArgumentException for a name with no matching constant.
            parcel.writeString(defaultViewType.name)
            // The size is written before the entries so the reader knows how many names follow; an
            // empty list writes just 0.
            parcel.writeInt(availableViewTypes.size)
            availableViewTypes.forEach { parcel.writeString(it.name) }
            parcel.writeInt(if (isVirtualTourRubric) 1 else 0)
            parcel.writeInt(if (isDeliveryRubric) 1 else 0)
            parcel.writeInt(if (hasItemLinkRubric) 1 else 0)
            parcel.writeInt(if (isFloorPlanEnable) 1 else 0)
            parcel.writeInt(if (isCanPhoneHide) 1 else 0)
            parcel.writeInt(if (isCloudinaryVideoEnabled) 1 else 0)
            parcel.writeInt(if (isImeiCheckEnabled) 1 else 0)
            parcel.writeInt(if (isExchangePossible) 1 else 0)
            parcel.writeInt(if (isShowOtherRegionsAdverts) 1 else 0)
            parcel.writeInt(if (isPanoramaEnabled) 1 else 0)
            parcel.writeInt(if (isCollectVinsEnabled) 1 else 0)
            // features may be null; writeString and readString carry null through directly without
            // a flag.
            parcel.writeString(features)
            // Uses the same presence-flag scheme as parent: imageRes = 5 writes 1 then 5, while
            // null writes only 0.
            if (imageRes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(imageRes)
            }
        }
    }

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator through a
     * static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        /**
         * Each read matches a write above. name and slug are asserted non-null with !!, so a null
         * string in those slots throws.
         */
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    ViewType.valueOf(parcel.readString()!!),
                    mutableListOf<ViewType>().apply {
                        // Reads the count first, then one enum name per entry, mirroring the
                        // size-prefixed write.
                        val listSize = parcel.readInt()
                        repeat(listSize) {
                            add(ViewType.valueOf(parcel.readString()!!))
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * Gives Parcel a null-filled array of the requested size to fill when reading arrays of
         * categories.
         */
        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
