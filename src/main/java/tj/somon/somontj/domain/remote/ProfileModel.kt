/*
 * Carries the signed-in user's profile as Gson reads it, with each property bound to its JSON key
 * by @SerializedName. Every constructor parameter has a default, so Kotlin gives the class a
 * no-argument constructor, and a key absent from the JSON leaves its default: 0 for id, 0.0 for
 * balance, false for the plain flags and null for text. The ad counts, hasActivePackage and
 * firstPromotion are nullable with a null default, so a missing value stays distinct from 0 or
 * false.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName
import java.util.Date

/** The signed-in user's profile as the server sends it. */
class ProfileModel(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("email") val email: String? = null,
    @SerializedName("account_type") val accountType: String? = null,
    @SerializedName("balance") val balance: Double = 0.0,
    @SerializedName("banned") val banned: Boolean = false,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("currency_first") val currencyFirst: Boolean = false,
    @SerializedName("facebook") val facebook: String? = null,
    @SerializedName("instagram") val instagram: String? = null,
    @SerializedName("joined") val joined: Date? = null,
    @SerializedName("legal_name") val legalName: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("ok") val ok: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("telegram") val telegram: String? = null,
    @SerializedName("viber") val viber: String? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("whatsapp") val whatsapp: String? = null,
    @SerializedName("contact_phone") val contactPhone: String? = null,
    @SerializedName("all_phones") val allPhones: List<Phone>? = null,
    @SerializedName("show_business_banner_profile") val showBusinessBannerProfile: Boolean = false,
    @SerializedName("active_ads_count") val activeAdsCount: Int? = null,
    @SerializedName("inactive_ads_count") val inactiveAdsCount: Int? = null,
    @SerializedName("has_active_package") val hasActivePackage: Boolean? = null,
    @SerializedName("first_promotion") val firstPromotion: Boolean? = null,
) {
    // One entry of all_phones, holding just the number under the phone key.
    class Phone(
        @SerializedName("phone") val phone: String,
    )
}
