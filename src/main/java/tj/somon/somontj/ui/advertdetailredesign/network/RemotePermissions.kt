/*
 * Gson model of six nullable strings, one each for phone, whatsapp, email, CV form, chat and
 * delivery, with "cv_form" mapped to cvForm.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.annotations.SerializedName

data class RemotePermissions(
    val phone: String? = null,
    val whatsapp: String? = null,
    val email: String? = null,
    @SerializedName("cv_form") val cvForm: String? = null,
    val chat: String? = null,
    val delivery: String? = null,
)
