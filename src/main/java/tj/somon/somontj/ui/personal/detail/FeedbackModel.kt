/*
 * Carries one feedback submission with its rating, text, and device and app details. The four
 * private fields take snake_case JSON keys through Gson's SerializedName.
 */
package tj.somon.somontj.ui.personal.detail

import com.google.gson.annotations.SerializedName

data class FeedbackModel(
    val stars: String?,
    val text: String?,
    val country: String?,
    val ip: String?,
    val device: String?,
    val os: String?,
    @SerializedName("os_version")
    private val osVersion: String?,
    val language: String?,
    @SerializedName("app_version")
    private val appVersion: String?,
    @SerializedName("app_name")
    private val appName: String?,
    @SerializedName("app_version_code")
    private val appVersionCode: String?
)
