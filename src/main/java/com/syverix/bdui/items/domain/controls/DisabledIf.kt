/*
 * Models a rule tree made of a field, an operator, an optional mode and an optional list of child
 * rules of the same type. writeToParcel flattens the tree and Creator rebuilds it, both
 * recursively and in the same order.
 */
package com.syverix.bdui.items.domain.controls

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class DisabledIf(
    val field: String,
    val operator: DisableOperator,
    val mode: DisableMode?,
    val conditions: List<DisabledIf>?,
) : DomainModel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(operator.name)
        if (mode != null) {
            dest.writeInt(1)
            dest.writeString(mode.name)
        } else {
            dest.writeInt(0)
        }
        // A null list and an empty list stay distinct. Null writes only 0, while an empty list
        // writes 1 and then a size of 0. For example, two children write 1, then 2, then each
        // child's fields in turn.
        if (conditions != null) {
            dest.writeInt(1)
            dest.writeInt(conditions.size)
            for (c in conditions) c.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<DisabledIf> {
        override fun createFromParcel(parcel: Parcel): DisabledIf {
            val field = parcel.readString()!!
            val operator = DisableOperator.valueOf(parcel.readString()!!)
            val mode = if (parcel.readInt() != 0) DisableMode.valueOf(parcel.readString()!!) else null
            val conditions = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<DisabledIf>(size)
                // Each child is parsed in place from the same parcel and recurses for its own
                // conditions, so the parcel must hold the children exactly as writeToParcel laid
                // them out.
                repeat(size) { list.add(DisabledIf.CREATOR.createFromParcel(parcel)) }
                list
            } else null
            return DisabledIf(field, operator, mode, conditions)
        }

        override fun newArray(size: Int) = arrayOfNulls<DisabledIf>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisabledIf> = Creator()
    }
}
