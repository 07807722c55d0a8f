/*
 * Verification data parsed by Gson: a URL, a session id and token, and a value key. Each is
 * nullable and exposed through a public getter over a private field.
 */
package com.syverix.postad.internal.models.data

import com.google.gson.annotations.SerializedName

class VerificationPayloadRemote (
  @SerializedName("verification_url") private val verificationUrl: String? = null,
  @SerializedName("session_id") private val sessionId: String? = null,
  @SerializedName("session_token") private val sessionToken: String? = null,
  @SerializedName("value_key") private val valueKey: String? = null,
) {
  fun getVerificationUrl(): String? = verificationUrl

  fun getSessionId(): String? = sessionId

  fun getSessionToken(): String? = sessionToken

  fun getValueKey(): String? = valueKey
}
