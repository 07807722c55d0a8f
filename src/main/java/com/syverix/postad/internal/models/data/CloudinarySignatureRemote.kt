/*
 * Gson model that reads the JSON key sign_string into signature.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class CloudinarySignatureRemote(
    @field:SerializedName("sign_string")
    val signature: String? = null,
)
