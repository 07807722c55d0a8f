/*
 * Carries the user's settings under the server's keys. Every constructor parameter has a default.
 * The class implements Serializable, so the nested NotificationSettings and DefaultDistrict types
 * must be serializable too.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's settings, as the settings endpoints return them. A city or district of -1 means none
 * is chosen.
 */
data class UserSettings(
    @SerializedName("notification_settings")
    var notificationSettings: NotificationSettings = NotificationSettings(emptyList(), emptyList(), emptyList()),
    @SerializedName("default_district")
    var defaultDistrict: DefaultDistrict? = null,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("city")
    var cityId: Int = -1,
    @SerializedName("city_district")
    var districtId: Int = -1,
    @SerializedName("disabled_notifications")
    var disabledNotifications: List<Int> = emptyList(),
    @SerializedName("advert_images_limit")
    var advertImagesCount: Int = 0,
    @SerializedName("show_price_changing")
    var showPriceChanging: Boolean = false,
    @SerializedName("credit_allowed")
    var creditAllowed: Boolean = false,
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("company_name")
    var companyName: String = "",
    @SerializedName("legal_name")
    var legalName: String = "",
    @SerializedName("website")
    var website: String = "",
    @SerializedName("account_type")
    var accountType: String = "",
    @SerializedName("contact_phone")
    var phone: String = "",
    @SerializedName("is_emongolia_authorized")
    var isEmongoliaAuthorized: Boolean = false,
    @SerializedName("is_emongolia_enable")
    var isEmongoliaEnable: Boolean = false,
) : Serializable {

    /**
     * An alias for cityId with no backing field. Reads return cityId and writes store into it, so
     * the two never differ. Because it is declared in the body, equals, hashCode, copy and
     * toString ignore it.
     */
    var city: Int
        get() = cityId
        set(value) {
            // For example, city = 5 sets cityId to 5, which goes out under the city key.
            cityId = value
        }
}
