/*
 * Builds the URI for an authorization or other endpoint request from settings collected by the
 * nested Builder. Builder setters fill fields, and build copies them into an AuthRequest through
 * the secondary constructor. toUri then appends query parameters in a fixed order: first the
 * AUTH-only parameters, then client and SIM parameters for any type other than OTHER, and finally
 * the caller's own parameters. It reads defaults and state from the shared IPConfiguration
 * instance and SIM operator codes from DeviceUtils.
 */
package com.cyteto.mobile.sdk.android.request

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.cyteto.mobile.sdk.android.IPConfiguration
import com.cyteto.mobile.sdk.android.callback.removeWhitespaces
import com.cyteto.mobile.sdk.android.utils.DeviceUtils

class AuthRequest() {
    /**
     * Selects which parameter groups toUri adds: AUTH gets every group, OTHER gets only the
     * caller's parameters, and any other value, null included, gets client and SIM parameters but
     * not the AUTH ones.
     */
    internal var apiType: API_TYPE? = API_TYPE.OTHER
    var appEndpoint: Uri? = null
    internal var queryParameters: HashMap<String, String>? = null
    internal var headers: HashMap<String, String>? = null
    /**
     * Both timeout defaults are read from IPConfiguration when the instance is created, so an
     * instance made with the no-argument constructor keeps whatever those values were then.
     */
    internal var readTimeout: Long = IPConfiguration.getInstance().AUTH_READ_TIMEOUT
    internal var connectTimeout: Long = IPConfiguration.getInstance().AUTH_CONNECT_TIMEOUT
    /**
     * Neither flag is assigned by the secondary constructor or the Builder, so requests built that
     * way keep true.
     */
    internal var keepSimInfo: Boolean = true
    internal var enableCarrierHeaders: Boolean = true
    var mClientId: String = ""
    internal var mRedirectUri: Uri? = null
    lateinit var mResponseType: String
    internal var mState: String? = null
    internal var mScope: String? = null

    /**
     * Assigns every field except keepSimInfo and enableCarrierHeaders, which keep their initial
     * values.
     */
    constructor(
        apiType: API_TYPE?,
        endpoint: Uri?,
        queryParameters: HashMap<String, String>?,
        headers: HashMap<String, String>?,
        readTimeout: Long,
        connectTimeout: Long,
        mClientId: String,
        mRedirectUri: Uri?,
        mResponseType: String,
        mState: String?,
        mScope: String?,
    ) : this() {
        this.apiType = apiType
        this.appEndpoint = endpoint
        this.queryParameters = queryParameters
        this.headers = headers
        this.readTimeout = readTimeout
        this.connectTimeout = connectTimeout
        this.mClientId = mClientId
        this.mRedirectUri = mRedirectUri
        this.mResponseType = mResponseType
        this.mState = mState
        this.mScope = mScope
    }

    fun toUri(context: Context): Uri {
        // appEndpoint must be set, or the !! throws NullPointerException before any parameter is
        // added.
        val uriBuilder = appEndpoint!!.buildUpon()

        if (apiType == API_TYPE.AUTH) {
            uriBuilder.appendQueryParameter(
                "redirect_uri",
                mRedirectUri.toString())
            uriBuilder.appendQueryParameter("response_type", mResponseType)
            if (mScope != null) {
                uriBuilder.appendQueryParameter("scope", mScope!!)
            }

            // A consent_id or consent_timestamp supplied by the caller replaces the default here
            // and is appended later by the caller-parameter loop, so each key appears only once.
            if (queryParameters == null || !queryParameters!!.containsKey("consent_id")) {
                uriBuilder.appendQueryParameter(
                    "consent_id",
                    IPConfiguration.getInstance().CONSENT_ID_VALUE
                )
            }

            if (queryParameters == null || !queryParameters!!.containsKey("consent_timestamp")) {
                uriBuilder.appendQueryParameter(
                    "consent_timestamp",
                    (System.currentTimeMillis() / 1000L).toString()
                )
            }

            // When no state was given, a new one is generated on each call, and setCurrentState
            // records it on the shared IPConfiguration instance. Calling toUri twice therefore
            // records and sends two different values.
            var state = mState
            if (state == null) {
                state = IPConfiguration.getInstance().generateState()
            }
            IPConfiguration.getInstance().setCurrentState(state)
            uriBuilder.appendQueryParameter("state", state)
        }

        if (apiType != API_TYPE.OTHER) {
            uriBuilder.appendQueryParameter("client_id", mClientId)

            val operator = DeviceUtils.getInstance(context).activeSimOperator()

            // Operator codes are sent only when both mcc and mnc are non-empty and keepSimInfo is
            // true.
            if (!(operator.mcc == "" || operator.mnc == "")) {
                if (keepSimInfo == true) {
                    uriBuilder.appendQueryParameter("mcc", operator.mcc)
                    uriBuilder.appendQueryParameter("mnc", operator.mnc)
                }
            }
        }

        // These parameters are appended last with appendQueryParameter, which adds rather than
        // replaces. A key such as scope or client_id given here appears twice.
        queryParameters?.let {
            for ((key, value) in queryParameters!!) {
                // Phone numbers are sent without the leading "+" and without whitespace
                if (key == "login_hint" || key == "phone") {
                    uriBuilder.appendQueryParameter(
                        key,
                        value.replace("+", "").removeWhitespaces()
                    )
                } else {
                    uriBuilder.appendQueryParameter(key, value)
                }
            }
        }

        return uriBuilder.build()
    }

    /**
     * [Builder] class to build authorization request instances.
     *
     * @constructor Creates the builder with target [Uri]
     */
    class Builder(private val endpoint: Uri? = null) {
        var apiType: API_TYPE? = API_TYPE.OTHER
        var readTimeout: Long = IPConfiguration.getInstance().AUTH_READ_TIMEOUT
        var connectTimeout: Long = IPConfiguration.getInstance().AUTH_CONNECT_TIMEOUT
        /**
         * The map is created lazily by addQueryParam, and a repeated key overwrites the earlier
         * value.
         */
        internal var queryParams: HashMap<String, String>? = null
        internal var headers: HashMap<String, String>? = null
        var mClientId: String = ""
        var mRedirectUri: Uri? = null
        var mResponseType: String = "code"
        internal var mState: String? = null
        internal var mScope: String? = null

        fun addQueryParam(key: String, value: String) {
            if (queryParams == null) queryParams = HashMap()
            queryParams!![key] = value
        }

        /**
         * The builder's map instances are passed as they are, not copied, so addQueryParam calls
         * made after build also change the built request's parameters.
         */
        fun build(): AuthRequest {
            return AuthRequest(
                apiType,
                endpoint,
                queryParams,
                headers,
                readTimeout,
                connectTimeout,
                mClientId,
                mRedirectUri,
                mResponseType,
                mState,
                mScope
            )
        }

        fun setClientId(clientId: String): Builder {
            mClientId = clientId
            return this
        }

        fun setRedirectUri(redirectUri: Uri): Builder {
            mRedirectUri = redirectUri
            return this
        }

        fun setResponseType(responseType: String): Builder {
            mResponseType = responseType
            return this
        }

        /**
         * Runs of spaces collapse to one. For example, "openid  phone" splits into two scopes and
         * is stored as "openid phone". A null or empty scope clears mScope, so toUri then omits
         * scope.
         */
        fun setScope(scope: String?): Builder {
            if (TextUtils.isEmpty(scope)) {
                mScope = null
            } else {
                setScopes(scope!!.split(Regex(" +")).toTypedArray())
            }
            return this
        }

        fun setScopes(scopes: Array<String>?): Builder {
            // A null array gives an empty string rather than null, so toUri still appends an empty
            // scope parameter.
            mScope = (scopes ?: arrayOf()).joinToString(" ")
            "scope: $mScope"
            return this
        }

        fun setState(state: String?): Builder {
            mState = state
            return this
        }

    }
}
