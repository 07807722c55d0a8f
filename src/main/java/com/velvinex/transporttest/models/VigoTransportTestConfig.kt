/*
 * Holds the transport test settings as immutable values built by the parser. The camelCase
 * constructor properties carry the data, and the snake_case getters expose the same values under
 * the config's key names, changing at most the type. Nested classes group the settings per stage
 * (DNS, ping, bandwidth, video UX), per trigger, per test server and for server selection. test
 * reads the byte unsigned: a byte of -1 gives 255, with every stage bit set, and a byte of 9
 * selects DNS_TEST and BANDWIDTH.
 */
package com.velvinex.transporttest.models

/**
 * The transport test section of the service config, as VigoTransportTestConfigParser builds it.
 * The snake_case properties carry the config's JSON key names; the SDK reads them.
 */
data class VigoTransportTestConfig(
    val isTransportTestEnabled: Byte,
    val duration: Long,
    val autoLaunchMode: Boolean,
    val autoLaunchInterval: Long,
    val autoLaunchLifetime: Long,
    val sessionInactiveLifetime: Long,
    val heartbeat: Heartbeat,
    val activeAppTrigger: Trigger,
    val inactiveAppTrigger: Trigger,
    val dnsData: Dns,
    val bandwidthData: Bandwidth,
    val pingData: Ping,
    val videoUxData: VideoUx?,
    val servers: List<TestServerData>,
    val serversLocationConfig: TestServerSelectionConfiguration?,
) {
    /** Bit mask of the TestingPoint ids to run ("test" key); the byte is read unsigned. */
    val test: Int get() = isTransportTestEnabled.toInt() and 0xFF
    /**
     * Returns duration unchanged; no unit conversion happens here.
     */
    val ttl: Long get() = duration
    /**
     * Nullable in type only: dnsData, pingData and bandwidthData are required constructor values,
     * so these three getters never return null.
     */
    val dns: Dns? get() = dnsData
    val ping: Ping? get() = pingData
    val bandwidth: Bandwidth? get() = bandwidthData
    /**
     * auto_launch and the three getters after it map one-to-one onto the auto-launch and
     * inactive-session properties.
     */
    val auto_launch: Boolean get() = autoLaunchMode
    val auto_launch_interval: Long get() = autoLaunchInterval
    val auto_launch_lifetime: Long get() = autoLaunchLifetime
    val session_inactive_lifetime: Long get() = sessionInactiveLifetime
    val active_trigger: Trigger get() = activeAppTrigger
    val inactive_trigger: Trigger get() = inactiveAppTrigger

    data class Heartbeat(val media: Long, val api: Long)

    /**
     * Conditions that start a test: the boolean flags switch each trigger kind on, cells and
     * locations hold the values the cell and location triggers use, and the requestLocation values
     * configure location updates.
     */
    data class Trigger(
        val minTriggerInterval: Long,
        val triggerVpn: Boolean,
        val triggerConnectionTechnology: Boolean,
        val triggerCell: Boolean,
        val cells: List<Long>,
        val triggerLocation: Boolean,
        val triggerLocationStepInMeters: Int,
        val locations: List<LocationTriggerData>,
        val appMinimized: Boolean,
        val requestLocationMode: LocationRequestMode,
        val requestLocationUpdateTimeout: Long,
        val requestLocationUpdateMinDistance: Int,
    ) {
        /**
         * The snake_case getters below rename without converting, except
         * location_update_min_distance.
         */
        val min_trigger_interval: Long get() = minTriggerInterval
        val vpn: Boolean get() = triggerVpn
        val connection_technology: Boolean get() = triggerConnectionTechnology
        val cell: Boolean get() = triggerCell
        val location: Boolean get() = triggerLocation
        val location_step: Int get() = triggerLocationStepInMeters
        /**
         * Unlike its neighbours this alias is camelCase, and it swaps the word order of
         * requestLocationMode.
         */
        val locationRequestMode: LocationRequestMode get() = requestLocationMode
        val location_update_timeout: Long get() = requestLocationUpdateTimeout
        /**
         * Widens the stored Int to Float, so 25 becomes 25.0f; Int values up to 2^24 in magnitude
         * convert exactly.
         */
        val location_update_min_distance: Float get() = requestLocationUpdateMinDistance.toFloat()
    }

    /**
     * A point with a radius, used in Trigger.locations; lat and lon are short aliases of latitude
     * and longitude.
     */
    data class LocationTriggerData(val latitude: Double, val longitude: Double, val radius: Int) {
        val lat: Double get() = latitude
        val lon: Double get() = longitude
    }

    /**
     * id is the lower-case string that names each mode in the config.
     */
    enum class LocationRequestMode(val id: String) { ACTIVE("active"), PASSIVE("passive") }

    /**
     * DNS stage settings: timeouts per app state, stop limits, reference hosts, reference DNS
     * server IPs and a list of disabled technologies.
     */
    data class Dns(
        val activeAppTimeout: Long,
        val inactiveAppTimeout: Long,
        val stopAmount: Int,
        val stopTimeout: Int,
        val referenceHostTp: List<String>,
        val referenceDnsIp: List<String>,
        val disabledTechnologies: List<String>,
    ) {
        /**
         * Has no stop_timeout alias, so stopTimeout is reachable only by its own name.
         */
        val active_app_timeout: Long get() = activeAppTimeout
        val inactive_app_timeout: Long get() = inactiveAppTimeout
        val stop_amount: Int get() = stopAmount
        val reference_host_tp: List<String> get() = referenceHostTp
        val reference_dns_ip: List<String> get() = referenceDnsIp
        val disabled_technologies: List<String> get() = disabledTechnologies
    }

    /**
     * Ping stage settings, with reference targets given as IP addresses, host names and HTTP
     * targets.
     */
    data class Ping(
        val activeAppTimeout: Long,
        val inactiveAppTimeout: Long,
        val stopAmount: Int,
        val stopTimeout: Int,
        val referenceIpTp: List<String>,
        val referenceHostTp: List<String>,
        val referenceHttpTp: List<String>,
        val disabledTechnologies: List<String>,
    ) {
        val active_app_timeout: Long get() = activeAppTimeout
        val inactive_app_timeout: Long get() = inactiveAppTimeout
        val stop_amount: Int get() = stopAmount
        val stop_timeout: Int get() = stopTimeout
        val reference_ip_tp: List<String> get() = referenceIpTp
        val reference_host_tp: List<String> get() = referenceHostTp
        val reference_http_tp: List<String> get() = referenceHttpTp
        val disabled_technologies: List<String> get() = disabledTechnologies
    }

    /**
     * Bandwidth stage settings: start and stop limits plus eight target lists, one for each
     * combination of direction (dl/ul), target kind (reference/service) and form (IP/host).
     */
    data class Bandwidth(
        val activeAppTimeout: Long,
        val inactiveAppTimeout: Long,
        val startDelay: Int,
        val ulMaxBytes: Int,
        val startTimeout: Int,
        val startThreshold: Int,
        val stopTimeout: Int,
        val dlReferenceIpTp: List<String>,
        val dlReferenceHostTp: List<String>,
        val ulReferenceIpTp: List<String>,
        val ulReferenceHostTp: List<String>,
        val dlServiceIpTp: List<String>,
        val dlServiceHostTp: List<String>,
        val ulServiceIpTp: List<String>,
        val ulServiceHostTp: List<String>,
        val disabledTechnologies: List<String>,
    ) {
        val active_app_timeout: Long get() = activeAppTimeout
        val inactive_app_timeout: Long get() = inactiveAppTimeout
        val start_delay: Int get() = startDelay
        val ul_max_bytes: Int get() = ulMaxBytes
        val start_timeout: Int get() = startTimeout
        val start_threshold: Int get() = startThreshold
        val stop_timeout: Int get() = stopTimeout
        /**
         * The eight target getters keep the dl/ul, reference/service, ip/host order of the
         * constructor.
         */
        val dl_reference_ip_tp: List<String> get() = dlReferenceIpTp
        val dl_reference_host_tp: List<String> get() = dlReferenceHostTp
        val ul_reference_ip_tp: List<String> get() = ulReferenceIpTp
        val ul_reference_host_tp: List<String> get() = ulReferenceHostTp
        val dl_service_ip_tp: List<String> get() = dlServiceIpTp
        val dl_service_host_tp: List<String> get() = dlServiceHostTp
        val ul_service_ip_tp: List<String> get() = ulServiceIpTp
        val ul_service_host_tp: List<String> get() = ulServiceHostTp
        val disabled_technologies: List<String> get() = disabledTechnologies
    }

    /**
     * A reference video given by name, description, URL and quality label.
     */
    data class VideoReference(val name: String, val description: String, val url: String, val quality: String)

    /**
     * Video UX stage settings; unlike the other stages it has no snake_case aliases and is
     * optional in the parent, since videoUxData is nullable.
     */
    data class VideoUx(
        val startDelay: Int,
        val stopTimeout: Int,
        val disabledTechnologies: List<String>,
        val activeAppTimeout: Long,
        val inactiveAppTimeout: Long,
        val referenceVideoUrl: List<VideoReference>,
    )

    /**
     * A test server: its IP and host, the name for the UI, its coordinates, its maximum throughput
     * and whether it is the default choice.
     */
    data class TestServerData(
        val referenceIpTp: String,
        val referenceHostTp: String,
        val referenceUiName: String,
        val lat: Double,
        val lng: Double,
        val maxThroughput: Int,
        val isDefault: Boolean,
    )

    /** How the test server is picked: by distance to the device, or by the IP location service. */
    enum class TestServerSelectionMethod(val value: String) { DISTANCE("distance"), IP_LOCATION("ip_location") }

    /**
     * Server selection settings: the method, the URL of the IP location service used by
     * IP_LOCATION, and the stop limits.
     */
    data class TestServerSelectionConfiguration(
        val serverSelectionMethod: TestServerSelectionMethod,
        val ipLocationUrl: String,
        val stopAmount: Int,
        val stopTimeout: Int,
    )
}
