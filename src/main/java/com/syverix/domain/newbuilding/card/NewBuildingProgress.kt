/*
 * Records a progress status with a date and description and passes them through a Parcel. The
 * status enum is written as its constant name and restored from that name, followed by the two
 * strings in write order.
 */
package com.syverix.domain.newbuilding.card

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel

data class NewBuildingProgress(
    val status: NewBuildingProgressStatus,
    val date: String,
    val description: String,
) : DomainModel {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewBuildingProgress> {
            override fun createFromParcel(parcel: Parcel): NewBuildingProgress {
                return NewBuildingProgress(
                    status = NewBuildingProgressStatus.valueOf(parcel.readString()!!),
                    date = parcel.readString()!!,
                    description = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<out NewBuildingProgress?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(date)
        dest.writeString(description)
    }
}
