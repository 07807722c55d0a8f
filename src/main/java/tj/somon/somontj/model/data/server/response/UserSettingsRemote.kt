/*
 * Maps a user's settings payload from the server: notification settings, default district, profile
 * and company details, location ids and account flags.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

/**
 * Some properties are named differently from their JSON keys, such as city to cityId,
 * city_district to districtId and advert_images_limit to advertImagesCount, so search by key when
 * tracing the payload. Only notification_settings is a non-null nested object, and a missing
 * boolean key reads as false.
 */
data class UserSettingsRemote(
    @field:SerializedName("notification_settings")
    val notificationSettings: NotificationSettingsRemote,
    @field:SerializedName("default_district")
    val defaultDistrict: DefaultDistrictRemote?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("email")
    val email: String?,
    @field:SerializedName("city")
    val cityId: Int?,
    @field:SerializedName("city_district")
    val districtId: Int?,
    @field:SerializedName("disabled_notifications")
    val disabledNotifications: List<Int>?,
    @field:SerializedName("advert_images_limit")
    val advertImagesCount: Int?,
    @field:SerializedName("show_price_changing")
    val showPriceChanging: Boolean,
    @field:SerializedName("credit_allowed")
    val creditAllowed: Boolean,
    @field:SerializedName("logo")
    val logo: String?,
    @field:SerializedName("company_name")
    val companyName: String?,
    @field:SerializedName("legal_name")
    val legalName: String?,
    @field:SerializedName("website")
    val website: String?,
    @field:SerializedName("account_type")
    val accountType: String?,
    @field:SerializedName("contact_phone")
    val contactPhone: String?,
    @field:SerializedName("is_emongolia_authorized")
    val isEmongoliaAuthorized: Boolean,
    @field:SerializedName("is_emongolia_enable")
    val isEmongoliaEnable: Boolean
)
