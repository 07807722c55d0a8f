/*
 * Hands a map of consent keys and statuses to Firebase Analytics' setConsent through reflection.
 * The entry point first obtains the FirebaseAnalytics instance, then touches the consent enum
 * classes, translates each string pair into Firebase enum constants, and finally invokes
 * setConsent with the translated map. Each stage catches its own exceptions, logs a warning and
 * returns false. True means setConsent was invoked without throwing.
 */
package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import com.google.firebase.analytics.FirebaseAnalytics

import java.lang.reflect.InvocationTargetException

@Keep
class FirebaseConsentManager {
    companion object {

        private const val TAG = "FirebaseConsentManager"

        /**
         * Keys and values must match exactly in lowercase. For {"ad_storage": "granted",
         * "Ad_User_Data": "denied", "foo": "granted"}, only the ad_storage entry is passed on. An
         * empty or fully unmatched input still reaches setConsent as an empty map.
         */
        fun setFirebaseAnalyticsConsent(context: Context, consentSettings: Map<String, String>): Boolean {
            if (!appHasFirebaseAnalyticsSdk()) {
                return false
            }

            // FirebaseAnalytics.getInstance(context)
            val firebaseAnalytics = try {
                val getInstance = FirebaseAnalytics::class.java.getDeclaredMethod("getInstance", Context::class.java)
                // getInstance is static, so it is invoked with a null receiver.
                getInstance.invoke(null, context)
            } catch(e: Exception) {
                when (e) {
                    is ClassNotFoundException -> Log.w(TAG, "FirebaseAnalytics SDK is not linked in")
                    is NoSuchMethodException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    is IllegalAccessException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    is InvocationTargetException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics getInstance method")
                    else -> Log.w(TAG, "Unknown error when getting FirebaseAnalytics instance: ${e.message}")
                }

                return false
            }

            // Check if `setConsent` is available
            try {
                // Referencing both nested classes makes a missing class fail here, before any
                // entries are translated.
                FirebaseAnalytics.ConsentType.AD_STORAGE
                FirebaseAnalytics.ConsentStatus.GRANTED
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, "FirebaseAnalytics SDK does not support setConsent API")
                return false
            }

            // Map ConsentType and ConsentStatus
            val mappedConsentSettings = mutableMapOf<Any, Any>()

            // A failure on any entry aborts the whole call, so Firebase never receives a partially
            // translated map.
            try {
                for ((key, value) in consentSettings) {
                    val mappedKey = when (key) {
                        "ad_storage" -> FirebaseAnalytics.ConsentType::class.java.getDeclaredField("AD_STORAGE").get(null)
                        "ad_user_data" -> FirebaseAnalytics.ConsentType::class.java.getDeclaredField("AD_USER_DATA").get(null)
                        "ad_personalization" -> FirebaseAnalytics.ConsentType::class.java.getDeclaredField("AD_PERSONALIZATION").get(null)
                        "analytics_storage" -> FirebaseAnalytics.ConsentType::class.java.getDeclaredField("ANALYTICS_STORAGE").get(null)
                        else -> null
                    }

                    val mappedValue = when (value) {
                        "granted" -> FirebaseAnalytics.ConsentStatus::class.java.getDeclaredField("GRANTED").get(null)
                        "denied" -> FirebaseAnalytics.ConsentStatus::class.java.getDeclaredField("DENIED").get(null)
                        else -> null
                    }

                    // Pairs where either side is unrecognised are dropped silently instead of
                    // failing the call.
                    if (mappedKey != null && mappedValue != null) {
                        mappedConsentSettings[mappedKey] = mappedValue
                    }
                }
            } catch (e: Exception) {
                when (e) {
                    is NoSuchFieldException -> Log.w(TAG, "FirebaseAnalytics SDK does not support required consent type")
                    is IllegalAccessException -> Log.w(TAG, "Unable to access consent fields")
                    else -> Log.w(TAG, "Error setting up consent map: ${e.message}")
                }

                return false
            }

            // Try to call the `setConsent` method dynamically
            try {
                // Use reflection to get the setConsent method
                val setConsentMethod = FirebaseAnalytics::class.java.getDeclaredMethod("setConsent", Map::class.java)

                // Call setConsent on the `firebaseAnalytics` instance
                setConsentMethod.invoke(firebaseAnalytics, mappedConsentSettings)
                Log.i(TAG, "Successfully set consent via reflection")
                return true
            } catch (e: Exception) {
                when (e) {
                    is NoSuchMethodException -> Log.w(TAG, "FirebaseAnalytics SDK does not support setConsent API")
                    is IllegalAccessException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics setConsent method")
                    is InvocationTargetException -> Log.w(TAG, "Unable to invoke FirebaseAnalytics setConsent method")
                    else -> Log.w(TAG, "Error setting consent: ${e.message}")
                }

                return false
            }
        }


        /**
         * Returns true in every case, so the guard at the start of setFirebaseAnalyticsConsent
         * lets each call through.
         */
        fun appHasFirebaseAnalyticsSdk(): Boolean {
            return true
        }
    }
}
