/*
 * Holds server-provided app settings that Gson fills by reflection from one JSON object, with each
 * field bound to the key in its SerializedName. Because the class has a no-argument constructor,
 * the initializers run first and Gson overwrites only the keys present in the JSON, so each
 * default stands when a key is missing. Private setters stop other code from changing values after
 * parsing. Readers get values through the public getters and the derived pinCodeLength.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.Location
import tj.somon.somontj.model.data.server.response.CountryPrefixRemote

class ApiSetting {

    @SerializedName("phone_format")
    var phoneFormats: Map<String, String>? = null
        private set

    /**
     * Stays true when the key is absent from the response.
     */
    @SerializedName("is_show_rating_dialog")
    val isShowRatingDialog: Boolean = true

    @SerializedName("feature_icons")
    val featureIcons: List<FeatureIcon> = emptyList()

    @SerializedName("maestra_enabled")
    val maestraEnabled: Boolean = true

    @SerializedName("newbuildings_enable")
    var isNewBuildingsEnable: Boolean = false
        private set

    @SerializedName("multicurrency")
    var isMultiCurrencyEnable: Boolean = false
        private set

    @SerializedName("panorama_enabled")
    var panoramaEnabled: Boolean = false
        private set

    @SerializedName("location_settings")
    var locationSettings: Location? = null
        private set

    @SerializedName("countries")
    var countries: List<CountryPrefixRemote>? = null
        private set

    /**
     * Stays 0 when the key is absent, so callers cannot tell a missing value from an explicit
     * zero.
     */
    @SerializedName("free_up_period")
    var freeUpPeriod: Int = 0
        private set

    @SerializedName("carcheck_request_price")
    var carcheckRequestPrice: String? = null
        private set

    @SerializedName("askwire_survey_slug")
    var askWireSurveySlug: String? = null
        private set

    @SerializedName("search_survey_frequency_days")
    var searchSurveyFrequencyDays: Int = 0
        private set

    /**
     * Unlike searchSurveyFrequencyDays, this is nullable, so null marks a missing key while 0
     * remains a real value.
     */
    @SerializedName("askwire_survey_frequency_days")
    var askWireSurveyFrequencyDays: Int? = null
        private set

    @SerializedName("sms_support_phone")
    var authSupportPhone: String? = null
        private set

    /**
     * The key must match the server's spelling exactly or the value stays 0. Readers use
     * pinCodeLength instead, where for example 0 gives 6 and 4 gives 4.
     */
    @SerializedName("pin_code_lenght")
    private var rawPinCodeLength: Int = 0

    // 0 means not set; fall back to six digits
    val pinCodeLength: Int
        get() = if (rawPinCodeLength == 0) 6 else rawPinCodeLength

    @SerializedName("view_types")
    private var viewTypes: ViewTypes? = null

    @SerializedName("similar_deals_category_ids")
    private var similarDealsCategoryIds: List<Int>? = null

    @SerializedName("building_analytics_category_ids")
    private var buildingAnalyticsCategoryIds: List<Int>? = null

    @SerializedName("auth_type")
    var authType: List<String>? = null
        private set

    /**
     * The nullable Booleans here and below carry three states: true, false, or null when the key
     * is missing. Callers must decide what null means.
     */
    @SerializedName("allow_pin_code")
    var isAllowPinCode: Boolean? = null
        private set

    @SerializedName("send_recommendation_event")
    var isSendRecommendationEvent: Boolean? = null
        private set

    /**
     * Both rotation counts default to 0 when their keys are missing.
     */
    @SerializedName("top_adverts_in_rotation")
    private var topRotation: Int = 0

    @SerializedName("premium_adverts_in_rotation")
    private var premiumRotation: Int = 0

    @SerializedName("cloudinary_api_key")
    var cloudinaryApiKey: String? = null
        private set

    @SerializedName("days_to_delete")
    private var daysToDelete: Int? = null

    @SerializedName("hide_phone")
    private var hidePhone: Boolean = false

    @SerializedName("admin_chat_name")
    var adminChatName: String? = null
        private set

    @SerializedName("phone_prefixes")
    var phonePrefixes: Array<String>? = null
        private set

    @SerializedName("langs")
    var languages: List<Lang>? = null
        private set

    @SerializedName("timezone")
    var timezone: String? = null
        private set

    @SerializedName("exclude_city_from_posting")
    var excludeCityFromPosting: List<Int>? = null
        private set

    /**
     * Defaults to 80 when the server omits the key.
     */
    @SerializedName("advert_title_max_length")
    val advertTitleMaxLength: Int = 80

    @SerializedName("payment_options")
    var paymentOptions: List<String>? = null
        private set

    @SerializedName("payment_options_android")
    var paymentOptionsAndroid: List<String>? = null
        private set

    @SerializedName("apk")
    var apkInfo: ApkInfo? = null
        private set

    @SerializedName("paid_service_enabled")
    var paidServiceEnabled: Boolean? = null
        private set

    @SerializedName("emongolia")
    var emongolia: Emongolia? = null
        private set

    @SerializedName("home_valuation")
    var homeValuation: HomeValuation? = null
        private set

    @SerializedName("translate_desctiption_languages")
    var translates: List<Translate>? = null
        private set
}
