/*
 * Request body built in code and serialized by Gson, where only publicId must be passed and
 * timestamp is taken at construction by integer division, so 5,999 ms becomes 5.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class CloudinarySignatureRequestRemote(
    @field:SerializedName("public_id")
    private val publicId: String,

    // Unix time in seconds
    @field:SerializedName("timestamp")
    private val timestamp: Long = System.currentTimeMillis() / 1000,

    @field:SerializedName("eager")
    private val eager: String = "q_80",
)
