/*
 * A verify-token record with its type and scope list, where the user is reached through
 * relationship.user.data.
 */
package com.solnetia.common.data.token.network

import com.google.gson.annotations.SerializedName

data class VerifyTokenData(
    @SerializedName("type") val type: String,
    @SerializedName("attributes") val attributes: VerifyTokenAttributes,
    @SerializedName("relationship") val relationship: VerifyTokenRelationship
)
