/*
 * Decides when to start a single transport measurement in response to outside events: VPN state
 * changes, location fixes, cell ID changes and connection technology changes. init subscribes to
 * the VPN flow. Once a trigger config exists and a location permission is granted, it also
 * registers location listeners whose mode and intervals come from that config. Each event handler
 * reads the trigger config for the app's current foreground or background state and applies its
 * own filter before calling launchTest. launchTest enforces the minimum interval through the
 * shared lastTriggerCallTimestamp, then picks a measurement config and hands off to
 * TransportTestExecutor.
 */
package vigo.sdk.transporttest

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.velvinex.domain.Log
import com.velvinex.domain.SessionContentType
import com.velvinex.domain.UiLogger
import com.velvinex.transporttest.TransportTestConfigsRepository
import com.velvinex.transporttest.models.VigoTransportTestConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import vigo.sdk.VigoLifecycleObserver
import vigo.sdk.config

object TriggersManager {

    private val vpnWatcherScope = CoroutineScope(Dispatchers.IO)
    /**
     * Listener registration runs on Main because requestLocationUpdates without an explicit Looper
     * delivers callbacks on the calling thread's Looper, and the main thread has one.
     */
    private val locationListenerScope = CoroutineScope(Dispatchers.Main)

    /**
     * Set by canStartLocationListener; startLocationListener keeps retrying while it is null.
     */
    private var lm: LocationManager? = null
    /**
     * elapsedRealtime of the last fix accepted by timeFilteredLocationListener; starting at 0 lets
     * the first fix through once uptime exceeds the timeout.
     */
    private var lastLocationUpdateTimeMills = 0L
    /**
     * Wall-clock milliseconds of the last accepted launch, read by launchTest to enforce
     * min_trigger_interval.
     */
    private var lastTriggerCallTimestamp = 0L

    /**
     * Anchor for the step trigger; only the step branch moves it, so a launch from the radius
     * check leaves it unchanged.
     */
    private var lastTriggeredLocation: Location? = null
    /**
     * Changed only while the technology trigger is enabled; starting at 0 means any other first
     * value counts as a change.
     */
    private var currentConnectionTechnology: Int = 0

    /**
     * Compared with list equality, so the same IDs in a different order count as a change.
     */
    private var latestRegisteredCellIds: List<Long> = ArrayList()

    private var isInitialized = false

    /**
     * Stamps now as the last trigger, so a foreground launchTest within min_trigger_interval
     * afterwards is skipped.
     */
    fun updateTriggerCallTimestamp() {
        lastTriggerCallTimestamp = System.currentTimeMillis()
    }

    /**
     * Only the first call does anything. VPN watching starts at once, while the location listener
     * starts either immediately or after the first session config emission.
     */
    fun init(ctx: Context) {
        if (isInitialized)
            return
        isInitialized = true

        ConnectionUtils.isVpnActiveFlow()
            .onEach { onVpnChanged(it) }
            .launchIn(vpnWatcherScope)

        if (getActualTriggerConfig() != null) {
            locationListenerScope.launch {
                if (canStartLocationListener(ctx))
                    startLocationListener(ctx)
            }
        } else {
            // Wait for the first session config, then try to start the listener once
            locationListenerScope.launch {
                TransportTestConfigsRepository.getApiSessionConfigFlow(false)
                    .collect {
                        if (canStartLocationListener(ctx))
                            startLocationListener(ctx)
                        // cancel() here acts on the launched coroutine's scope, so collection
                        // stops after the first emission and this path tries the listener start
                        // only once.
                        cancel()
                    }
            }
        }
    }

    /**
     * Stores the LocationManager in lm even when neither permission is granted; returns true if
     * either fine or coarse location is granted.
     */
    private fun canStartLocationListener(ctx: Context): Boolean {
        lm = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val fineLocation =
            ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseLocation =
            ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        return fineLocation || coarseLocation
    }

    @SuppressLint("MissingPermission")
    private suspend fun startLocationListener(ctx: Context) {
        // Until both a trigger config and lm exist, waits 10 s and calls itself again on the same
        // coroutine, with no retry limit.
        val cfg = getActualTriggerConfig()
        if (cfg == null || lm == null) {
            delay(10_000L)
            startLocationListener(ctx)
            return
        }

        // ACTIVE registers the time-filtered listener on GPS and network, plus the unfiltered
        // listener on "fused" (API 31+) or GPS (older), using the config timeout as minimum time
        // in ms and min distance in metres. PASSIVE uses a fixed 60 s and 10 m and only gets fixes
        // that other requests produce.
        when (cfg.locationRequestMode) {
            VigoTransportTestConfig.LocationRequestMode.ACTIVE -> {
                if (lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                    lm?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        cfg.location_update_timeout,
                        cfg.location_update_min_distance,
                        timeFilteredLocationListener
                    )
                }
                if (lm?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true) {
                    lm?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        cfg.location_update_timeout,
                        cfg.location_update_min_distance,
                        timeFilteredLocationListener
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (lm?.isProviderEnabled("fused") == true) {
                        lm?.requestLocationUpdates(
                            "fused",
                            cfg.location_update_timeout,
                            cfg.location_update_min_distance,
                            locationListener
                        )
                    }
                } else {
                    if (lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) {
                        lm?.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            cfg.location_update_timeout,
                            cfg.location_update_min_distance,
                            locationListener
                        )
                    }
                }
            }
            VigoTransportTestConfig.LocationRequestMode.PASSIVE -> {
                if (lm?.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) == true) {
                    lm?.requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER,
                        60_000L,
                        10f,
                        locationListener
                    )
                }
            }
        }
    }

    /**
     * Either state, on or off, launches a test when the current trigger has vpn enabled.
     */
    private fun onVpnChanged(isConnected: Boolean) {
        Log.d("VigoTriggersManager", "onVpnChanged trigger called: $isConnected")

        getActualTriggerConfig()?.also {
            if (it.vpn) {
                UiLogger.addRecord("Trigger: Vpn changed", "VPN State: ${isConnected}")
                launchTest()
            }
        }
    }

    /**
     * Runs the radius check first and the step check second. For example, with no circle
     * containing the fix, location_step 500 and the anchor 620 m away, it launches and the fix
     * becomes the new anchor; at 300 m nothing happens.
     */
    private fun onLocationChanged(userLoc: Location) {
        Log.d("VigoTriggersManager", "onLocationChanged trigger called: $userLoc")

        getActualTriggerConfig()?.apply {
            if (!location) {
                Log.d("VigoTriggersManager", "Location listener disabled")
                UiLogger.addRecord("Location listener disabled", "")
                return
            }

            // any stops at the first circle whose centre is strictly closer than its radius, with
            // distances in metres from distanceTo.
            val isLocationInRadius = locations.any { loc ->
                val loca = Location("").also {
                    it.latitude = loc.lat
                    it.longitude = loc.lon
                    it.altitude = userLoc.altitude
                }
                val dist = userLoc.distanceTo(loca)
                Log.d("Distance to circle (lat: ${loc.lat} lng: ${loc.lon} rad: ${loc.radius}): $dist")
                dist < loc.radius
            }

            Log.d("VigoTriggersManager", "Location isLocationInRadius : $isLocationInRadius")

            if (isLocationInRadius) {
                UiLogger.addRecord("Trigger: LocationInRadius", "Location: $userLoc")
                launchTest()
                return
            }

            // A location_step of 0 turns the step trigger off; with no anchor yet, the first fix
            // always fires.
            if (location_step != 0) {
                lastTriggeredLocation?.let {
                    Log.d("VigoTriggersManager", "Location: DIST: ${userLoc.distanceTo(it)}")
                }
                if (lastTriggeredLocation == null
                    || (userLoc.distanceTo(lastTriggeredLocation!!)) > location_step
                ) {
                    Log.d("VigoTriggersManager", "Location step is suitable")
                    UiLogger.addRecord("Trigger: Location step is suitable", "Location: $userLoc")
                    lastTriggeredLocation = userLoc
                    launchTest()
                    return
                }
            }
        }
    }

    /**
     * With configured cells [5], last [1] and new [5, 7], a test launches and last becomes [5, 7];
     * repeating [5, 7] returns early. New [8] matches no configured cell and leaves last
     * unchanged. With an empty cells list, any change from last launches.
     */
    fun onCellChanged(cellIds: List<Long>) {
        Log.d("VigoTriggersManager", "onCellChanged trigger called cellId: $cellIds")

        getActualTriggerConfig()?.also {
            if (it.cell
                && (it.cells.isNotEmpty() || latestRegisteredCellIds != cellIds)
            ) {
                if (it.cells.isNotEmpty()) {
                    if (it.cells.any { cellId -> cellIds.contains(cellId) }) {
                        if (latestRegisteredCellIds != cellIds) {
                            latestRegisteredCellIds = cellIds
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                }
                latestRegisteredCellIds = cellIds

                launchTest()
                Log.d("VigoTriggersManager", "onCellChanged launch trigger called:", "CellId: $cellIds")
                UiLogger.addRecord("Trigger: Cell changed", "CellId: $cellIds")
            }
        }
    }

    /**
     * Returns null when there is no session config. It selects active_trigger in the foreground
     * and inactive_trigger in the background, so each handler follows the state at event time.
     */
    private fun getActualTriggerConfig(): VigoTransportTestConfig.Trigger? {
        return if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            TransportTestConfigsRepository.getApiSessionConfig()?.active_trigger
        } else {
            TransportTestConfigsRepository.getApiSessionConfig()?.inactive_trigger
        }
    }

    fun onConnectionTechnologyChanged(technology: Int) {
        Log.d("VigoTriggersManager", "onConnectionTechnologyChanged trigger called: $technology")

        getActualTriggerConfig()?.also {
            if (it.connection_technology) {
                // Only a real change launches; repeating the same value after it is stored does
                // nothing.
                if (currentConnectionTechnology != technology) {
                    UiLogger.addRecord(
                        "Trigger: Connection technology changed",
                        "New Technology: $technology Current Technology: $currentConnectionTechnology"
                    )
                    currentConnectionTechnology = technology
                    launchTest()
                }
            }
        }
    }

    /**
     * Unfiltered listener used for fused or GPS in ACTIVE mode and for PASSIVE mode.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(loc: Location) {
            val locGnssNanos = loc.elapsedRealtimeNanos
            val gnssNanos = SystemClock.elapsedRealtimeNanos()
            // Fix age in ms, e.g. a 2_500_000_000 ns gap between now and the fix gives 2500.
            val loc_time = ((gnssNanos - locGnssNanos) / 1_000_000).toInt()
            UiLogger.log("gnssLoc lng: ${loc.longitude} lat:    ${loc.latitude} time: $loc_time")
            onLocationChanged(loc)
        }

        // Batched deliveries are ignored by this listener.
        override fun onLocationChanged(locations: MutableList<Location>) {}
        override fun onFlushComplete(requestCode: Int) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * Drops fixes arriving within location_update_timeout of the last accepted one and passes the
     * rest to locationListener. With a timeout of 5000 and last 100000, a fix at 103000 is skipped
     * and one at 105001 is accepted.
     */
    private val timeFilteredLocationListener = object : LocationListener {
        override fun onLocationChanged(loc: Location) {
            try {
                val cfg = TriggersManager.getActualTriggerConfig()
                if (cfg != null) {
                    val timeout = cfg.location_update_timeout
                    val now = SystemClock.elapsedRealtime()
                    Log.d("VigoTriggersManager", "onLocationChanged (filteredProvider) trigger called: $loc")
                    if (lastLocationUpdateTimeMills + timeout > now) {
                        Log.d("VigoTriggersManager", "onLocationChanged (filteredProvider) trigger location skipped: $loc")
                        return
                    } else {
                        lastLocationUpdateTimeMills = now
                    }
                    locationListener.onLocationChanged(loc)
                }
            } catch (err: Throwable) {
                // a failed update is ignored
            }
        }

        // On API 31+ the batch goes to the interface default, which passes each fix to the
        // single-fix callback so each one is time-filtered; below that, batches are dropped.
        override fun onLocationChanged(locations: MutableList<Location>) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                return
            super.onLocationChanged(locations)
        }

        override fun onFlushComplete(requestCode: Int) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    /**
     * In the foreground uses the API content-type config; in the background, the current value of
     * the service config flow.
     */
    private fun getConfig(): VigoTransportTestConfig? {
        return if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            TransportTestConfigsRepository.getConfigForContentType(SessionContentType.API)
        } else {
            TransportTestServiceConfigRepository.configFlow.value
        }
    }

    /**
     * onFinished runs on every early return; otherwise it is passed on to the executor to call.
     */
    fun launchTest(onFinished: () -> Unit = {}) {
        if (!config.IS_TEST_LAUNCH_BY_TRIGGERS_ENABLED) {
            Log.d("VigoTriggersManager", "Trigger test launch skipped by config.IS_TEST_LAUNCH_BY_TRIGGERS_ENABLED")
            onFinished()
            return
        }

        // Falls back to 3000 ms when there is no trigger config.
        val interval = getActualTriggerConfig()?.min_trigger_interval ?: 3_000L
        synchronized(this) {
            // With last 10_000, interval 3_000 and now 12_500, 13_000 < 12_500 is false, so a
            // foreground launch is skipped.
            val isMinTriggerIntervalKept = (lastTriggerCallTimestamp + interval) < System.currentTimeMillis()
            val isAppInForeground = VigoLifecycleObserver.IS_APP_IN_FOREGROUND

            Log.d("VigoTriggersManager", "Trigger min_trigger_interval check: $isMinTriggerIntervalKept")
            Log.d("VigoTriggersManager", "Trigger is app in background: ${!isAppInForeground}")

            // In the background the interval check is bypassed, but the timestamp is still
            // refreshed, which delays the next foreground launch.
            if (!isAppInForeground || isMinTriggerIntervalKept) {
                lastTriggerCallTimestamp = System.currentTimeMillis()
            }
            else {
                onFinished()
                return
            }
        }

        // The timestamp is already updated here, so a launch that stops for lack of config or
        // context still counts against the interval.
        val cfg = getConfig() ?: run {
            onFinished()
            return
        }
        TransportTestExecutor.startSingleMeasurement(
            config.context ?: run {
                onFinished()
                return
            },
            cfg,
            onFinished
        )
    }
}
