/*
 * Holds the token and its verification data in memory and mirrors both into the private
 * "solnetia_sdk" preferences; init must run first, because save before init updates only memory.
 */
package com.solnetia.core

import android.content.Context
import android.content.SharedPreferences
import com.solnetia.common.data.token.network.VerifyTokenData

/**
 * The access token and what its verification returned, kept in the SDK's preferences.
 */
internal object AuthorizationRepository {
    private var preferences: SharedPreferences? = null

    var token: String? = null
        private set
    var tokenData: VerifyTokenData? = null
        private set

    fun init(context: Context) {
        preferences = context.getSharedPreferences("solnetia_sdk", Context.MODE_PRIVATE).also {
            token = it.getString(KEY_TOKEN, null)
            // Missing or unparsable stored JSON leaves tokenData null instead of making init fail.
            tokenData = runCatching { SolnetiaNetworkModule.gson.fromJson(it.getString(KEY_DATA, null), VerifyTokenData::class.java) }.getOrNull()
        }
    }

    fun save(token: String, data: VerifyTokenData?) {
        this.token = token
        this.tokenData = data
        // A null data writes a null string, which SharedPreferences treats as removing the key.
        preferences?.edit()?.putString(KEY_TOKEN, token)?.putString(KEY_DATA, data?.let { SolnetiaNetworkModule.gson.toJson(it) })?.apply()
    }

    private const val KEY_TOKEN = "token"
    private const val KEY_DATA = "token_data"
}
