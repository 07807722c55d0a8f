/*
 * Holds the token's scope list, each a subject with an optional action.
 */
package com.solnetia.common.data.token.network

import com.google.gson.annotations.SerializedName

data class VerifyTokenAttributes(@SerializedName("scopes") val scopes: List<TokenScope>)
