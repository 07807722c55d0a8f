/*
 * Holds a flow's step payloads, one nullable slot per kind: image batch, floor plan, VIN,
 * location, IMEI and verification. Gson fills only the slots whose keys appear in the JSON, and
 * every other slot stays null.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class FlowRemote(
    @field:SerializedName("image_batch_payload")
    val imageBatch: ImageBatchPayloadRemote? = null,

    @field:SerializedName("floor_plan_payload")
    val floorPlanPayload: FloorPlanPayloadRemote? = null,

    @field:SerializedName("vin_payload")
    val vinPayload: VinPayloadRemote? = null,

    @field:SerializedName("location_payload")
    val locationPayload: LocationPayloadRemote? = null,

    @field:SerializedName("imei_payload")
    val imeiPayload: ImeiPayloadRemote? = null,

    @field:SerializedName("verification_payload")
    val verificationPayload: VerificationPayloadRemote? = null,
)
