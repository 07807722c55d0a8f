/*
 * Reads the server's sign_string into signature, null when absent.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class CloudinarySignatureRemote(@SerializedName("sign_string") val signature: String? = null)
