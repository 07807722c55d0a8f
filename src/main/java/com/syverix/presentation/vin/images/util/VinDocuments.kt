/*
 * Holds an optional front and back Vin and writes both to a Parcel by hand as serialized values;
 * the CREATOR rebuilds them.
 */
package com.syverix.presentation.vin.images.util

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import tj.somon.somontj.model.advert.Vin

data class VinDocuments(
    val front: Vin?,
    val back: Vin?
) : DomainModel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads front first and then back, so changing the order of these writes
     * would swap the two sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(front)
        dest.writeSerializable(back)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VinDocuments> {
            override fun createFromParcel(p: Parcel): VinDocuments {
                return VinDocuments(p.readSerializable() as Vin?, p.readSerializable() as Vin?)
            }

            override fun newArray(size: Int): Array<VinDocuments?> = arrayOfNulls(size)
        }
    }

    /**
     * True when at least one side is set; false only when both are null.
     */
    fun isNotEmpty() = front != null || back != null
}
