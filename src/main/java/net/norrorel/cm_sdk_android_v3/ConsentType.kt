/*
 * The four consent categories, whose serial names are the same snake_case keys that
 * FirebaseConsentManager maps to Firebase consent types.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("unused")
@Keep
@Serializable
public enum class ConsentType {
    @SerialName("analytics_storage") ANALYTICS_STORAGE,
    @SerialName("ad_storage") AD_STORAGE,
    @SerialName("ad_user_data") AD_USER_DATA,
    @SerialName("ad_personalization") AD_PERSONALIZATION,
}
