/*
 * Describes an installable app build read from JSON: version name, code version, download link and
 * minimum supported version, all as nullable Strings. Every constructor parameter has a default,
 * so Kotlin emits a no-argument constructor and Gson leaves any missing key null.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

class ApkInfo(
        @SerializedName(value = "android_app_version")
        val appVersion: String? = null,

        @SerializedName(value = "android_code_version")
        val appCodeVersion: String? = null,

        @SerializedName(value = "apk_file")
        val appDownloadUrl: String? = null,


        @SerializedName(value = "android_app_version_supported")
        val minSupportedVersion: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApkInfo) return false

        if (appVersion != other.appVersion) return false
        if (appCodeVersion != other.appCodeVersion) return false
        if (appDownloadUrl != other.appDownloadUrl) return false
        if (minSupportedVersion != other.minSupportedVersion) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four fields in declaration order with multiplier 31, counting null as 0.
        // All-null gives 0, which matches equals because it compares the same four fields.
        var result = appVersion?.hashCode() ?: 0
        result = 31 * result + (appCodeVersion?.hashCode() ?: 0)
        result = 31 * result + (appDownloadUrl?.hashCode() ?: 0)
        result = 31 * result + (minSupportedVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApkInfo(appVersion=$appVersion, appCodeVersion=$appCodeVersion, appDownloadUrl=$appDownloadUrl, minSupportedVersion=$minSupportedVersion)"
    }

}
