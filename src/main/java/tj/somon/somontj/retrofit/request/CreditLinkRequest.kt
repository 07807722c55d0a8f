/*
 * Gson body for a credit link; platform defaults to android unless overridden.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName

data class CreditLinkRequest(
    @SerializedName("advert_id") private val advertId: Int,
    @SerializedName("platform") private val platform: String = "android"
)
