/*
 * Turns a building project and its ordered list of blocks into Parcel data and builds them back.
 * writeToParcel writes the project, then the block count, then each block in list order.
 * createFromParcel reads in that same order, so the two methods must change together.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.syverix.domain.newbuilding.NewBuilding
import com.aldenex.DomainModel

data class NewBuildingCard(
    val project: NewBuilding,
    val items: List<NewBuildingBlock>,
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewBuildingCard> {
            override fun createFromParcel(parcel: Parcel): NewBuildingCard {
                val project = NewBuilding.CREATOR.createFromParcel(parcel)
                // The count comes from writeToParcel, which writes it just before the blocks. For
                // three blocks it reads 3 and calls the block creator three times.
                val itemsCount = parcel.readInt()
                val items = buildList(itemsCount) {
                    repeat(itemsCount) {
                        add(NewBuildingBlock.CREATOR.createFromParcel(parcel))
                    }
                }
                return NewBuildingCard(project, items)
            }

            override fun newArray(size: Int): Array<out NewBuildingCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        project.writeToParcel(dest, flags)
        dest.writeInt(items.size)
        items.forEach { block ->
            block.writeToParcel(dest, flags)
        }
    }
}
