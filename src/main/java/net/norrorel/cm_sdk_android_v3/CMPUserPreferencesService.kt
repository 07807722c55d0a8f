package net.norrorel.cm_sdk_android_v3

import android.content.Context
import androidx.annotation.Keep

/**
 * Keeps the user's latest consent in the app's preferences: the consent page's whole status object
 * (JSON) and its consent string.
 */
@Keep
class CMPUserPreferencesService(context: Context) {
    private val preferences = context.getSharedPreferences("cmp_sdk_preferences", Context.MODE_PRIVATE)

    fun saveConsentData(consentData: String, cmpString: String) {
        preferences.edit().putString(KEY_CONSENT_DATA, consentData).putString(KEY_CMP_STRING, cmpString).apply()
    }

    private companion object {
        const val KEY_CONSENT_DATA = "consent_data"
        const val KEY_CMP_STRING = "cmp_string"
    }
}
