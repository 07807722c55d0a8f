/*
 * Keeps app-wide settings in five SharedPreferences files opened by initialize, plus a "server"
 * file that is opened from a passed Context on every call. All other accessors use the lateinit
 * preference fields, so initialize must run before any of them. Most values are plain strings,
 * booleans or ints. The selected cities are stored as Gson JSON of AdCity lists under one key that
 * both the multimap and the list accessors share. Feature icons are parsed from JSON once and then
 * kept in memory, and location-area calls go through a new PrefManager each time.
 */
package tj.somon.somontj.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.common.collect.HashMultimap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.model.CachedFeatureIcons
import tj.somon.somontj.model.system.APPLICATION_SETTINGS
import tj.somon.somontj.retrofit.response.FeatureIcon
import tj.somon.somontj.ui.filter.AdCity

@Deprecated("Use PrefManager")
object AppSettings {

    /**
     * Only initialize sets these five fields; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appSettings: SharedPreferences
    lateinit var commonPref: SharedPreferences
    lateinit var iconPref: SharedPreferences
    lateinit var loginPref: SharedPreferences
    lateinit var domainPref: SharedPreferences

    /**
     * getToken reads this key from loginPref, so clearing that file also makes isLogged return
     * false.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val KEY_TOKEN = "com.syverix.bazaraki.token"
    private const val KEY_PROFILE_ID = "com.syverix.bazaraki.profile_id"
    private const val KEY_PAID_SERVICE_ENABLED = "com.syverix.bazaraki.paid_service_enabled"
    private const val KEY_TIMEZONE = "com.syverix.bazaraki.timezone"
    private const val KEY_CAR_CHECK_PRICE = "com.syverix.bazaraki.car_check_price"
    private const val KEY_PUSH_TOKEN = "com.syverix.bazaraki.push_token"
    private const val KEY_SELECTED_CITY = "com.syverix.bazaraki.key_selected_city"
    /**
     * getProfileId returns this when no id is stored, and hasProfileId treats a stored value equal
     * to it as absent.
     */
    val NO_PROFILE_ID = -1

    /**
     * featureIcons fills this on first use; once it holds a list, even an empty one, the icon file
     * is not read again until this field is set back to null.
     */
    @JvmField
    var cachedFeatureIcons: List<FeatureIcon>? = null

    /**
     * Used by the selected-city methods; the other JSON methods create their own Gson instances.
     */
    val gson = Gson()

    fun initialize(context: Context) {
        // Only appSettings is checked, so later calls, even with another Context, change nothing.
        if (!::appSettings.isInitialized) {
            appSettings = context.getSharedPreferences(APPLICATION_SETTINGS, Context.MODE_PRIVATE)
            loginPref = context.getSharedPreferences("login", Context.MODE_PRIVATE)
            commonPref = context.getSharedPreferences("common", Context.MODE_PRIVATE)
            iconPref = context.getSharedPreferences("feature_icons_pref_file", Context.MODE_PRIVATE)
            domainPref = context.getSharedPreferences("domain", Context.MODE_PRIVATE)
        }
    }

    fun setSelectedCity(aSelectedCity: HashMultimap<Int, Int>?) {
        val editor = appSettings.edit()
        if (aSelectedCity != null) {
            // Each key becomes one AdCity; for example {5=[-1], 7=[10, 11]} is stored as city 5
            // with no districts and city 7 with districts 10 and 11.
            val parents = aSelectedCity.asMap().entries.map {
                val parent = AdCity(it.key)
                // -1 marks "whole city" and is not stored as a district
                parent.districts = it.value?.filter { it != -1 }?.toIntArray() ?: intArrayOf()
                parent
            }
            editor.putString(KEY_SELECTED_CITY, gson.toJson(parents))
        } else {
            editor.remove(KEY_SELECTED_CITY)
        }
        // apply queues the write to disk and returns before it finishes.
        editor.apply()
    }

    fun getSelectedCity(): HashMultimap<Int, Int> {
        val json = appSettings.getString(KEY_SELECTED_CITY, null)

        val result = HashMultimap.create<Int, Int>()
        // A missing or empty value gives an empty multimap.
        if (TextUtils.isEmpty(json)) {
            return result
        }

        val parentsListType = object : TypeToken<ArrayList<AdCity>>() {}.type
        var parents: ArrayList<AdCity>? = null
        // A parse failure leaves parents null, so malformed JSON also yields an empty multimap
        // instead of an exception.
        try {
            parents = gson.fromJson<ArrayList<AdCity>>(json, parentsListType)
        } catch (e: Exception) {
            // Ignore
        }

        if (parents == null) {
            return result
        }

        for (parent in parents) {
            // An empty district list becomes -1 again, so {5=[-1]} round-trips; a city stored from
            // [-1, 10] comes back as only [10].
            if (parent.districts.isEmpty()) {
                result.put(parent.cityId, -1)
            } else {
                for (child in parent.districts) {
                    result.put(parent.cityId, child)
                }
            }
        }
        return result
    }

    /**
     * Writes the same key as setSelectedCity, so both pairs of accessors share one JSON list.
     */
    fun setCities(cities: List<AdCity>) {
        val gson = Gson()
        appSettings.edit().putString(KEY_SELECTED_CITY, gson.toJson(cities)).apply()
    }

    /** Same as [getCities]; the context is not needed once AppSettings is initialized. */
    @JvmStatic
    fun getCities(@Suppress("UNUSED_PARAMETER") context: Context): List<AdCity> = getCities()

    fun getCities(): List<AdCity> {
        // Unlike getSelectedCity, this does not catch parse errors, so malformed JSON throws to
        // the caller.
        val json: String? = appSettings.getString(KEY_SELECTED_CITY, "")
        return if (json == null || json.isEmpty()) {
            emptyList()
        } else {
            Gson().fromJson(json, object : TypeToken<List<AdCity>>() {}.type)
        }
    }

    @JvmStatic
    fun setPaidService(aEnabled: Boolean) {
        appSettings.edit().putBoolean(KEY_PAID_SERVICE_ENABLED, aEnabled).apply()
    }

    fun isPaidServiceEnabled(): Boolean {
        // Returns false until setPaidService has stored a value.
        return appSettings.getBoolean(KEY_PAID_SERVICE_ENABLED, false)
    }

    // Property-style aliases for callers that read these as properties; the getters carry their
    // own JVM names so they do not clash with the functions.

    val isPaidServiceEnabled: Boolean
        @JvmName("paidServiceEnabledValue") get() = isPaidServiceEnabled()

    val timezone: String?
        @JvmName("timezoneValue") get() = getTimezone()

    val phonePrefix: String?
        @JvmName("phonePrefixValue") get() = getPhonePrefix()

    /** The saved location area, as PrefManager keeps it; null when none is saved. */
    @JvmStatic
    fun getLocationArea(context: Context): tj.somon.somontj.retrofit.response.LocationArea? =
        tj.somon.somontj.model.system.PrefManager(context, Gson()).getLocationArea()

    /** Saves the location area through PrefManager; null removes it. */
    @JvmStatic
    fun setLocationArea(context: Context, area: tj.somon.somontj.retrofit.response.LocationArea?) {
        // Each call builds a new PrefManager over the given Context.
        tj.somon.somontj.model.system.PrefManager(context, Gson()).setLocationArea(area)
    }

    @JvmStatic
    fun setPushToken(aPushToken: String?) {
        // Passing null to putString removes the key, so the getter then returns null.
        appSettings.edit().putString(KEY_PUSH_TOKEN, aPushToken).apply()
    }

    @JvmStatic
    fun getPushToken(): String? {
        return appSettings.getString(KEY_PUSH_TOKEN, null)
    }

    @JvmStatic
    fun setTimezone(aTimezone: String?) {
        // As with the push token, null removes the stored timezone.
        appSettings.edit().putString(KEY_TIMEZONE, aTimezone).apply()
    }

    @JvmStatic
    fun getTimezone(): String? {
        return appSettings.getString(KEY_TIMEZONE, null)
    }

    fun setCarcheckPrice(price: String?) {
        appSettings.edit().putString(KEY_CAR_CHECK_PRICE, price).apply()
    }

    fun getCarcheckPrice(): String {
        // The "" default keeps the !! from failing when no price is stored.
        return appSettings.getString(KEY_CAR_CHECK_PRICE, "")!!
    }

    fun setPrefixPhone(aPrefix: String?) {
        loginPref.edit().putString("prefix", aPrefix).apply()
    }

    fun getPhonePrefix(): String? {
        return loginPref.getString("prefix", null)
    }

    fun setLoginPhone(aPhone: String?) {
        loginPref.edit().putString("phone", aPhone).apply()
    }

    @JvmStatic
    fun getLoginPhone(): String? {
        val loginPhone = loginPref.getString("phone", null)
        // replace changes every "++", so "++12" is returned as "+12" and written back, and later
        // reads skip this branch.
        return if (loginPhone != null && loginPhone.contains("++")) {
            val loginPhoneCorrect = loginPhone.replace("++", "+")
            setLoginPhone(loginPhoneCorrect)
            loginPhoneCorrect
        } else {
            loginPhone
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("legacy chat logic")
    fun getChatToken(): String? {
        return loginPref.getString("chat_token", null)
    }

    @SuppressLint("ApplySharedPref")
    @JvmStatic
    fun setChatToken(aChatToken: String?) {
        // commit writes to disk synchronously, so the token is stored when this returns; its
        // result is ignored.
        loginPref.edit().putString("chat_token", aChatToken).commit()
    }

    @SuppressLint("ApplySharedPref")
    fun storeAntiblockServer(aDomain: String?) {
        domainPref.edit().putString("domain", aDomain).commit()
    }

    @JvmStatic
    fun getAntiblockServer(): String? {
        return domainPref.getString("domain", null)
    }

    @SuppressLint("ApplySharedPref")
    fun clearSettings(aContext: Context) {
        // Clears the domain, login and server files but keeps the appSettings, common and icon
        // files; after this isLogged is false and no profile id is stored.
        domainPref.edit().clear().commit()
        loginPref.edit().clear().commit()
        val chosenServer = aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
        chosenServer.edit().clear().commit()
    }

    @JvmStatic
    @SuppressLint("ApplySharedPref")
    fun clearLoginPreferences() {
        // Unlike clearSettings, this uses apply and returns before the file is written.
        loginPref.edit().clear().apply()
    }

    @SuppressLint("ApplySharedPref")
    fun storeServer(aContext: Context, aServer: String?, aApiVersion: String?) {
        val chosenServer = aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
        // Server and API version are written together in a single synchronous commit.
        chosenServer.edit()
            .putString("server", aServer)
            .putString("api_version", aApiVersion)
            .commit()
    }

    @JvmStatic
    fun getChosenServer(aContext: Context): String {
        val chosenServer: SharedPreferences = aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
        // Until storeServer has saved a server, the configured server address is used (empty when
        // none is configured).
        return chosenServer.getString("server", null)
            ?: runCatching { tj.somon.somontj.model.AppCustomization.getServerAddress() }.getOrDefault("")
    }

    fun getChosenApiVersion(aContext: Context): String? {
        val chosenServer = aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
        return chosenServer.getString("api_version", null)
    }

    @JvmStatic
    fun getChosenPort(aContext: Context): String? {
        val chosenServer = aContext.getSharedPreferences("server", Context.MODE_PRIVATE)
        // Defaults to "" when no port is saved, whereas getChosenApiVersion defaults to null.
        return chosenServer.getString("port", "")
    }

    @SuppressLint("ApplySharedPref")
    fun setChosenPort(context: Context, port: String?) {
        val chosenServer = context.getSharedPreferences("server", Context.MODE_PRIVATE)
        chosenServer.edit()
            .putString("port", port)
            .apply()
    }

    fun getProfileIdAsString(): String? {
        // Because of the contains check, a missing id gives null while a stored -1 gives "-1".
        if (loginPref.contains(KEY_PROFILE_ID)) {
            return loginPref.getInt(KEY_PROFILE_ID, NO_PROFILE_ID).toString()
        }
        return null
    }

    @Suppress("unused")
    fun hasProfileId(): Boolean {
        if (loginPref.contains(KEY_PROFILE_ID)) {
            // True only when the key exists and its value differs from NO_PROFILE_ID.
            if (loginPref.getInt(KEY_PROFILE_ID, NO_PROFILE_ID) != NO_PROFILE_ID) {
                return true
            }
        }
        return false
    }

    @Suppress("unused")
    @JvmStatic
    fun getProfileId(): Int {
        return loginPref.getInt(KEY_PROFILE_ID, NO_PROFILE_ID)
    }

    @SuppressLint("ApplySharedPref")
    fun setProfileId(aProfileId: Int): Boolean {
        // Returns commit's result, which is true when the write reached disk.
        return loginPref.edit().putInt(KEY_PROFILE_ID, aProfileId).commit()
    }

    @JvmStatic
    fun getToken(): String? {
        return loginPref.getString(KEY_TOKEN, null)
    }

    @JvmStatic
    fun isLogged(): Boolean {
        // A null or empty token counts as not logged in.
        return !TextUtils.isEmpty(getToken())
    }

    fun getAdvertPeriod(): Int {
        // Uses the BuildConfig value until a period has been stored.
        return appSettings.getInt("advert_period", BuildConfig.ADVERT_PERIOD)
    }

    fun featureIcons(): List<FeatureIcon> {
        if (cachedFeatureIcons == null) {
            val featureIconsPerfString = iconPref.getString("feature_icons_key", null)
            // A missing key caches an empty list; a stored string is parsed as CachedFeatureIcons
            // and its list is kept.
            cachedFeatureIcons = when (featureIconsPerfString) {
                null -> null
                else -> Gson().fromJson(
                    featureIconsPerfString,
                    CachedFeatureIcons::class.java
                ).featureIcons
            } ?: emptyList()
        }
        return cachedFeatureIcons ?: emptyList()
    }
}
