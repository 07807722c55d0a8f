package vigo.sdk.transporttest

import android.content.SharedPreferences

/**
 * Stores the loaded transport test configs with their load time and TTL (milliseconds). A config
 * is expired once load time + TTL has passed; a TTL of 0 never expires, and a config never loaded
 * counts as expired.
 */
class VigoTransportTestConfigTtlStorage(private val sp: SharedPreferences) {

    fun getServiceConfigJson(): String? = sp.getString(SERVICE_CONFIG, null)

    fun saveServiceConfig(json: String) = sp.edit().putString(SERVICE_CONFIG, json).apply()

    fun saveServiceConfigLoadTime() = sp.edit().putLong(SERVICE_CONFIG + LOAD_TIME, System.currentTimeMillis()).apply()

    fun saveServiceConfigTtl(ttl: Long) = sp.edit().putLong(SERVICE_CONFIG + TTL, ttl).apply()

    fun isServiceConfigTtlExpired(): Boolean = isExpired(SERVICE_CONFIG)

    fun saveDefaultConfig(svcid: String, json: String) = sp.edit().putString(DEFAULT_CONFIG + svcid, json).apply()

    fun saveDefaultConfigLoadTime(svcid: String) =
        sp.edit().putLong(DEFAULT_CONFIG + svcid + LOAD_TIME, System.currentTimeMillis()).apply()

    fun saveDefaultConfigTtl(svcid: String, ttl: Long) = sp.edit().putLong(DEFAULT_CONFIG + svcid + TTL, ttl).apply()

    fun isConfigTtlExpired(svcid: String): Boolean = isExpired(DEFAULT_CONFIG + svcid)

    private fun isExpired(key: String): Boolean {
        val loadTime = sp.getLong(key + LOAD_TIME, -1L)
        val ttl = sp.getLong(key + TTL, 0L)
        return loadTime < 0 || (ttl != 0L && loadTime + ttl < System.currentTimeMillis())
    }

    private companion object {
        const val SERVICE_CONFIG = "transport_test_service_config"
        const val DEFAULT_CONFIG = "transport_test_config_"
        const val LOAD_TIME = "_load_time"
        const val TTL = "_ttl"
    }
}
