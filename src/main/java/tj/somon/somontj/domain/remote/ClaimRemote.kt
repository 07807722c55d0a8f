/*
 * Pairs an ad slug with a claim reason; either may be null.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class ClaimRemote {
    @SerializedName("slug")
    val slug: String? = null

    @SerializedName("reason")
    val reason: String? = null
}
