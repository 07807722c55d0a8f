package tj.somon.somontj.model

import tj.somon.somontj.helper.ApiConverter
import tj.somon.somontj.model.system.PrefManager

/**
 * The addresses of the app's own server. The server's origin (scheme, host and port, e.g.
 * http://host:8080) is a setting read at run time: the system property [SERVER_PROPERTY], else the
 * environment variable [SERVER_ENV]. The REST API lives under [server][/lang]/api/[version]/.
 */
object AppCustomization {

    const val SERVER_PROPERTY = "app.server.address"
    const val SERVER_ENV = "APP_SERVER_ADDRESS"

    /** The outside services' setting (stories, fuel prices, home valuation report): see [getServiceUrl]. */
    const val SERVICES_PROPERTY = "app.services.address"
    const val SERVICES_ENV = "APP_SERVICES_ADDRESS"

    private var apiVersion: String = EApiVersion.V1_5.code

    private val converter = ApiConverter()

    @JvmStatic
    fun getApiConverter(): ApiConverter = converter

    val apiConverter: ApiConverter
        @JvmName("apiConverter") get() = converter

    @JvmStatic
    fun getServerAddress(): String {
        val address = System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(SERVER_ENV)?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("The server address is not set: $SERVER_PROPERTY or $SERVER_ENV")
        return address.trimEnd('/')
    }

    /**
     * [url] of an outside service that the code names; with the setting [SERVICES_PROPERTY] (else [SERVICES_ENV]) given,
     * its origin is replaced by the setting's, so that the service may run on this machine.
     */
    @JvmStatic
    fun getServiceUrl(url: String): String {
        val address = System.getProperty(SERVICES_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(SERVICES_ENV)?.takeIf { it.isNotBlank() }
            ?: return url
        val rest = url.substringAfter("://")
        return address.trimEnd('/') + rest.substring(rest.indexOf('/').takeIf { it >= 0 } ?: rest.length)
    }

    val serverAddress: String
        @JvmName("serverAddress") get() = getServerAddress()

    @JvmStatic
    fun setApiVersion(version: String) {
        apiVersion = version
    }

    /** The server's language prefix, "" for the default language. */
    @JvmStatic
    fun getLanguage(prefManager: PrefManager): String = prefManager.getLanguagePrefix()

    /** [server][/lang]/api/[version]/, or [server][/lang]/api/ without the version. */
    @JvmStatic
    @JvmOverloads
    fun getBaseUrl(langPrefix: String?, withVersion: Boolean = true): String =
        getServerAddress() + langPath(langPrefix) + "/api/" + (if (withVersion) "$apiVersion/" else "")

    @JvmStatic
    val baseUrl: String
        get() = getBaseUrl(null)

    @JvmStatic
    val paymentsBaseUrl: String
        get() = getPaymentsBaseUrl(null)

    @JvmStatic
    fun getPaymentsBaseUrl(prefManager: PrefManager?): String =
        getServerAddress() + langPath(prefManager?.getLanguagePrefix()) + "/api/payments/"

    @JvmStatic
    fun getCurrencyUrl(): String = getBaseUrl(null)

    @JvmStatic
    fun getBaseWithoutApiUrl(): String = getServerAddress() + "/"

    private fun langPath(langPrefix: String?): String =
        if (langPrefix.isNullOrEmpty()) "" else "/$langPrefix"
}
