/*
 * Converts a JSON configuration object into a VigoTransportTestConfig, reading the top-level flags
 * first and then one nested block for each section: triggers, heartbeat, dns, ping, bandwidth,
 * video_ux, servers and server location. parseTransportTestJson is the entry point and hands each
 * nested object to a section parser, which returns one model value. Optional keys fall back to
 * literal defaults or empty lists. Required section objects throw JSONException to the caller,
 * while the video_ux and per-server parsers swallow their own errors and yield null. Nothing is
 * cached between calls, so every call works only on the JSONObject it is given.
 */
package com.velvinex.transporttest

import com.velvinex.domain.Log
import com.velvinex.transporttest.models.VigoTransportTestConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only compile-time constants and pure functions, so calls from any thread share no mutable
 * state.
 */
internal object VigoTransportTestConfigParser {

    /**
     * JSON key names. Several, such as stop_timeout, active_app_timeout, disabled_technologies and
     * reference_host_tp, are read from more than one section object, so renaming one changes every
     * section that uses it.
     */
    private const val KEY_TRANSPORT_TEST = "test"
    private const val KEY_DURATION = "ttl"
    private const val KEY_LOCATION_TRIGGER = "location"
    private const val KEY_LOCATION_STEP_IN_METERS = "location_step"
    private const val KEY_CELL_TRIGGER = "cell"
    private const val KEY_CONNECTION_TECHNOLOGY_TRIGGER = "connection_technology"
    private const val KEY_VPN_TRIGGER = "vpn"
    private const val KEY_CELL_LIST = "cells"
    private const val KEY_LOCATION_LIST = "locations"
    private const val KEY_AUTO_LAUNCH_INTERVAL = "auto_launch_interval"
    private const val KEY_AUTO_LAUNCH_LIFETIME = "auto_launch_lifetime"
    private const val KEY_AUTO_LAUNCH = "auto_launch"
    private const val KEY_ACTIVE_APP_TRIGGER = "active_app_trigger"
    private const val KEY_INACTIVE_APP_TRIGGER = "inactive_app_trigger"
    private const val KEY_HEARTBEAT = "heartbeat"
    private const val KEY_SESSION_INACTIVE_LIFETIME = "session_inactive_lifetime"
    private const val KEY_MIN_TRIGGER_INTERVAL = "min_trigger_interval"
    private const val KEY_REFERENCE_IP_TP = "reference_ip_tp"
    private const val KEY_REFERENCE_DNS_IP = "reference_dns_ip"
    private const val KEY_REFERENCE_HTTP_TP = "reference_http_tp"
    private const val KEY_REFERENCE_HOST_TP = "reference_host_tp"
    private const val KEY_APP_MINIMIZED = "app_minimized"
    private const val KEY_DNS_DATA = "dns"
    private const val KEY_PING_DATA = "ping"
    private const val KEY_BANDWIDTH_DATA = "bandwidth"
    private const val KEY_VIDEO_UX_DATA = "video_ux"
    private const val KEY_LOCATION_REQUEST = "location_request"
    private const val KEY_LOCATION_REQUEST_UPDATE_TIMEOUT = "location_update_timeout"
    private const val KEY_LOCATION_REQUEST_UPDATE_MIN_DISTANCE = "location_update_min_distance"
    private const val KEY_START_DELAY = "start_delay"
    private const val KEY_START_TIMEOUT = "start_timeout"
    private const val KEY_START_THRESHOLD = "start_threshold"
    private const val KEY_STOP_TIMEOUT = "stop_timeout"
    private const val KEY_STOP_AMOUNT = "stop_amount"
    private const val KEY_ACTIVE_APP_TIMEOUT = "active_app_timeout"
    private const val KEY_INACTIVE_APP_TIMEOUT = "inactive_app_timeout"
    private const val KEY_DISABLED_TECHNOLOGIES = "disabled_technologies"
    private const val KEY_DL_SERVICE_HOST_TP = "dl_service_host_tp"
    private const val KEY_DL_SERVICE_IP_TP = "dl_service_ip_tp"
    private const val KEY_DL_REFERENCE_IP_TP = "dl_reference_ip_tp"
    private const val KEY_DL_REFERENCE_HOST_TP = "dl_reference_host_tp"
    private const val KEY_UL_SERVICE_HOST_TP = "ul_service_host_tp"
    private const val KEY_UL_SERVICE_IP_TP = "ul_service_ip_tp"
    private const val KEY_UL_REFERENCE_IP_TP = "ul_reference_ip_tp"
    private const val KEY_UL_REFERENCE_HOST_TP = "ul_reference_host_tp"
    private const val KEY_REFERENCE_VIDEO_URL = "reference_video_url"
    private const val KEY_UL_MAX_BYTES = "ul_max_bytes"
    private const val KEY_MEDIA = "media"
    private const val KEY_API = "api"
    private const val KEY_SERVERS = "servers"
    private const val KEY_SERVERS_LOCATION_CONFIG = "servers_location_configuration"
    private const val KEY_REFERENCE_UI_NAME = "reference_ui_name"
    private const val KEY_SERVER_LAT = "lat"
    private const val KEY_SERVER_LNG = "lng"
    private const val KEY_SERVER_MAX_THROUGHPUT = "max_throughput"
    private const val KEY_SERVER_IS_DEFAULT = "default"

    private const val TAG = "VigoTransportTestConfigParser"

    /**
     * Returns null only when a NullPointerException escapes the top-level block. A JSONException
     * there keeps going with the flag reset. Errors from the section parsers below are not caught
     * here and reach the caller.
     */
    fun parseTransportTestJson(configJson: JSONObject): VigoTransportTestConfig? {
        var isTransportTestEnabled: Byte = 0
        var duration: Long = 0

        val locationTriggerReferences: MutableList<String> = mutableListOf()
        val hostTriggerReferences: MutableList<String> = mutableListOf()
        val dnsTriggerReferences: MutableList<String> = mutableListOf()

        try {
            if (configJson.has(KEY_TRANSPORT_TEST)) {
                // getInt throws JSONException for a non-numeric value, which lands in the reset
                // branch. toByte keeps only the low 8 bits, so 1 stays 1 but 257 also becomes 1.
                isTransportTestEnabled = configJson.getInt(KEY_TRANSPORT_TEST).toByte()
            }

            if (configJson.has(KEY_DURATION)) {
                // The has() check only guards the read. optLong already yields 0 for a missing or
                // non-numeric ttl, the same as the initial value.
                duration = configJson.optLong(KEY_DURATION)
            }

            if (configJson.has(KEY_REFERENCE_IP_TP)) {
                // getJSONArray throws JSONException when the value is not an array. That sends
                // control to the reset branch, which discards all three lists, including entries
                // read before the failure.
                val ipTriggerReferences = configJson.getJSONArray(KEY_REFERENCE_IP_TP)
                for (i in 0 until ipTriggerReferences.length()) {
                    val reference = ipTriggerReferences.getString(i)
                    locationTriggerReferences.add(reference)
                }
            }

            if (configJson.has(KEY_REFERENCE_HOST_TP)) {
                val hostTriggerReferencesArray = configJson.getJSONArray(KEY_REFERENCE_HOST_TP)
                for (i in 0 until hostTriggerReferencesArray.length()) {
                    val reference = hostTriggerReferencesArray.getString(i)
                    hostTriggerReferences.add(reference)
                }
            }

            if (configJson.has(KEY_REFERENCE_DNS_IP)) {
                val dnsTriggerReferencesArray = configJson.getJSONArray(KEY_REFERENCE_DNS_IP)
                for (i in 0 until dnsTriggerReferencesArray.length()) {
                    val reference = dnsTriggerReferencesArray.getString(i)
                    dnsTriggerReferences.add(reference)
                }
            }
        } catch (e: NullPointerException) {
            Log.d(TAG, "parseTransportTest: no transport test config")

            return null
        } catch (e: JSONException) {
            Log.d(TAG, "parseTransportTest: Invalid config")

            // Resets the state so that a malformed top-level value disables the test instead of
            // keeping half-parsed values. duration is not reset and keeps whatever was read before
            // the failure.
            isTransportTestEnabled = 0
            locationTriggerReferences.clear()
            hostTriggerReferences.clear()
            dnsTriggerReferences.clear()
        }

        // getJSONObject throws JSONException when the key is absent or not an object. This applies
        // here and to inactive_app_trigger, heartbeat, dns, ping and bandwidth, so these six
        // objects must be present for any config to be returned.
        val activeAppTriggerData = configJson.getJSONObject(KEY_ACTIVE_APP_TRIGGER)
        val activeTrigger = parseTriggerData(activeAppTriggerData)

        val inactiveAppTriggerData = configJson.getJSONObject(KEY_INACTIVE_APP_TRIGGER)
        val inactiveTrigger = parseTriggerData(inactiveAppTriggerData)

        val heartbeatData = configJson.getJSONObject(KEY_HEARTBEAT)
        val heartbeat = parseHeartbeatData(heartbeatData)

        val autoLaunch = configJson.optBoolean(KEY_AUTO_LAUNCH, false)
        // Defaults are written as products of 1000, so 60 * 60 * 1000 = 3,600,000 is one hour in
        // milliseconds. Likewise the auto-launch interval defaults to 900,000 (15 minutes) and the
        // auto-launch lifetime to 120,000 (2 minutes).
        val sessionInactiveLifetime = configJson.optLong(KEY_SESSION_INACTIVE_LIFETIME, 60 * 60 * 1000)
        val autoLaunchInterval = configJson.optLong(KEY_AUTO_LAUNCH_INTERVAL, 15 * 60 * 1000)
        val autoLaunchLifetime = configJson.optLong(KEY_AUTO_LAUNCH_LIFETIME, 2 * 60 * 1000)

        val dnsJson = configJson.getJSONObject(KEY_DNS_DATA)
        val dnsData = parseDnsData(dnsJson)

        val pingJson = configJson.getJSONObject(KEY_PING_DATA)
        val pingData = parsePingData(pingJson)

        val bandwidthJson = configJson.getJSONObject(KEY_BANDWIDTH_DATA)
        val bandwidthData = parseBandwidthData(bandwidthJson)

        // video_ux is optional. A missing key and a block that fails to parse both leave
        // videoUxData null.
        val videoUxData = configJson.optJSONObject(KEY_VIDEO_UX_DATA)?.let { parseVideoUxData(it) }

        // Servers are filtered twice. Array entries that are not objects are dropped by
        // toJsonObjectsList, and objects whose parse throws are dropped by mapNotNull. For
        // example, [{...}, 5, {...}] yields at most two servers, and a missing servers key yields
        // an empty list.
        val serversConfigJson = configJson.optJSONArray(KEY_SERVERS)?.toJsonObjectsList().orEmpty()
        val serverDataList = serversConfigJson.mapNotNull { parseTestServer(it) }

        val serverLocationConfig = configJson.optJSONObject(KEY_SERVERS_LOCATION_CONFIG)?.let {
            parseServerLocationConfig(it)
        }

        return VigoTransportTestConfig(
            isTransportTestEnabled = isTransportTestEnabled,
            duration = duration,
            autoLaunchMode = autoLaunch,
            autoLaunchInterval = autoLaunchInterval,
            autoLaunchLifetime = autoLaunchLifetime,
            sessionInactiveLifetime = sessionInactiveLifetime,
            heartbeat = heartbeat,
            activeAppTrigger = activeTrigger,
            inactiveAppTrigger = inactiveTrigger,
            dnsData = dnsData,
            bandwidthData = bandwidthData,
            pingData = pingData,
            videoUxData = videoUxData,
            servers = serverDataList,
            serversLocationConfig = serverLocationConfig,
        )
    }

    /**
     * Returns null only for null input. Every field otherwise falls back to a default, so an empty
     * object still yields a configuration.
     */
    fun parseServerLocationConfig(serverLocationJson: JSONObject?): VigoTransportTestConfig.TestServerSelectionConfiguration? {
        if (serverLocationJson == null) return null

        // Matches the location_method string against each enum value. Both a missing key and an
        // unrecognised string resolve to DISTANCE.
        val serversLocationMethod = VigoTransportTestConfig.TestServerSelectionMethod.entries.firstOrNull {
            it.value == serverLocationJson.optString(
                "location_method",
                VigoTransportTestConfig.TestServerSelectionMethod.DISTANCE.value,
            )
        } ?: VigoTransportTestConfig.TestServerSelectionMethod.DISTANCE

        // optString without a fallback yields an empty string when the key is missing. The two
        // optInt reads below yield 0.
        val ipLocationUrl = serverLocationJson.optString("ip_location_url")
        val timeout = serverLocationJson.optInt("stop_timeout")
        val stopAmount = serverLocationJson.optInt("stop_amount")

        return VigoTransportTestConfig.TestServerSelectionConfiguration(
            serverSelectionMethod = serversLocationMethod,
            ipLocationUrl = ipLocationUrl,
            stopAmount = stopAmount,
            stopTimeout = timeout,
        )
    }

    /**
     * Missing booleans read as false and missing numbers as 0, so an empty trigger object produces
     * a trigger with every condition off and no cells or locations.
     */
    fun parseTriggerData(triggerData: JSONObject): VigoTransportTestConfig.Trigger {
        val minTriggerInterval = triggerData.optLong(KEY_MIN_TRIGGER_INTERVAL)

        val triggerVpn = triggerData.optBoolean(KEY_VPN_TRIGGER)
        val triggerConnectionTechnology = triggerData.optBoolean(KEY_CONNECTION_TECHNOLOGY_TRIGGER)
        val triggerCell = triggerData.optBoolean(KEY_CELL_TRIGGER)

        // A missing cells array gives an empty list. An entry that is not a number is kept as 0,
        // so the list length always equals the array length.
        val cells: List<Long> = triggerData.optJSONArray(KEY_CELL_LIST)?.let { cellListData ->
            val cellList = mutableListOf<Long>()

            for (i in 0 until cellListData.length()) {
                val cellId = cellListData.optLong(i)
                cellList.add(cellId)
            }

            cellList
        } ?: emptyList()

        // Unlike the cell list, a location entry that is not an object makes getJSONObject throw
        // JSONException. Nothing in this method catches it, so it propagates out of
        // parseTransportTestJson.
        val locations: List<VigoTransportTestConfig.LocationTriggerData> = triggerData.optJSONArray(KEY_LOCATION_LIST)?.let { locationListData ->
            val locationTriggerDataList = mutableListOf<VigoTransportTestConfig.LocationTriggerData>()

            for (i in 0 until locationListData.length()) {
                val trigger = locationListData.getJSONObject(i)
                val triggerData = parseLocationTriggerData(trigger)
                locationTriggerDataList.add(triggerData)
            }

            locationTriggerDataList
        } ?: emptyList()

        val triggerLocation = triggerData.optBoolean(KEY_LOCATION_TRIGGER)
        val triggerLocationStepInMeters = triggerData.optInt(KEY_LOCATION_STEP_IN_METERS)
        val appMinimized = triggerData.optBoolean(KEY_APP_MINIMIZED)
        // The mode string is compared with each LocationRequestMode id. A missing key defaults to
        // "passive", and an unknown id also falls back to PASSIVE.
        val requestLocationMode =
            triggerData.optString(KEY_LOCATION_REQUEST, "passive").let { requestLocationModeData ->
                VigoTransportTestConfig.LocationRequestMode.values().firstOrNull { it.id == requestLocationModeData } ?: VigoTransportTestConfig.LocationRequestMode.PASSIVE
            }
        // Defaults to 60,000 (one minute in the 1000-based units used above). The minimum-distance
        // default is 10.
        val requestLocationUpdateTimeout = triggerData.optLong(KEY_LOCATION_REQUEST_UPDATE_TIMEOUT, 60 * 1000)
        val requestLocationUpdateMinDistance = triggerData.optInt(KEY_LOCATION_REQUEST_UPDATE_MIN_DISTANCE, 10)

        return VigoTransportTestConfig.Trigger(
            minTriggerInterval = minTriggerInterval,
            triggerVpn = triggerVpn,
            triggerConnectionTechnology = triggerConnectionTechnology,
            triggerCell = triggerCell,
            cells = cells,
            triggerLocation = triggerLocation,
            triggerLocationStepInMeters = triggerLocationStepInMeters,
            locations = locations,
            appMinimized = appMinimized,
            requestLocationMode = requestLocationMode,
            requestLocationUpdateTimeout = requestLocationUpdateTimeout,
            requestLocationUpdateMinDistance = requestLocationUpdateMinDistance,
        )
    }

    /**
     * optDouble yields NaN for a missing or non-numeric lat or lng, and that NaN is stored as is.
     * A missing radius becomes 0.
     */
    fun parseLocationTriggerData(locationTriggerData: JSONObject): VigoTransportTestConfig.LocationTriggerData {
        val latitude = locationTriggerData.optDouble("lat")
        val longitude = locationTriggerData.optDouble("lng")
        val radius = locationTriggerData.optInt("radius")

        return VigoTransportTestConfig.LocationTriggerData(
            latitude = latitude,
            longitude = longitude,
            radius = radius,
        )
    }

    /**
     * Missing timeouts and stop values become 0. Each missing array becomes an empty list through
     * toStringList, so the returned Dns never holds null lists.
     */
    fun parseDnsData(dnsJson: JSONObject): VigoTransportTestConfig.Dns {
        val activeAppTimeout = dnsJson.optLong(KEY_ACTIVE_APP_TIMEOUT)
        val inactiveAppTimeout = dnsJson.optLong(KEY_INACTIVE_APP_TIMEOUT)
        val stopAmount = dnsJson.optInt(KEY_STOP_AMOUNT)
        val stopTimeout = dnsJson.optInt(KEY_STOP_TIMEOUT)

        val referenceHostTp = dnsJson.optJSONArray(KEY_REFERENCE_HOST_TP).toStringList()
        val referenceDnsIp = dnsJson.optJSONArray(KEY_REFERENCE_DNS_IP).toStringList()
        val disabledTechnologies = dnsJson.optJSONArray(KEY_DISABLED_TECHNOLOGIES).toStringList()

        return VigoTransportTestConfig.Dns(
            activeAppTimeout = activeAppTimeout,
            inactiveAppTimeout = inactiveAppTimeout,
            stopAmount = stopAmount,
            stopTimeout = stopTimeout,
            referenceHostTp = referenceHostTp,
            referenceDnsIp = referenceDnsIp,
            disabledTechnologies = disabledTechnologies,
        )
    }

    /**
     * Follows the same pattern as parseDnsData: numeric fields default to 0 and absent arrays
     * become empty lists. In addition, it reads the IP and HTTP reference arrays.
     */
    fun parsePingData(pingJson: JSONObject): VigoTransportTestConfig.Ping {
        val activeAppTimeout = pingJson.optLong(KEY_ACTIVE_APP_TIMEOUT)
        val inactiveAppTimeout = pingJson.optLong(KEY_INACTIVE_APP_TIMEOUT)
        val stopAmount = pingJson.optInt(KEY_STOP_AMOUNT)
        val stopTimeout = pingJson.optInt(KEY_STOP_TIMEOUT)

        val referenceIpTp = pingJson.optJSONArray(KEY_REFERENCE_IP_TP).toStringList()
        val referenceHostTp = pingJson.optJSONArray(KEY_REFERENCE_HOST_TP).toStringList()
        val referenceHttpTp = pingJson.optJSONArray(KEY_REFERENCE_HTTP_TP).toStringList()
        val disabledTechnologies = pingJson.optJSONArray(KEY_DISABLED_TECHNOLOGIES).toStringList()

        return VigoTransportTestConfig.Ping(
            activeAppTimeout = activeAppTimeout,
            inactiveAppTimeout = inactiveAppTimeout,
            stopAmount = stopAmount,
            stopTimeout = stopTimeout,
            referenceIpTp = referenceIpTp,
            referenceHostTp = referenceHostTp,
            referenceHttpTp = referenceHttpTp,
            disabledTechnologies = disabledTechnologies,
        )
    }

    /**
     * Every scalar defaults to 0 and every array to an empty list. ulMaxBytes is read with optInt,
     * so a value above Int.MAX_VALUE in the JSON does not come through unchanged.
     */
    fun parseBandwidthData(bandwidthJson: JSONObject): VigoTransportTestConfig.Bandwidth {
        val activeAppTimeout = bandwidthJson.optLong(KEY_ACTIVE_APP_TIMEOUT)
        val inactiveAppTimeout = bandwidthJson.optLong(KEY_INACTIVE_APP_TIMEOUT)
        val startDelay = bandwidthJson.optInt(KEY_START_DELAY)
        val ulMaxBytes = bandwidthJson.optInt(KEY_UL_MAX_BYTES)
        val startTimeout = bandwidthJson.optInt(KEY_START_TIMEOUT)
        val startThreshold = bandwidthJson.optInt(KEY_START_THRESHOLD)
        val stopTimeout = bandwidthJson.optInt(KEY_STOP_TIMEOUT)

        val dlReferenceIpTp = bandwidthJson.optJSONArray(KEY_DL_REFERENCE_IP_TP).toStringList()
        val dlReferenceHostTp = bandwidthJson.optJSONArray(KEY_DL_REFERENCE_HOST_TP).toStringList()
        val ulReferenceIpTp = bandwidthJson.optJSONArray(KEY_UL_REFERENCE_IP_TP).toStringList()
        val ulReferenceHostTp = bandwidthJson.optJSONArray(KEY_UL_REFERENCE_HOST_TP).toStringList()
        // The service lists are read in the order host then IP for dl but IP then host for ul. The
        // constructor call uses named arguments, so this order has no effect on the result.
        val dlServiceHostTp = bandwidthJson.optJSONArray(KEY_DL_SERVICE_HOST_TP).toStringList()
        val dlServiceIpTp = bandwidthJson.optJSONArray(KEY_DL_SERVICE_IP_TP).toStringList()
        val ulServiceIpTp = bandwidthJson.optJSONArray(KEY_UL_SERVICE_IP_TP).toStringList()
        val ulServiceHostTp = bandwidthJson.optJSONArray(KEY_UL_SERVICE_HOST_TP).toStringList()
        val disabledTechnologies = bandwidthJson.optJSONArray(KEY_DISABLED_TECHNOLOGIES).toStringList()

        return VigoTransportTestConfig.Bandwidth(
            activeAppTimeout = activeAppTimeout,
            inactiveAppTimeout = inactiveAppTimeout,
            startDelay = startDelay,
            ulMaxBytes = ulMaxBytes,
            startTimeout = startTimeout,
            startThreshold = startThreshold,
            stopTimeout = stopTimeout,
            dlReferenceIpTp = dlReferenceIpTp,
            dlReferenceHostTp = dlReferenceHostTp,
            ulReferenceIpTp = ulReferenceIpTp,
            ulReferenceHostTp = ulReferenceHostTp,
            dlServiceIpTp = dlServiceIpTp,
            dlServiceHostTp = dlServiceHostTp,
            ulServiceIpTp = ulServiceIpTp,
            ulServiceHostTp = ulServiceHostTp,
            disabledTechnologies = disabledTechnologies,
        )
    }

    /**
     * The whole body runs inside runCatching, so any exception makes the entire VideoUx null
     * rather than skipping only the bad part.
     */
    fun parseVideoUxData(videoUxJson: JSONObject?): VigoTransportTestConfig.VideoUx? {
        if (videoUxJson == null) return null

        return runCatching {
            val activeAppTimeout = videoUxJson.optLong(KEY_ACTIVE_APP_TIMEOUT)
            val inactiveAppTimeout = videoUxJson.optLong(KEY_INACTIVE_APP_TIMEOUT)
            val startDelay = videoUxJson.optInt(KEY_START_DELAY)
            val stopTimeout = videoUxJson.optInt(KEY_STOP_TIMEOUT)

            // Each entry is itself a JSON object serialized as a string
            val videoUrls = videoUxJson.optJSONArray(KEY_REFERENCE_VIDEO_URL).toStringList().map {
                // An entry that is not valid JSON object text makes this constructor throw. That
                // discards the whole video_ux block, not just the bad entry. Missing name,
                // description, url or quality fields become empty strings.
                val jsonObject = JSONObject(it)
                VigoTransportTestConfig.VideoReference(
                    name = jsonObject.optString("name", ""),
                    description = jsonObject.optString("description", ""),
                    url = jsonObject.optString("url", ""),
                    quality = jsonObject.optString("quality", ""),
                )
            }

            val disabledTechnologies = videoUxJson.optJSONArray(KEY_DISABLED_TECHNOLOGIES).toStringList()

            VigoTransportTestConfig.VideoUx(
                startDelay = startDelay,
                stopTimeout = stopTimeout,
                disabledTechnologies = disabledTechnologies,
                activeAppTimeout = activeAppTimeout,
                inactiveAppTimeout = inactiveAppTimeout,
                referenceVideoUrl = videoUrls,
            )
        }.getOrNull()
    }

    /**
     * Returns null for null input or when any read throws. parseTransportTestJson relies on that
     * null to drop the server through mapNotNull.
     */
    fun parseTestServer(configJson: JSONObject?): VigoTransportTestConfig.TestServerData? {
        if (configJson == null) return null

        return runCatching {
            // Each server holds a single reference string, unlike the top-level arrays under the
            // same key name. A missing key gives an empty string.
            val ipTp = configJson.optString("reference_ip_tp")
            val hostTp = configJson.optString("reference_host_tp")

            // A missing lat or lng becomes NaN, so code that ranks servers by distance has to
            // handle servers without coordinates.
            val lat = configJson.optDouble(KEY_SERVER_LAT)
            val lng = configJson.optDouble(KEY_SERVER_LNG)

            val name = configJson.optString(KEY_REFERENCE_UI_NAME, "")

            // A server without max_throughput is treated as 100, and one without default as not
            // the default.
            val maxThroughput = configJson.optInt(KEY_SERVER_MAX_THROUGHPUT, 100)
            val isDefault = configJson.optBoolean(KEY_SERVER_IS_DEFAULT, false)

            VigoTransportTestConfig.TestServerData(
                referenceIpTp = ipTp,
                referenceHostTp = hostTp,
                referenceUiName = name,
                lat = lat,
                lng = lng,
                maxThroughput = maxThroughput,
                isDefault = isDefault,
            )
        }.getOrNull()
    }

    /**
     * Both intervals have fallbacks: media defaults to 30,000 and api to 60,000, in the same
     * 1000-based units as the other timeouts.
     */
    fun parseHeartbeatData(heartbeatJson: JSONObject): VigoTransportTestConfig.Heartbeat {
        val media = heartbeatJson.optLong(KEY_MEDIA, 30 * 1000)
        val api = heartbeatJson.optLong(KEY_API, 60 * 1000)

        return VigoTransportTestConfig.Heartbeat(
            media = media,
            api = api,
        )
    }

    /**
     * Returns a list the same length as the array. Each element is converted with optString, so
     * numbers come through as their text form. A null receiver gives an empty list, which lets
     * callers chain directly on optJSONArray.
     */
    fun JSONArray?.toStringList(): List<String> {
        if (this == null) return emptyList()

        val list = mutableListOf<String>()
        for (i in 0 until length()) {
            list.add(optString(i))
        }
        return list
    }

    /**
     * Keeps only elements that are JSON objects, in their original order, so the result can be
     * shorter than the array. A null receiver gives an empty list.
     */
    fun JSONArray?.toJsonObjectsList(): List<JSONObject> {
        if (this == null) return emptyList()

        val list = mutableListOf<JSONObject>()
        for (i in 0 until length()) {
            optJSONObject(i)?.let { list.add(it) }
        }
        return list
    }
}
