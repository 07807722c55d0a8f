/*
 * Request body for a signature; its fields are private and reach the wire only through
 * serialization, and timestamp defaults to whole seconds at construction, so 12,345 ms gives 12.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

data class CloudinarySignatureRequestRemote(@SerializedName("public_id") private val publicId: String,
                                            @SerializedName("timestamp") private val timestamp: Long = System.currentTimeMillis() / 1000L,
                                            @SerializedName("eager") private val eager: String = "q_80")
