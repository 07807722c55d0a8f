package com.cyteto.mobile.sdk.android

import android.net.Uri
import java.util.UUID

/**
 * Settings of the cellular authorization; AuthorizationServiceConfiguration fills them from the
 * app's asset file (getConfigFileName()).
 */
class IPConfiguration private constructor() {
    var COVERAGE_URL: Uri? = null
    var AUTHORIZATION_URL: Uri? = null
    var CLIENT_ID: String = ""
    var REDIRECT_URI: Uri? = null
    var AUTH_READ_TIMEOUT: Long = 10_000L
    var AUTH_CONNECT_TIMEOUT: Long = 10_000L
    /** Sent as consent_id with authorization requests that do not give their own. */
    var CONSENT_ID_VALUE: String = UUID.randomUUID().toString()
    var enableCarrierHeaders: Boolean = true
    /** Whether messengers that are not installed are shown disabled. */
    var validateIMApps: Boolean = true
    private var currentState: String? = null

    fun getConfigFileName(): String = "cellular_auth_config.json"

    /** A random state for an authorization request. */
    fun generateState(): String = UUID.randomUUID().toString().replace("-", "")

    /** The state of the authorization request in flight. */
    fun setCurrentState(state: String?) {
        currentState = state
    }

    fun getCurrentState(): String? = currentState

    companion object {
        private val instance = IPConfiguration()

        @JvmStatic
        fun getInstance(): IPConfiguration = instance
    }
}
