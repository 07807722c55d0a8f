/*
 * A user record with "type" and "id" strings, plus an attributes object holding alias and roles.
 */
package com.solnetia.common.data.token.network

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("attributes") val attributes: UserAttributes
)
