/*
 * Describes the result of checking a posting step: an optional draft id, a status, the step name,
 * the next step type, an error list and an edit-mode flag, all carried through a Parcel. Enums
 * travel by name. Nested errors are written by their own writeToParcel and read back by
 * ValidationError.CREATOR, so both sides must keep the same field order.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.aldenex.DomainModel

class PostAdNextStepInfo(
    val draftId : String? = null,
    val status : ValidationStatus,
    val step : String,
    val nextStepType : StepType,
    val errors: List<ValidationError> = listOf(),
    val isEditMode: Boolean = false,
): DomainModel {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PostAdNextStepInfo> = object : Parcelable.Creator<PostAdNextStepInfo> {
            override fun createFromParcel(parcel: Parcel): PostAdNextStepInfo {
                // draftId is the only nullable string here, so it is read without !!.
                val draftId = parcel.readString()
                // valueOf throws IllegalArgumentException when the written name is not a constant
                // of the enum on the reading side.
                val status = ValidationStatus.valueOf(parcel.readString()!!)
                val step = parcel.readString()!!
                val nextStepType = StepType.valueOf(parcel.readString()!!)
                // The count written before the errors sets how many ValidationError records are
                // read. For example, a size of 2 reads two records and then the edit flag.
                val size = parcel.readInt()
                val errors = ArrayList<ValidationError>(size)
                for (i in 0 until size) {
                    errors.add(ValidationError.CREATOR.createFromParcel(parcel))
                }
                val isEditMode = parcel.readInt() != 0
                return PostAdNextStepInfo(draftId, status, step, nextStepType, errors, isEditMode)
            }

            override fun newArray(size: Int): Array<PostAdNextStepInfo?> {
                return arrayOfNulls<PostAdNextStepInfo>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(draftId)
        dest.writeString(status.name)
        dest.writeString(step)
        dest.writeString(nextStepType.name)
        dest.writeInt(errors.size)
        errors.forEach { it.writeToParcel(dest, flags) }

        // Явно конвертируем Boolean в Int
        dest.writeInt(if (isEditMode) 1 else 0)
    }
}
