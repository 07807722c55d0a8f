/*
 * Bundles the optional payloads of one posting flow, one for each step kind, any of which may be
 * null. It parcels them as six flag-and-body pairs, and every non-null payload writes its own body
 * after its flag. createFromParcel reads the flags in the same order. Three payloads are rebuilt
 * through their hand-written CREATOR and three through the creator that kotlinx.parcelize
 * provides.
 */
package com.syverix.postad.internal.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.aldenex.DomainModel
import kotlinx.parcelize.parcelableCreator

data class Flow(
    val imageBatch: ImageBatchPayload?,
    val floorPlanPayload: FloorPlanPayload?,
    val vinPayload: VinPayload?,
    val locationPayload: LocationPayload?,
    val imeiPayload: ImeiPayload?,
    val verificationPayload: VerificationPayload?
): DomainModel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Flow> = object : Parcelable.Creator<Flow> {
            override fun createFromParcel(parcel: Parcel): Flow {
                // The reader treats any non-zero flag as present. If only vinPayload is set, the
                // stream is 0, 0, 1, the vin body, then 0, 0, 0, and reading it gives null, null,
                // a VinPayload, null, null, null.
                val imageBatch = parcel.readInt().let { if (it == 0) null else ImageBatchPayload.CREATOR.createFromParcel(parcel) }
                val floorPlanPayload = parcel.readInt().let { if (it == 0) null else FloorPlanPayload.CREATOR.createFromParcel(parcel) }
                // parcelableCreator looks up the Parcelable.Creator that parcelize gives the type
                // at runtime, which takes the place of a hand-written CREATOR field.
                val vinPayload = parcel.readInt().let { if (it == 0) null else parcelableCreator<VinPayload>().createFromParcel(parcel) }
                val locationPayload = parcel.readInt().let { if (it == 0) null else parcelableCreator<LocationPayload>().createFromParcel(parcel) }
                val imeiPayload = parcel.readInt().let { if (it == 0) null else parcelableCreator<ImeiPayload>().createFromParcel(parcel) }
                val verificationPayload = parcel.readInt().let { if (it == 0) null else VerificationPayload.CREATOR.createFromParcel(parcel) }
                return Flow(
                    imageBatch = imageBatch,
                    floorPlanPayload = floorPlanPayload,
                    vinPayload = vinPayload,
                    locationPayload = locationPayload,
                    imeiPayload = imeiPayload,
                    verificationPayload = verificationPayload,
                )
            }

            override fun newArray(size: Int): Array<Flow?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    // Each nullable payload is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The elvis runs only when the property is null. The let block ends with writeToParcel,
        // which returns Unit and never null, so a present payload never also writes 0.
        imageBatch?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        floorPlanPayload?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        vinPayload?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        locationPayload?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        imeiPayload?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        verificationPayload?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
