/*
 * Wraps the user record under the JSON "data" key.
 */
package com.solnetia.common.data.token.network

import com.google.gson.annotations.SerializedName

data class UserRelationship(@SerializedName("data") val data: UserData)
