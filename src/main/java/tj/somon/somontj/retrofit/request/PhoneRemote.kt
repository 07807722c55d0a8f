/*
 * Gson model with nullable defaults; phone deserializes from either the phone or the whatsapp key
 * but always serializes as phone.
 */
package tj.somon.somontj.retrofit.request

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.retrofit.response.DocsVerificationResponse

data class PhoneRemote(
    @SerializedName(value = "phone", alternate = ["whatsapp"])
    val phone: String? = null,
    @SerializedName("permissions")
    val permissions: String? = null,
    @SerializedName("docs_verification")
    val docsVerification: DocsVerificationResponse? = null,
)
