/*
 * Holds a token verification reply; Gson reads its JSON "data" object into data.
 */
package com.solnetia.common.data.token.network

import com.google.gson.annotations.SerializedName

data class VerifyTokenResponse (
    @SerializedName("data")
    val data: VerifyTokenData
)
