package com.solnetia.core

import android.content.Context
import android.content.pm.PackageManager

/**
 * Base URL of the 3D service's API: the app manifest's meta-data "com.solnetia.sdk.API_URL", else
 * the public service.
 */
internal object SolnetiaUriHolder {
    private const val DEFAULT_API_URL = "https://3d.zenvevel.com/api/v2"

    var apiUrl: String = DEFAULT_API_URL
        private set

    fun init(context: Context) {
        apiUrl = runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("com.solnetia.sdk.API_URL")
        }.getOrNull()?.trimEnd('/') ?: DEFAULT_API_URL
    }
}
