/*
 * One token scope, with a required subject and an optional action.
 */
package com.solnetia.common.data.token.network

import com.google.gson.annotations.SerializedName

data class TokenScope(@SerializedName("subject") val subject: String, @SerializedName("action") val action: String?)
