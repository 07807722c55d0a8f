/*
 * Nests the user relationship under the JSON "user" key.
 */
package com.solnetia.common.data.token.network

import com.google.gson.annotations.SerializedName

data class VerifyTokenRelationship(@SerializedName("user") val user: UserRelationship)
