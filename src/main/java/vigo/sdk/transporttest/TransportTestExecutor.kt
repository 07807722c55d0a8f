/*
 * Schedules DNS, reference-host ping and bandwidth tests on a shared IO coroutine scope, either
 * once per trigger or repeatedly from a stream of configs. getRequiredTests turns a config's test
 * bitmask into a list of TestingPoint values, and both entry points launch one child coroutine per
 * test that has a matching config section. The three start*Execution functions follow one pattern.
 * They bail out when the timeout for the current foreground or background state is -1, and run the
 * test unless the current network type is in disabled_technologies. When restarting, they then
 * wait that timeout and call themselves again, stopping when it is 0.
 */
package vigo.sdk.transporttest

import android.content.Context
import com.velvinex.domain.UiLogger
import com.velvinex.transporttest.models.TestingPoint
import com.velvinex.transporttest.models.TransportTestType
import com.velvinex.transporttest.models.VigoTransportTestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import vigo.sdk.VigoLifecycleObserver

object TransportTestExecutor {
    /**
     * Set only by start; stop cancels it, and with it every repeating loop launched under it.
     * Coroutines from startSingleMeasurement are not children of this job.
     */
    var transportTestJob: Job? = null
    val transportTestScope = CoroutineScope(Dispatchers.IO)

    /**
     * Result order is always DNS, service-host ping, reference-host ping, bandwidth, whatever the
     * bit order. A mask of 0 yields an empty list, and bits matching none of the four ids are
     * ignored.
     */
    fun getRequiredTests(test: Int): List<TestingPoint> {
        val requiredTests: MutableList<TestingPoint> = ArrayList()

        if (test and TestingPoint.DNS_TEST.id != 0) requiredTests.add(TestingPoint.DNS_TEST)
        if (test and TestingPoint.PING_TEST_OF_SERVICE_HOST.id != 0) requiredTests.add(TestingPoint.PING_TEST_OF_SERVICE_HOST)
        if (test and TestingPoint.PING_TEST_OF_REFERENCE_HOST.id != 0) requiredTests.add(TestingPoint.PING_TEST_OF_REFERENCE_HOST)
        if (test and TestingPoint.BANDWIDTH.id != 0) requiredTests.add(TestingPoint.BANDWIDTH)

        return requiredTests
    }

    /**
     * Runs each required test once (needToRestart false) and calls onFinished after all of them
     * have reported completion.
     */
    fun startSingleMeasurement(
        ctx: Context,
        config: VigoTransportTestConfig,
        onFinished: () -> Unit
    ) {
        transportTestScope.launch {
            val requiredTests = getRequiredTests(config.test)
            // Tests still running; onFinished fires once this becomes empty
            val finishedTests: MutableList<TestingPoint> = ArrayList()
            // Starts as a copy of requiredTests; each completion removes its entry. For [DNS_TEST,
            // BANDWIDTH] with no dns config, DNS is removed at once and onFinished waits for
            // bandwidth.
            finishedTests.addAll(requiredTests)
            UiLogger.addRecord("Tests starter for trigger", requiredTests.toString())

            // Without this, markFinished would never run and onFinished would never fire.
            if (requiredTests.isEmpty()) {
                onFinished()
                return@launch
            }

            // Entries with no config section, and PING_TEST_OF_SERVICE_HOST (no case here), are
            // marked finished synchronously so they never hold up onFinished.
            for (test in requiredTests) {
                when (test) {
                    TestingPoint.DNS_TEST -> {
                        val dnsConfig = config.dns
                        if (dnsConfig == null) {
                            markFinished(finishedTests, test, onFinished)
                            continue
                        }
                        launch {
                            // DNS reports completion through a callback, so markFinished is passed
                            // in rather than called after the suspend call returns as for ping and
                            // bandwidth.
                            startDnsTestExecution(ctx, dnsConfig, false) {
                                markFinished(finishedTests, test, onFinished)
                            }
                        }
                    }

                    TestingPoint.PING_TEST_OF_REFERENCE_HOST -> {
                        val pingConfig = config.ping
                        if (pingConfig == null) {
                            markFinished(finishedTests, test, onFinished)
                            continue
                        }
                        launch {
                            startPingTestOfRefferenceHostExecution(ctx, pingConfig, false)
                            markFinished(finishedTests, test, onFinished)
                        }
                    }
                    TestingPoint.BANDWIDTH -> {
                        val pingConfig = config.bandwidth
                        if (pingConfig == null) {
                            markFinished(finishedTests, test, onFinished)
                            continue
                        }
                        launch {
                            startBandwidthTestExecution(ctx, pingConfig, false)
                            markFinished(finishedTests, test, onFinished)
                        }
                    }

                    else -> markFinished(finishedTests, test, onFinished)
                }
            }
        }
    }

    /**
     * Child coroutines finish on different IO threads, so the remove and the emptiness check share
     * the list's lock. onFinished is called outside it. remove returns false for a test already
     * removed, so a repeated report cannot fire onFinished twice.
     */
    private fun markFinished(finishedTests: MutableList<TestingPoint>, test: TestingPoint, onFinished: () -> Unit) {
        val allDone = synchronized(finishedTests) { finishedTests.remove(test) && finishedTests.isEmpty() }
        if (allDone) onFinished()
    }

    fun start(ctx: Context, configFlow: Flow<VigoTransportTestConfig?>) {
        transportTestJob = transportTestScope.launch {
            // Null configs are dropped and a config equal to the previous one is skipped. The
            // launches below use the outer coroutine's scope, not the collectLatest block, so a
            // new config does not cancel loops started for an earlier one; only stop does.
            configFlow.filterNotNull().distinctUntilChanged().collectLatest { config ->
                if (!isActive) return@collectLatest
                val requiredTests = getRequiredTests(config.test)

                for (test in requiredTests) {
                    when (test) {
                        TestingPoint.DNS_TEST -> {
                            val dnsConfig = config.dns ?: continue
                            launch {
                                startDnsTestExecution(ctx, dnsConfig)
                            }
                        }

                        TestingPoint.PING_TEST_OF_REFERENCE_HOST -> {
                            val pingConfig = config.ping ?: continue
                            launch {
                                startPingTestOfRefferenceHostExecution(ctx, pingConfig)
                            }
                        }
                        TestingPoint.BANDWIDTH -> {
                            val pingConfig = config.bandwidth ?: continue
                            launch {
                                startBandwidthTestExecution(ctx, pingConfig)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Timeouts are read for the app state at each check: -1 skips the test entirely, 0 runs it
     * once, and a positive value is the delay in milliseconds before the next run. For example,
     * foreground with active_app_timeout 60000 runs, waits 60 s, then repeats.
     */
    suspend fun startBandwidthTestExecution(
        ctx: Context,
        bandwidth: VigoTransportTestConfig.Bandwidth,
        needToRestart: Boolean = true,
    ) {
        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (bandwidth.active_app_timeout == -1L) return
        } else {
            if (bandwidth.inactive_app_timeout == -1L) return
        }

        val currentNetworkType = ConnectionUtils.getNetworkTypeString(ctx)
        val shouldNotSkipDueToTechnology = !bandwidth.disabled_technologies.contains(
            currentNetworkType
        )

        if (shouldNotSkipDueToTechnology) {
            // The trigger timestamp is updated only when a test actually runs, not when it is
            // skipped for the network type.
            TriggersManager.updateTriggerCallTimestamp()
            TransportTestLauncher.runBandwidthTest(bandwidth)
        }
        if (!needToRestart) return

        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (bandwidth.active_app_timeout == 0L) return
            // The foreground flag is read again here, so the delay can use the other state's
            // timeout than the check at the top.
            delay(bandwidth.active_app_timeout)
        } else {
            if (bandwidth.inactive_app_timeout == 0L) return
            delay(bandwidth.inactive_app_timeout)
        }

        // needToRestart is left at its default of true, so the loop keeps going until a 0 timeout,
        // a -1 on the next entry, or cancellation.
        startBandwidthTestExecution(ctx, bandwidth)
    }

    /**
     * Same loop as startBandwidthTestExecution, running the reference-host ping with
     * TransportTestType.API_TEST.
     */
    suspend fun startPingTestOfRefferenceHostExecution(
        ctx: Context,
        pingConfig: VigoTransportTestConfig.Ping,
        needToRestart: Boolean = true
    ) {
        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (pingConfig.active_app_timeout == -1L) return
        } else {
            if (pingConfig.inactive_app_timeout == -1L) return
        }

        val currentNetworkType = ConnectionUtils.getNetworkTypeString(ctx)
        val shouldNotSkipDueToTechnology = !pingConfig.disabled_technologies.contains(
            currentNetworkType
        )

        if (shouldNotSkipDueToTechnology) {
            TriggersManager.updateTriggerCallTimestamp()
            TransportTestLauncher.ipTestOfRefferenceHost(pingConfig, TransportTestType.API_TEST)
        }
        if (!needToRestart) return

        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (pingConfig.active_app_timeout == 0L) return
            delay(pingConfig.active_app_timeout)
        } else {
            if (pingConfig.inactive_app_timeout == 0L) return
            delay(pingConfig.inactive_app_timeout)
        }

        startPingTestOfRefferenceHostExecution(ctx, pingConfig)
    }

    /**
     * onFinished fires exactly once per non-restarting call. It runs directly on the -1 and
     * disabled-technology paths, or is handed to dnsTest when the test runs. When restarting, it
     * also fires when the loop ends on a 0 timeout.
     */
    suspend fun startDnsTestExecution(
        ctx: Context,
        dnsConfig: VigoTransportTestConfig.Dns,
        needToRestart: Boolean = true,
        onFinished: () -> Unit = {}
    ) {
        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (dnsConfig.active_app_timeout == -1L) {
                onFinished()
                return
            }
        } else {
            if (dnsConfig.inactive_app_timeout == -1L) {
                onFinished()
                return
            }
        }

        val currentNetworkType = ConnectionUtils.getNetworkTypeString(ctx)
        val shouldNotSkipDueToTechnology = !dnsConfig.disabled_technologies.contains(
            currentNetworkType
        )

        if (shouldNotSkipDueToTechnology) {
            TriggersManager.updateTriggerCallTimestamp()
            TransportTestLauncher.dnsTest(ctx, dnsConfig, onFinished)
        } else if (!needToRestart) {
            onFinished()
        }
        if (!needToRestart) return

        if (VigoLifecycleObserver.IS_APP_IN_FOREGROUND) {
            if (dnsConfig.active_app_timeout == 0L) {
                onFinished()
                return
            }
            delay(dnsConfig.active_app_timeout)
        } else {
            if (dnsConfig.inactive_app_timeout == 0L) {
                onFinished()
                return
            }
            delay(dnsConfig.inactive_app_timeout)
        }

        // onFinished is not passed on, so later iterations use the empty default.
        startDnsTestExecution(ctx, dnsConfig)
    }

    /**
     * Only the job from start is cancelled; running single measurements continue.
     */
    fun stop() {
        transportTestJob?.cancel()
    }
}
