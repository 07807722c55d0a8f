/*
 * Keeps the app's small persistent settings as key-value pairs in several private
 * SharedPreferences files, and passes server, city, token and profile lookups through to
 * AppSettings. Each file is opened lazily by name on first use, and objects are stored as Gson
 * JSON strings. Every write goes through apply(), so the new value is readable at once while the
 * disk write happens in the background. Some getters also write: the notification counter, the
 * feedback check and the survey checks update their stored flags as a side effect of being read.
 * AppSettings is initialized in init, so that setup runs before any method that delegates to it.
 */
package tj.somon.somontj.model.system

import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.maps.model.LatLng
import com.google.common.collect.HashMultimap
import com.google.gson.Gson
import com.syverix.core.network.DeviceInfo
import com.syverix.presentation.locationfilter.LocationFilterTable

import java.time.Instant
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import javax.inject.Inject

import tj.somon.somontj.BuildConfig
import tj.somon.somontj.helper.PreferenceKey
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.retrofit.response.LocationArea
import tj.somon.somontj.retrofit.response.MapPolygon
import tj.somon.somontj.ui.filter.AdCity
import tj.somon.somontj.utils.AppSettings

/**
 * Built by dependency injection; context is used to open preference files and is passed to
 * AppSettings calls that need it.
 */
class PrefManager @Inject constructor(private val context: Context, private val gson: Gson) {

    /**
     * loginPrefs and userPrefs open the same "login" file, so a key written through one is visible
     * through the other and is wiped by clearUserKeys.
     */
    val loginPrefs: SharedPreferences by lazy {
        getSharedPreferences("login")
    }

    val userPrefs: SharedPreferences by lazy {
        getSharedPreferences("login")
    }

    val commonPrefs: SharedPreferences by lazy {
        getSharedPreferences("common")
    }

    val serverPrefs: SharedPreferences by lazy {
        getSharedPreferences("server")
    }

    val appSettings: SharedPreferences by lazy {
        getSharedPreferences(APPLICATION_SETTINGS)
    }

    /**
     * Runs at construction; the lazy preference properties above are not touched here, only
     * AppSettings is set up.
     */
    init {
        AppSettings.initialize(context)
    }

    /**
     * Android keeps one SharedPreferences instance per file name in a process, so repeated calls
     * share the same in-memory data.
     */
    fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Reads true until something stores false.
     */
    var firstLaunch: Boolean
        get() = serverPrefs.getBoolean("com.syverix.bazaraki.first_launch", true)
        set(value) = serverPrefs.edit().putBoolean("com.syverix.bazaraki.first_launch", value).apply()

    /**
     * True until the main screen has loaded its content once (see [firstStartDone]); the first
     * start skips recommendations.
     */
    val isFirstStart: Boolean
        get() = serverPrefs.getBoolean("com.syverix.bazaraki.first_start", true)

    fun firstStartDone() {
        serverPrefs.edit().putBoolean("com.syverix.bazaraki.first_start", false).apply()
    }

    var isImagesScreenClosedInLandscape: Boolean
        get() = commonPrefs.getBoolean("com.syverix.bazaraki.isImagesScreenCompletedInLandscape", false)
        set(value) = commonPrefs.edit().putBoolean("com.syverix.bazaraki.isImagesScreenCompletedInLandscape", value).apply()

    var deviceInfo: DeviceInfo
        get() {
            // With nothing stored, the "{}" default gives a DeviceInfo with unset fields instead
            // of null; stored text that is not valid JSON is not caught here.
            return gson.fromJson(
                loginPrefs.getString("com.syverix.bazaraki.device_info", "{}"),
                DeviceInfo::class.java
            )
        }
        set(value) {
            loginPrefs.edit().putString("com.syverix.bazaraki.device_info", gson.toJson(value)).apply()
        }

    fun getServer(): String {
        return AppSettings.getChosenServer(context)
    }

    fun getApiVersion(): String? {
        return AppSettings.getChosenApiVersion(context)
    }

    fun getCarcheckPrice(): String {
        return AppSettings.getCarcheckPrice()
    }

    /** Same as getCarcheckPrice(), for property-style callers. */
    val carcheckPrice: String
        @JvmName("carcheckPriceValue") get() = getCarcheckPrice()

    /** The debug server's port, "" when none is chosen. */
    var port: String
        get() = AppSettings.getChosenPort(context).orEmpty()
        set(value) {
            AppSettings.setChosenPort(context, value)
        }

    @Deprecated("")
    fun setSelectedCity(city: HashMultimap<Int, Int>?) {
        AppSettings.setSelectedCity(city)
    }

    fun getSelectedCities(): HashMultimap<Int, Int> {
        return AppSettings.getSelectedCity()
    }

    /**
     * Replaces the whole stored table; getLocationFilters reads it back.
     */
    fun saveLocationFilters(table: LocationFilterTable) {
        commonPrefs.edit().putString("pref_location_table", gson.toJson(table)).apply()
    }

    fun getLocationFilters(): LocationFilterTable {
        val tableJson = commonPrefs.getString("pref_location_table", "")

        // A missing or empty value and unparsable JSON both produce a new empty table, so bad
        // stored data is dropped without an error.
        return if (tableJson.isNullOrEmpty()) {
            LocationFilterTable()
        } else {
            try {
                gson.fromJson(tableJson, LocationFilterTable::class.java)
            } catch (ex: Exception) {
                LocationFilterTable()
            }

        }
    }

    /**
     * Counts calls in its own "repeat_count_store_key" file and raises the count each time it
     * returns true. With counts 0 to 3 it returns true, so the first four calls return true.
     * Example: a stored 3 gives true and writes 4, and the next call reads 4 and returns false
     * without writing.
     */
    fun shouldShowNotificationSettings(): Boolean {
        val pref = getSharedPreferences("repeat_count_store_key")
        val count = pref.getInt("repeat_count_key", 0)
        val shouldShow = count <= 3

        if (shouldShow) {
            pref.edit().putInt("repeat_count_key", count + 1).apply()
        }

        return shouldShow
    }

    @Deprecated("")
    fun cities(): List<AdCity> {
        return AppSettings.getCities()
    }

    /**
     * Uses a new Gson instead of the injected one; a missing or empty value gives null.
     */
    fun getLocationArea(): LocationArea? {
        val areaJson = appSettings.getString(KEY_LOCATION_AREA, "")
        if (areaJson!!.isNotEmpty()) {
            return Gson().fromJson(areaJson, LocationArea::class.java)
        }
        return null
    }

    fun setLocationArea(area: LocationArea?) {
        val editor = appSettings.edit()
        if (area != null) {
            editor.putString(KEY_LOCATION_AREA, Gson().toJson(area))
        } else {
            editor.remove(KEY_LOCATION_AREA)
        }
        editor.apply()
    }

    /**
     * The stored string is passed straight to MapPolygon, just as setMapPolygon saved
     * area.polygon.
     */
    fun getMapPolygon(): MapPolygon? {
        val areaJson = appSettings.getString(KEY_DRAW_AREA, "")
        if (areaJson!!.isNotEmpty()) {
            return MapPolygon(areaJson)
        }
        return null
    }

    /**
     * A null area removes the key, so getMapPolygon then returns null.
     */
    fun setMapPolygon(area: MapPolygon?) {
        val editor = appSettings.edit()
        if (area != null) {
            editor.putString(KEY_DRAW_AREA, area.polygon)
        } else {
            editor.remove(KEY_DRAW_AREA)
        }
        editor.apply()
    }

    fun clearSettings() {
        AppSettings.clearSettings(context)
    }

    fun storeServer(apiServer: String, apiVersion: String) {
        AppSettings.storeServer(context, apiServer, apiVersion)
    }

    fun isChuckerEnable(): Boolean {
        return appSettings.getBoolean("chucker", false)
    }

    fun setChuckerEnable(enable: Boolean) {
        appSettings.edit().putBoolean("chucker", enable).apply()
    }

    fun isKmpAdvertCardEnabled(): Boolean {
        return appSettings.getBoolean("kmp_advert_card", false)
    }

    fun isPaidServiceEnabled(): Boolean {
        return AppSettings.isPaidServiceEnabled()
    }

    fun setKmpAdvertCardEnabled(enable: Boolean) {
        appSettings.edit().putBoolean("kmp_advert_card", enable).apply()
    }

    /**
     * Signed in means the token under AppSettings.KEY_TOKEN is present and not empty.
     */
    val isSingIn: Boolean
        get() = !token().isNullOrEmpty()

    /** Function form of [isSingIn] for callers that write `isSingIn()`. */
    @JvmName("isSignedIn")
    fun isSingIn(): Boolean = isSingIn

    fun token(): String? {
        return AppSettings.loginPref.getString(AppSettings.KEY_TOKEN, null)
    }

    fun setLoginToken(token: String) {
        AppSettings.loginPref.edit().putString(AppSettings.KEY_TOKEN, token).apply()
    }

    fun getPushToken(): String? {
        return AppSettings.getPushToken()
    }

    fun phone(): String? {
        return AppSettings.getLoginPhone()
    }

    fun saveLogInPhone(phone: String) {
        loginPrefs.edit().putString(PreferenceKey.LOG_IN_PHONE.key, phone).apply()
    }

    /** Property form of getLogInPhone(). */
    val logInPhone: String
        @JvmName("logInPhoneValue") get() = getLogInPhone()

    /**
     * Reads the same key saveLogInPhone writes and returns "" when it is unset; phone() reads
     * through AppSettings instead.
     */
    fun getLogInPhone(): String {
        return loginPrefs.getString(PreferenceKey.LOG_IN_PHONE.key, "") ?: ""
    }

    fun user(): String? {
        return AppSettings.getProfileIdAsString()
    }

    fun getProfileId(): Int = AppSettings.getProfileId()

    /** Same as getProfileId(), for property-style callers. */
    val profileId: Int
        @JvmName("profileIdValue") get() = getProfileId()

    /**
     * Stays false until enableTokenSending is called.
     */
    val isTokenSendingAllowed: Boolean
        get() = serverPrefs.getBoolean("allowTokenSending", false)

    fun enableTokenSending() {
        serverPrefs.edit().putBoolean("allowTokenSending", true).apply()
    }

    fun disableTokenSending() {
        serverPrefs.edit().putBoolean("allowTokenSending", false).apply()
    }

    var isTokenSent: Boolean
        get() = serverPrefs.getBoolean("sentTokenToServer", false)
        set(value) = serverPrefs.edit().putBoolean("sentTokenToServer", value).apply()

    fun getLanguagePrefix(): String {
        return commonPrefs.getString("pref_selected_language_server", "") ?: ""
    }

    fun getLanguage(): String {
        return commonPrefs.getString("pref_selected_language", "") ?: ""
    }

    /**
     * Returns the caller's default until a limit has been saved.
     */
    fun getCarsMultiselectAmountLimit(defaultAmountLimit: Int): Int {
        return commonPrefs.getInt("cars_multiselect_amount_limit_key", defaultAmountLimit)
    }

    fun saveCarsMultiselectAmountLimit(limit: Int) {
        commonPrefs.edit().putInt("cars_multiselect_amount_limit_key", limit).apply()
    }

    /**
     * Stores the language key and its server prefix in two separate edits; getLanguage and
     * getLanguagePrefix read them back.
     */
    fun saveLanguage(language: Lang) {
        commonPrefs.edit().putString("pref_selected_language", language.key).apply()
        commonPrefs.edit().putString("pref_selected_language_server", language.prefix).apply()
    }

    fun pushToken(): String? {
        return AppSettings.getPushToken()
    }

    /**
     * Stores epoch milliseconds; 0 (the default and what clearCitiesUpdateTime writes) means no
     * update time is recorded.
     */
    fun saveCitiesUpdateTime() {
        commonPrefs.edit().putLong("last_cities_update_time", System.currentTimeMillis()).apply()
    }

    fun getCitiesUpdateTime(): Long {
        return commonPrefs.getLong("last_cities_update_time", 0)
    }

    fun clearCitiesUpdateTime() {
        commonPrefs.edit().putLong("last_cities_update_time", 0).apply()
    }

    /**
     * Clears the selected cities and resets both survey periods to -1. After that,
     * isAskWireSurveyComplete returns true and isListingSurveyComplete skips its expiry check. The
     * login token is not touched.
     */
    fun clearCredentials() {
        setSelectedCity(null)
        saveAskWireSurveyPeriodToShowAgain()
        saveListingSurveyPeriodToShowAgain()
    }

    val isUpdateDialogShowingEnable: Boolean
        get() = commonPrefs.getBoolean("update_dialog_enable_key", true)

    fun changeUpdateDialogShowingState(isEnable: Boolean) {
        commonPrefs.edit().putBoolean("update_dialog_enable_key", isEnable).apply()
    }

    /**
     * -1 when no theme mode has been saved.
     */
    val themeModeCode: Int
        get() = commonPrefs.getInt("theme_code_key", -1)

    fun changeThemeModeCode(modeCode: Int) {
        commonPrefs.edit().putInt("theme_code_key", modeCode).apply()
    }

    val isThemeModeOrLanguageChanged: Boolean
        get() = commonPrefs.getBoolean("theme_change_key", false)

    fun changedThemeModeOrLanguage(changed: Boolean) {
        commonPrefs.edit().putBoolean("theme_change_key", changed).apply()
    }

    /**
     * Clears the sent flag only when a low-rating timestamp is stored; after a high rating the
     * period is -1, so the flag stays true.
     */
    fun clearFeedbackEvent() {
        if (commonPrefs.getLong("feedback_period_pref_key", -1) != -1L) {
            commonPrefs.edit().putBoolean("feedback_pref_key", false).apply()
        }
    }

    /**
     * A rating of 3 or less stores the current time, which starts the 30-day window in
     * isFeedbackSent. A higher rating stores -1, so that window never ends. Both mark feedback as
     * sent.
     */
    fun saveFeedbackEvent(userRate: Int) {
        if (userRate <= 3) {
            val currentTime = Date().time
            commonPrefs.edit().putLong("feedback_period_pref_key", currentTime).apply()
            commonPrefs.edit().putBoolean("feedback_pref_key", true).apply()
        } else {
            commonPrefs.edit().putLong("feedback_period_pref_key", -1).apply()
            commonPrefs.edit().putBoolean("feedback_pref_key", true).apply()
        }
    }

    /**
     * Adds 30 days to the stored timestamp. Example: with feedback stored at time T, a call after
     * T + 30 days clears the flag, keeps it cleared and returns false. A stored -1 skips the check
     * and returns the flag as stored.
     */
    fun isFeedbackSent(): Boolean {
        val feedbackPeriod = commonPrefs.getLong("feedback_period_pref_key", -1)
        val now = Calendar.getInstance()
        now.timeInMillis = feedbackPeriod
        now.add(Calendar.DAY_OF_YEAR, 30)
        return if (feedbackPeriod != -1L && now.timeInMillis < Date().time) {
            commonPrefs.edit().putBoolean("feedback_pref_key", false).apply()
            false
        } else {
            commonPrefs.getBoolean("feedback_pref_key", false)
        }
    }

    fun isShowRatingDialog(): Boolean {
        return commonPrefs.getBoolean("is_show_rating_dialog", true)
    }

    /**
     * A period of -1 (the default) counts as complete. Otherwise the show-again time is the stored
     * completion time plus the period in days, in the device's default time zone. Example: with
     * period 7 and completion on day 0, a check on day 8 clears the flag for good and returns
     * false. With no stored date, the show-again time is the current moment, with no days added.
     */
    fun isAskWireSurveyComplete(): Boolean {
        val surveyPeriodToShowAgain =
            commonPrefs.getInt("ask_wire_survey_period_to_show_again_key", -1)
        if (surveyPeriodToShowAgain == -1) {
            return true
        }
        val completeDate = commonPrefs.getLong("ask_wire_survey_complete_date_key", -1L)
        val completeTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(if (completeDate == -1L) System.currentTimeMillis() else completeDate),
            TimeZone.getDefault().toZoneId()
        )
        val showAgainTime = if (completeDate != -1L) {
            completeTime.plusDays(surveyPeriodToShowAgain.toLong())
        } else {
            completeTime
        }
        if (showAgainTime.isBefore(LocalDateTime.now())) {
            commonPrefs.edit().putBoolean("ask_wire_survey_complete_key", false).apply()
        }
        return commonPrefs.getBoolean("ask_wire_survey_complete_key", false)
    }

    /**
     * Writes the completion time before the flag, in separate edits.
     */
    fun saveAskWireSurveyComplete() {
        commonPrefs.edit().putLong("ask_wire_survey_complete_date_key", Date().time).apply()
        commonPrefs.edit().putBoolean("ask_wire_survey_complete_key", true).apply()
    }

    /**
     * The default -1 turns off the expiry in isAskWireSurveyComplete.
     */
    fun saveAskWireSurveyPeriodToShowAgain(daysCount: Int = -1) {
        commonPrefs.edit().putInt("ask_wire_survey_period_to_show_again_key", daysCount).apply()
    }

    /**
     * Unlike the ask-wire check, a period of -1 returns the stored flag as it is. With no stored
     * date, the current time is used, so the window cannot have passed yet. Example: period 30 and
     * a date T clear the flag once T + 30 days is earlier than now.
     */
    fun isListingSurveyComplete(): Boolean {
        val surveyPeriodToShowAgain =
            commonPrefs.getInt("listing_survey_period_to_show_again_key", -1)
        if (surveyPeriodToShowAgain != -1) {
            val instance = Calendar.getInstance()
            instance.timeInMillis =
                commonPrefs.getLong("listing_survey_complete_date_key", Date().time)
            instance.add(Calendar.DAY_OF_YEAR, surveyPeriodToShowAgain)
            if (instance.timeInMillis < Date().time) {
                commonPrefs.edit().putBoolean("listing_survey_complete_key", false).apply()
            }
        }
        return commonPrefs.getBoolean("listing_survey_complete_key", false)
    }

    fun saveListingSurveyComplete() {
        commonPrefs.edit().putLong("listing_survey_complete_date_key", Date().time).apply()
        commonPrefs.edit().putBoolean("listing_survey_complete_key", true).apply()
    }

    fun saveListingSurveyPeriodToShowAgain(daysCount: Int = -1) {
        commonPrefs.edit().putInt("listing_survey_period_to_show_again_key", daysCount).apply()
    }

    /**
     * Sets both dates to 0 instead of removing them, so later checks treat the completion time as
     * the epoch; both flags become false.
     */
    fun clearAllSurveysCompleteFlags() {
        commonPrefs.edit().putLong("listing_survey_complete_date_key", 0).apply()
        commonPrefs.edit().putBoolean("listing_survey_complete_key", false).apply()
        commonPrefs.edit().putLong("ask_wire_survey_complete_date_key", 0).apply()
        commonPrefs.edit().putBoolean("ask_wire_survey_complete_key", false).apply()
    }

    /**
     * Returns "" when unset; saving a null path removes the key, as SharedPreferences.Editor
     * treats a null string as a remove.
     */
    fun getListingSurveyPath(): String? {
        return commonPrefs.getString("listing_survey_path_key", "")
    }

    fun saveListingSurveyPath(path: String?) {
        commonPrefs.edit().putString("listing_survey_path_key", path).apply()
    }

    /**
     * isShowRatingDialog reads this back and returns true until something saves false.
     */
    fun saveIsShowRatingDialog(isShowRatingDialog: Boolean) {
        commonPrefs.edit().putBoolean("is_show_rating_dialog", isShowRatingDialog).apply()
    }

    /**
     * Push is treated as enabled until setPushEnable(false) is called.
     */
    fun isPushEnable(): Boolean {
        return commonPrefs.getBoolean(".notifications_push_enabled", true)
    }

    fun setPushEnable(enable: Boolean) {
        commonPrefs.edit().putBoolean(".notifications_push_enabled", enable).apply()
    }

    /**
     * Needs all three: the build flag, the stored flag (true by default), and either being signed
     * out or having the user flag set. Example: a signed-in user who never set the user flag gets
     * false even when both other flags are true.
     */
    fun isEmongoliaEnabled(): Boolean {
        return BuildConfig.EMONGOLIA_ENABLED && commonPrefs.getBoolean("emongolia_enabled_key", true) && (!isSingIn || isEmongoliaEnabledByUser())
    }

    fun setEmongoliaEnabled(enable: Boolean) {
        commonPrefs.edit().putBoolean("emongolia_enabled_key", enable).apply()
    }

    /**
     * Stored in the "login" file, so clearUserKeys resets it to false.
     */
    fun isEmongoliaEnabledByUser(): Boolean {
        return userPrefs.getBoolean("emongolia_enabled_by_user_key", false)
    }

    fun setEmongoliaEnabledByUser(enable: Boolean) {
        userPrefs.edit().putBoolean("emongolia_enabled_by_user_key", enable).apply()
    }

    /**
     * 0 when no check time has been stored; the value is kept as the caller passes it.
     */
    fun lastEmongoliaCheck(): Long {
        return userPrefs.getLong("emongolia_auth_check_key", 0L)
    }

    fun setEmongoliaCheck(value: Long) {
        userPrefs.edit().putLong("emongolia_auth_check_key", value).apply()
    }

    fun isEmongoliaAuthorized(): Boolean {
        return userPrefs.getBoolean("emongolia_authorized_key", false)
    }

    fun setEmongoliaAuthorized(value: Boolean) {
        userPrefs.edit().putBoolean("emongolia_authorized_key", value).apply()
    }

    // Property-style aliases of the functions above, for callers that read them as properties.
    // Each getter has its own JVM name so it does not clash with the function of the same name.

    val isAskWireSurveyComplete: Boolean
        @JvmName("askWireSurveyCompleteValue") get() = isAskWireSurveyComplete()

    val isEmongoliaEnabled: Boolean
        @JvmName("emongoliaEnabledValue") get() = isEmongoliaEnabled()

    val isEmongoliaAuthorized: Boolean
        @JvmName("emongoliaAuthorizedValue") get() = isEmongoliaAuthorized()

    val locationArea: LocationArea?
        @JvmName("locationAreaValue") get() = getLocationArea()

    val locationFilters: LocationFilterTable
        @JvmName("locationFiltersValue") get() = getLocationFilters()

    val mapPolygon: MapPolygon?
        @JvmName("mapPolygonValue") get() = getMapPolygon()

    /** Function form of [themeModeCode]. */
    @JvmName("themeModeCodeOf")
    fun getThemeModeCode(): Int = themeModeCode

    /**
     * Empties the whole "login" file, so device info, the saved login phone, the Emongolia keys,
     * the draw hint and the search notification flag are all lost.
     */
    fun clearUserKeys() {
        userPrefs.edit().clear().apply()
    }

    /**
     * Checks only the latitude key, spelled as it is stored.
     */
    fun hasLastFilterLocation(): Boolean {
        return commonPrefs.contains("last_filter_latetude")
    }

    /**
     * Missing keys give 0,0; the values are stored as Float, so the coordinates only keep float
     * precision after widening to Double.
     */
    fun getLastFilterCenter(): LatLng = LatLng(
            commonPrefs.getFloat("last_filter_latetude", 0f).toDouble(),
            commonPrefs.getFloat("last_filter_longetude", 0f).toDouble())

    /**
     * Returns the caller's default when no radius is stored.
     */
    fun getLastFilterRadius(default: Int) = commonPrefs.getInt("last_filter_radius", default)

    fun needDrawHint(): Boolean {
        return userPrefs.getBoolean("location_filter_draw_hint", true)
    }

    fun setDrawHint(visible: Boolean) {
        userPrefs.edit().putBoolean("location_filter_draw_hint", visible).apply()
    }

    fun getMaestroUuid(): String {
        return appSettings.getString("maestro_uuid_key", "") ?: ""
    }

    fun setMaestroUuid(uuid: String) {
        appSettings.edit().putString("maestro_uuid_key", uuid).apply()
    }

    /**
     * Reads the same key that setMaestroEnabled writes; false until it is set.
     */
    fun isMaestraEnabled(): Boolean {
        return commonPrefs.getBoolean("maestra_enabled_key", false)
    }

    fun setMaestroEnabled(isEnabled: Boolean) {
        commonPrefs.edit().putBoolean("maestra_enabled_key", isEnabled).apply()
    }

    fun firstSearchNotificationShown(): Boolean {
        return userPrefs.getBoolean("first_search_notification_shown", false)
    }

    fun setFirstSearchNotificationShown() {
        userPrefs.edit().putBoolean("first_search_notification_shown", true).apply()
    }

    /**
     * This banner and the two banners below each show by default (true) until their hide method
     * stores false.
     */
    fun isMenuRecommendationBannerEnabled(): Boolean {
        return commonPrefs.getBoolean(".menu_recommendation_banner_enable", true)
    }

    fun hideMenuRecommendationBanner() {
        commonPrefs.edit().putBoolean(".menu_recommendation_banner_enable", false).apply()
    }

    fun showMenuRecommendationBanner() {
        commonPrefs.edit().putBoolean(".menu_recommendation_banner_enable", true).apply()
    }

    fun isMenuBusinessBannerEnabled(): Boolean {
        return commonPrefs.getBoolean(".menu_business_banner_enable", true)
    }

    fun hideMenuBusinessBanner() {
        commonPrefs.edit().putBoolean(".menu_business_banner_enable", false).apply()
    }

    fun showMenuBusinessBanner() {
        commonPrefs.edit().putBoolean(".menu_business_banner_enable", true).apply()
    }

    fun isPackagesBusinessBannerEnabled(): Boolean {
        return commonPrefs.getBoolean(".packages_business_banner_enable", true)
    }

    fun hidePackagesBusinessBanner() {
        commonPrefs.edit().putBoolean(".packages_business_banner_enable", false).apply()
    }

    fun showPackagesBusinessBanner() {
        commonPrefs.edit().putBoolean(".packages_business_banner_enable", true).apply()
    }

    /**
     * Once it is set, no method here sets it back to false.
     */
    fun isNewYearDialogShown(): Boolean {
        return commonPrefs.getBoolean("new_year_dialog_shown_key", false)
    }

    fun setNewYearDialogShown() {
        commonPrefs.edit().putBoolean("new_year_dialog_shown_key", true).apply()
    }
}
