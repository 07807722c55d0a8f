/*
 * Gson maps success, verification URL, session id and client session token from snake_case keys;
 * all default to null.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class DocsVerificationResponse(
    val success: Boolean? = null,
    @SerializedName("verification_url")
    val verificationUrl: String? = null,
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("client_session_token")
    val sessionToken: String? = null
)
