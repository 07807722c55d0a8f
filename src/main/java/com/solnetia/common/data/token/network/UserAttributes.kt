/*
 * User fields holding an alias and the list of role strings.
 */
package com.solnetia.common.data.token.network

import com.google.gson.annotations.SerializedName

data class UserAttributes(@SerializedName("alias") val alias: String, @SerializedName("roles") val roles: List<String>)
