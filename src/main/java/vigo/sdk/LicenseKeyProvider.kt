/*
 * Reads the "VigoLicenseKey" value from the application's manifest meta-data as a string.
 */
package vigo.sdk

import android.content.Context
import android.content.pm.PackageManager

internal class LicenseKeyProvider(private val ctx: Context) {
    fun getLicenseKey(): String? {
        val ai = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        return runCatching {
            val bundle = ai.metaData;
            // Numeric values become their decimal text; other types give null, and a missing
            // meta-data bundle throws inside runCatching, which also gives null.
            when (val result = bundle["VigoLicenseKey"]) {
                is String -> result
                is Int -> result.toString()
                is Long -> result.toString()
                else -> null
            }
        }.getOrNull()
    }


}
