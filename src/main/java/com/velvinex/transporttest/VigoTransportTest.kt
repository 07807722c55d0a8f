/*
 * Runs network transport tests from config objects and reports each result to the shared
 * transportTestEventReceiver. The tests are ICMP pings through the system ping binary, HTTP
 * availability checks, DNS lookups against device and reference servers, and bandwidth
 * measurements. Every ping goes through pingTaskWithResult, which checks the host, runs ping,
 * parses the output, picks a numeric category, logs a UI record and reports the stats. Work runs
 * on transportExecutor, either through transportExecutorScope or through direct submits. Results
 * reach the receiver only while transportTestEventReceiver is set, so set it before any test
 * starts.
 */
package com.velvinex.transporttest

import android.content.Context
import com.velvinex.commontestlib.availability.HostAvailabilityMp
import com.velvinex.commontestlib.availability.HttpPingMeasurerMp
import com.velvinex.commontestlib.bandwidth.BandwidthTesterMp
import com.velvinex.domain.Log
import com.velvinex.domain.UiLogger
import com.velvinex.transporttest.models.TestType
import com.velvinex.transporttest.models.TestingPoint
import com.velvinex.transporttest.models.TransportTestType
import com.velvinex.transporttest.models.VigoTransportTestConfig
import com.velvinex.transporttest.models.toMultiplatform
import com.velvinex.transporttest.models.toNative
import com.velvinex.transporttest.resultlisteners.BandwidthTestListener
import com.velvinex.transporttest.resultlisteners.PingMeasurementResult
import com.velvinex.transporttest.resultlisteners.PingTestListener
import com.velvinex.transporttest.resultlisteners.toPingMeasurementResult
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.InetAddress
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class holds no instance state; every entry point and all shared state live in the companion,
 * so callers use it without creating an instance.
 */
internal class VigoTransportTest {

    companion object {
        /**
         * This is the sink for all measurements reported from this object; while it is null,
         * measurements are still taken but nothing is recorded.
         */
        var transportTestEventReceiver: TransportTestEventReceiver? = null
        /**
         * One parser instance is shared by every ping, including concurrent ones from pingTask
         * launches.
         */
        private val pingResultsParser = PingResultsParser()
        /**
         * This scope is tied to transportExecutor and is shared by the fire-and-forget pings, the
         * bandwidth launch in runHostTransportTest and pingTaskWithResult, which runs its body in
         * this scope's context.
         */
        val transportExecutorScope: CoroutineScope =
            CoroutineScope(transportExecutor.asCoroutineDispatcher())

        /**
         * This is the suspending entry point for a bandwidth test: the caller waits until
         * runBandwidthTest has measured and reported, and the work itself runs on
         * transportExecutor.
         */
        suspend fun bandwidthTest(
            config: VigoTransportTestConfig.Bandwidth,
            addDelayBetweenMeasurements: Boolean = false,
            customData: BandwidthTester.BandwidthMeasureConnectionParams? = null,
            listener: BandwidthTestListener? = null,
        ) = withContext(transportExecutor.asCoroutineDispatcher()) {
            runBandwidthTest(config, addDelayBetweenMeasurements, customData, listener)
        }

        /**
         * Runs the bandwidth measurement and forwards each result as an API_TEST measurement with
         * an empty output array. Any Throwable is logged and swallowed, so callers never see a
         * failure, only missing results.
         */
        private suspend fun runBandwidthTest(
            bandwidth: VigoTransportTestConfig.Bandwidth,
            addDelayBetweenMeasurements: Boolean = false,
            customData: BandwidthTester.BandwidthMeasureConnectionParams? = null,
            listener: BandwidthTestListener? = null,
        ) {
            Log.d("VigoTransportTest", "TTTTT runBandwidthTest")
            try {
                // A new BandwidthTesterMp is created per call. The config, the optional connection
                // params and the listener are converted to multiplatform types on the way in, and
                // each result is converted back with toNative.
                val measureRes = BandwidthTesterMp(
                ).measure(
                    bandwidth = bandwidth.toMultiplatform(),
                    addDelayBetweenMeasurements = addDelayBetweenMeasurements,
                    measureConnectionParams = customData?.toMultiplatform(),
                    listener = listener?.toMultiplatform()
                ).map {
                    it.toNative()
                }
                Log.d("VigoTransportTest", "TTTTT runBandwidthTest RES: $measureRes")
                // Results are sent only when this object's receiver is set, but the loop reports
                // through the receiver held by VigoDnsResolver.
                if (transportTestEventReceiver != null) for (test in measureRes) {
                    VigoDnsResolver.transportTestEventReceiver?.addTransportMeasurement(
                        transportTestType = TransportTestType.API_TEST,
                        category = test.category,
                        host = test.host,
                        output = ByteArray(0),
                        stats = test.stats
                    )
                }
            } catch (e: Throwable) {
                Log.d("VigoTransportTest", "TTTTT runBandwidthTest ERR: ${e.message}")
                e.printStackTrace()
            }
        }

        /**
         * Measures reference targets in three stages. First, HTTP availability of
         * reference_http_tp, reported immediately. Then ICMP pings of reference_host_tp hosts.
         * Then pings of reference_ip_tp addresses. Hosts and IPs each feed onHostMeasured, and
         * onTestFinished receives the collected results once leftTestAmount returns to 0 after
         * allCounted is set.
         */
        suspend fun ipTestOfRefferenceHost(
            config: VigoTransportTestConfig.Ping,
            testType: TransportTestType = TransportTestType.API_TEST,
            listener: PingTestListener? = null,
        ) {
            // Only successful parses are collected here. Each launch is awaited by its
            // coroutineScope before the next host starts, so additions never overlap.
            val measuredHostList = mutableListOf<PingMeasurementResult>()
            // This flag stays false through the host stage, so the counter reaching 0 there does
            // not finish the test.
            var allCounted = false
            // Runs when the counter is set to 0 after every reference IP has been counted. Hosts
            // are measured one at a time (see coroutineScope below), so the count can reach 0
            // between hosts before that.
            var leftTestAmount by Delegates.observable(0) { _, _, newValue ->
                if (newValue == 0 && allCounted) {
                    listener?.onTestFinished(measuredHostList)
                }
            }
            val referenceHttp: List<String> = config.reference_http_tp
            Log.d("VigoTransportTest", "TTTTT START AVAILABILITY: $referenceHttp")

            // The timeout is stop_timeout when it is positive, otherwise 5000. For example, 0 or
            // -1 gives 5000, and 3000 gives 3000.
            HttpPingMeasurerMp().measure(
                endpoints = referenceHttp,
                maxTimeout = (config.stop_timeout.takeIf { it > 0 } ?: 5000).toLong(),
            ).also {
                Log.d("VigoTransportTest", "TTTTT AVAILABILITY RESULTS: $it")
                it.forEach { result ->
                    val callbackHostName = result.host.substringAfter("://")
                    when (result.availability) {
                        HostAvailabilityMp.SUCCESS -> {
                            // When rttList is empty, average() is NaN and NaN.toInt() is 0, so an
                            // empty list reports an rttAvg of 0.
                            transportTestEventReceiver?.internalAddSuccessApiMeasurement(
                                category = 1,
                                packetsTransmitted = 0,
                                packetsReceived = 0,
                                rttAvg = result.rttList.average().toInt(),
                                host = callbackHostName
                            )
                        }

                        // A FAIL result carries no RTT; it is only counted for its host.
                        HostAvailabilityMp.FAIL -> {
                            transportTestEventReceiver?.countFailedApiMeasurement(
                                category = 1,
                                host = callbackHostName,
                            )
                        }

                        // ERROR reports its averaged RTT the same way as SUCCESS, including 0 for
                        // an empty list, but it has no received-packets count.
                        HostAvailabilityMp.ERROR -> {
                            transportTestEventReceiver?.addErrorApiMeasurement(
                                category = 1,
                                packetsTransmitted = 0,
                                rttAvg = result.rttList.average().toInt(),
                                host = callbackHostName,
                            )
                        }
                    }
                }
            }

            // Each host is resolved synchronously on the calling coroutine, so a slow DNS lookup
            // delays every later host.
            config.reference_host_tp.forEach { host ->
                try {
                    // An invalid hostname is skipped before the counter is incremented, so it
                    // needs no decrement.
                    if (!host.isValidHostname()) return@forEach
                    // The host is counted before it resolves, so each counted host needs
                    // exactly one matching decrement below, including a failed lookup.
                    leftTestAmount++
                    val allRAdd = InetAddress.getAllByName(host)
                    // Only the first IPv4 address is pinged. A host that resolves only to IPv6
                    // goes to the run branch below.
                    allRAdd.firstOrNull { it is Inet4Address }?.let {
                        // coroutineScope suspends until the launched ping finishes, which makes
                        // host pings strictly one after another even though each runs on
                        // Dispatchers.IO.
                        coroutineScope {
                            launch(Dispatchers.IO) {
                                // For an address from getAllByName(host), hostName gives back the
                                // name that was looked up, so the ping targets the name and not
                                // the address.
                                val hostName = it.hostName ?: run {
                                    leftTestAmount--
                                    return@launch
                                }
                                val measurementResults: MeasurementTransportStats? =
                                    pingTaskWithResult(
                                        testType,
                                        TestingPoint.PING_TEST_OF_REFERENCE_HOST,
                                        hostName,
                                        config.stop_amount,
                                    )
                                // A null stats object, whether from an invalid host, a failed ping
                                // or an exception, gives a null parsedHost.
                                val parsedHost = measurementResults?.toPingMeasurementResult(it.hostName)
                                if (parsedHost != null) {
                                    measuredHostList.add(parsedHost)
                                }
                                // The listener is told about every counted host, with null when
                                // the ping produced no result.
                                listener?.onHostMeasured(parsedHost)
                                leftTestAmount--
                            }
                        }
                    } ?: run {
                        // no IPv4 address to measure, the host is not counted any more
                        leftTestAmount--
                    }
                } catch (e: Exception) {
                    // This covers failures from resolution and from the awaited launch, such as an
                    // UnknownHostException, so a counted host is always uncounted once.
                    leftTestAmount--
                    e.printStackTrace()
                    Log.d("VigoTransportTest", "Host ping exception1: ${e.message}", e)
                }
            }

            // It is set before the IP count is added, so the += below already triggers the
            // observer. With an empty reference_ip_tp the counter is set to 0, and onTestFinished
            // fires right away.
            allCounted = true
            // All IPs are counted up front. For example, with 3 IPs the counter goes to 3, and the
            // third decrement brings it to 0 and finishes the test.
            leftTestAmount += config.reference_ip_tp.size
            config.reference_ip_tp.forEach { hostName ->
                Log.d("VigoTransportTest", "TTTTT PING HOST TEST: $hostName")
                try {
                    val inetAddress = InetAddress.getByName(hostName)
                    val hostAddress = inetAddress.hostAddress
                    // IPv6 literals and addresses without a textual form are not pinged, but they
                    // are still uncounted so the test can finish.
                    if (inetAddress is Inet4Address && hostAddress != null) {
                        // As in the host stage, each IP ping is awaited before the next one
                        // starts.
                        coroutineScope {
                            launch(Dispatchers.IO) {
                                val measurementResults: MeasurementTransportStats? =
                                    pingTaskWithResult(
                                        testType,
                                        TestingPoint.PING_TEST_OF_REFERENCE_HOST,
                                        hostAddress,
                                        config.stop_amount
                                    )
                                val parsedHost = measurementResults?.toPingMeasurementResult(hostAddress)
                                if (parsedHost != null) {
                                    measuredHostList.add(parsedHost)
                                }
                                listener?.onHostMeasured(parsedHost)
                                leftTestAmount--
                            }
                        }
                    } else {
                        leftTestAmount--
                    }
                } catch (e: Exception) {
                    leftTestAmount--
                    Log.d("VigoTransportTest", "Host ping exception2:", e)
                }
            }
        }

        /**
         * Pings each device DNS server and each reference DNS address, and resolves every
         * reference host through each of them. Only the resolutions are counted toward
         * onAllTestsFinished; the pings are fire-and-forget.
         */
        fun dnsTest(
            ctx: Context,
            config: VigoTransportTestConfig.Dns,
            onAllTestsFinished: () -> Unit,
        ) {
            // Servers come from DnsServersDetector for the given context.
            val dnsList = getServers(ctx)
            var leftTestAmount = 0
            // onAllTestsFinished runs each time the count drops to 0 or below, so it may run more
            // than once if a resolution callback arrives before later lookups are counted. It
            // never runs if no resolution is started.
            val callback: () -> Unit = {
                leftTestAmount--
                if (leftTestAmount <= 0) onAllTestsFinished()
            }
            dnsList.forEach { deviceDns ->
                pingTask(
                    TransportTestType.API_TEST,
                    TestingPoint.DNS_TEST, deviceDns, config.stop_amount
                )
                config.reference_host_tp.forEach { referenceHostTp ->
                    Log.d(
                        "VigoTransportTest",
                        "Testing Network DNS for the test host: $referenceHostTp"
                    )
                    // The count is raised just before each resolveDNS call, so every started
                    // lookup has one pending callback.
                    leftTestAmount++
                    VigoDnsResolver.resolveDNS(
                        transportTestType = TransportTestType.API_TEST,
                        TestType.DNS_TEST_OF_REFERENCE_HOST,
                        referenceHostTp, deviceDns
                    ) { callback() }
                }
            }
            // Reference servers are handled like device servers, but their lookups pass true to
            // resolveDNS.
            config.reference_dns_ip.forEach { reference_dns ->
                if (!reference_dns.contains(":")) {
                    pingTask(
                        TransportTestType.API_TEST,
                        TestingPoint.REFERENCE_DNS, reference_dns, config.stop_amount
                    )
                }
                config.reference_host_tp.forEach { referenceHostTp ->
                    Log.d(
                        "VigoTransportTest",
                        "Testing Reference DNS for the test host: $referenceHostTp"
                    )
                    leftTestAmount++
                    VigoDnsResolver.resolveDNS(
                        transportTestType = TransportTestType.API_TEST,
                        TestType.DNS_TEST_OF_REFERENCE_HOST,
                        referenceHostTp, reference_dns, true, callback
                    )
                }
            }
        }

        /**
         * Runs the tests selected by the bit mask in the service's stored config, in order: DNS,
         * service-host ping, reference pings, then bandwidth. A missing sub-config returns from
         * the whole method, so every later test is skipped as well.
         */
        fun runHostTransportTest(
            svcId: String, host: String?,
            deviceDnsArray: Array<String>,
            bandwidthForJitsi: Boolean = false
        ) {
            // A service with no stored config runs nothing.
            val hostTests =
                TransportTestConfigsRepository.getConfigForSvcId(svcId) ?: return
            val testAll = hostTests.test
            // A mask of 0 selects no tests.
            if (testAll == 0) return
            try {
                // Infix and binds tighter than !=, so this reads (testAll and id) != 0. For
                // example, with testAll = 6 (binary 110), an id of 2 runs and an id of 1 does not.
                if (testAll and TestingPoint.DNS_TEST.id != 0) {
                    // A null dns config returns here and skips the ping and bandwidth tests too,
                    // even when their bits are set.
                    val hostDns = hostTests.dns ?: return
                    // For each device DNS server, the server is pinged, the service host is
                    // resolved through it, and then each reference host is resolved through it.
                    // None of these are awaited.
                    deviceDnsArray.forEach { deviceDns ->
                        Log.d("VigoTransportTest", "Testing Network DNS for the host: $host")
                        pingTask(
                            TransportTestType.API_TEST,
                            TestingPoint.DNS_TEST,
                            deviceDns,
                            hostDns.stop_amount
                        )
                        // A null host skips the service host lookup.
                        if (host != null) VigoDnsResolver.resolveDNS(
                            transportTestType = TransportTestType.API_TEST,
                            TestType.DNS_TEST_OF_SERVICE_HOST,
                            host, deviceDns
                        )
                        hostDns.reference_host_tp.forEach { referenceHost ->
                            Log.d(
                                "VigoTransportTest",
                                "Testing Network DNS for the test host: $referenceHost"
                            )
                            VigoDnsResolver.resolveDNS(
                                transportTestType = TransportTestType.API_TEST,
                                TestType.DNS_TEST_OF_REFERENCE_HOST,
                                referenceHost, deviceDns
                            )
                        }
                    }
                    // Reference DNS addresses get the same three steps, with true passed to every
                    // resolveDNS call. Unlike dnsTest, addresses containing ':' are pinged here as
                    // well.
                    hostDns.reference_dns_ip.forEach { refferenceDns ->
                        Log.d("VigoTransportTest", "Testing Reference DNS for the host: $host")
                        pingTask(
                            TransportTestType.API_TEST,
                            TestingPoint.REFERENCE_DNS,
                            refferenceDns,
                            hostDns.stop_amount
                        )
                        if (host != null) VigoDnsResolver.resolveDNS(
                            transportTestType = TransportTestType.API_TEST,
                            TestType.DNS_TEST_OF_SERVICE_HOST,
                            host, refferenceDns, true
                        )
                        hostDns.reference_host_tp.forEach { refferenceHost ->
                            Log.d(
                                "VigoTransportTest",
                                "Testing Reference DNS for the test host: $refferenceHost"
                            )
                            VigoDnsResolver.resolveDNS(
                                transportTestType = TransportTestType.API_TEST,
                                TestType.DNS_TEST_OF_REFERENCE_HOST,
                                refferenceHost, refferenceDns, true
                            )
                        }
                    }
                }
                // The service host ping needs both its bit and a non-null host.
                if (testAll and TestingPoint.PING_TEST_OF_SERVICE_HOST.id != 0 && host != null) {
                    // A null ping config also ends the method before the reference ping and
                    // bandwidth checks.
                    val serviceHostPing = hostTests.ping ?: return
                    // The submit only schedules pingTask, which itself launches on
                    // transportExecutorScope, so the ping is not awaited.
                    transportExecutor.submit {
                        pingTask(
                            TransportTestType.API_TEST,
                            TestingPoint.PING_TEST_OF_SERVICE_HOST, host, serviceHostPing.stop_amount
                        )
                    }
                }
                // This block reads the same ping config as the service host block above.
                if (testAll and TestingPoint.PING_TEST_OF_REFERENCE_HOST.id != 0) {
                    val referenceHostPing = hostTests.ping
                    if (referenceHostPing == null) {
                        return
                    } else {
                        // IP targets are queued before host targets, all inside one submitted
                        // task. Each pingTask returns at once, so the pings then run concurrently
                        // on the scope.
                        transportExecutor.submit {
                            referenceHostPing.reference_ip_tp.forEach {
                                pingTask(
                                    TransportTestType.API_TEST,
                                    TestingPoint.PING_TEST_OF_REFERENCE_HOST,
                                    it,
                                    referenceHostPing.stop_amount
                                )
                            }
                            referenceHostPing.reference_host_tp.forEach {
                                pingTask(
                                    TransportTestType.API_TEST,
                                    TestingPoint.PING_TEST_OF_REFERENCE_HOST,
                                    it,
                                    referenceHostPing.stop_amount
                                )
                            }
                        }
                    }
                }
                // Bandwidth runs only when the caller opts in with bandwidthForJitsi. A missing
                // bandwidth config makes the launch a no-op.
                if (testAll and TestingPoint.BANDWIDTH.id != 0 && bandwidthForJitsi) {
                    transportExecutorScope.launch {
                        hostTests.bandwidth?.let {
                            runBandwidthTest(it)
                        }
                    }
                    return
                }
            } catch (e: Exception) {
                Log.e("VigoTransportTest", "Api Host Exception: ", e)
            }
        }

        /**
         * Pings one target on the transport scope and returns its stats, or null when the point is
         * BANDWIDTH, the host is invalid, ping produced no output or any exception occurred. On
         * success it also logs a UI record and reports the stats to the receiver.
         */
        suspend fun pingTaskWithResult(
            testType: TransportTestType,
            point: TestingPoint,
            url: String,
            testAmount: Int,
        ): MeasurementTransportStats? = withContext(transportExecutorScope.coroutineContext) {
            // Bandwidth points are never pinged; they go through runBandwidthTest.
            if (point == TestingPoint.BANDWIDTH) {
                return@withContext null
            }
            try {
                // This check runs before the URL is put into the ping command line.
                if (!url.isValidHostname()) {
                    Log.d("VigoTransportTest", "Invalid hostname: $url")
                    return@withContext null
                }
                Log.d("VigoTransportTest", "pingTask hostname: $url")
                // The call blocks this thread until the ping process closes its output, which
                // takes roughly testAmount seconds or more.
                val resulString = ping(url, testAmount) ?: return@withContext null
                // The url is passed along with the raw output, so the parser has the target name
                // for the result.
                val pingResults = pingResultsParser.parse(resulString, url)

                // The ping has already run here.
                val category = when (point) {
                    // Each test point maps to a fixed report category: service host 103, reference
                    // host 102, DNS_TEST 105 and REFERENCE_DNS 104.
                    TestingPoint.PING_TEST_OF_SERVICE_HOST -> 103
                    TestingPoint.PING_TEST_OF_REFERENCE_HOST -> 102
                    TestingPoint.DNS_TEST -> 105
                    TestingPoint.REFERENCE_DNS -> 104
                }
                // Only the UI log gets every parsed field, including hostIp.
                UiLogger.addRecord(
                    "Transport test (category: $category) result", "Url: $url " + "\n" +
                            "packetLoss = ${pingResults.packetLoss}" + "\n" +
                            "transmitted = ${pingResults.packetsTransmitted}" + "\n" +
                            "received = ${pingResults.packetsReceived}" + "\n" +
                            "hostIp = ${pingResults.hostIp}" + "\n" +
                            "jitter = ${pingResults.jitter}" + "\n" +
                            "rttAvg = ${pingResults.rttAvg}"
                )
                // The jitter is truncated toward zero, so 2.9 ms becomes 2. Transmitted count,
                // rttAvg, packetLoss and averageTimeMs are passed through unchanged.
                val stats = MeasurementTransportStats(
                    1,
                    pingResults.packetsTransmitted,
                    1,
                    pingResults.rttAvg,
                    1,
                    pingResults.jitter.toInt(),
                    pingResults.packetLoss,
                    pingResults.averageTimeMs
                )
                // The category fits in a byte, since every mapped value is between 102 and 105.
                transportTestEventReceiver?.addTransportMeasurement(
                    transportTestType = testType,
                    category = category.toByte(),
                    host = url,
                    output = ByteArray(0),
                    stats = stats
                )
                return@withContext stats
            } catch (e: Exception) {
                // Failures become null here, so callers cannot tell a failed ping from a skipped
                // one.
                return@withContext null
            }
        }

        /**
         * This is the fire-and-forget form of pingTaskWithResult: the stats are discarded, and
         * only the report to the receiver remains.
         */
        private fun pingTask(
            testType: TransportTestType,
            point: TestingPoint,
            url: String,
            testAmount: Int,
        ) {
            // runCatching keeps any failure inside this launch.
            transportExecutorScope.launch {
                kotlin.runCatching {
                    pingTaskWithResult(testType, point, url, testAmount)
                }
            }
        }

        /**
         * Runs the system ping binary with -c testAmount and -W 1, a one-second reply wait, and
         * returns its full standard output. It returns null on an IOException; standard error is
         * not read.
         */
        private fun ping(url: String, testAmount: Int): String? {
            var str: String?
            var process: Process? = null
            try {
                // exec(String) splits the command on whitespace, so a URL with spaces would become
                // extra arguments. pingTaskWithResult checks the hostname before calling this.
                process =
                    Runtime.getRuntime().exec("/system/bin/ping -W 1 -c $testAmount $url")
                val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
                // Output is read in 4096-char chunks until read returns -1 at end of stream, which
                // happens when the process closes its output.
                val buffer = CharArray(4096)
                val output = StringBuffer()
                while (true) {
                    val read = bufferedReader.read(buffer)
                    // A read of 0 is also treated as the end of the output.
                    if (read <= 0) {
                        break
                    }
                    output.append(buffer, 0, read)
                }
                // The reader is closed only on the normal path; on an exception only the process
                // is destroyed.
                bufferedReader.close()
                str = output.toString()
            } catch (e: IOException) {
                Log.e("VigoTransportTest", "Ping Exception: ", e)
                str = null
            } finally {
                // The process is destroyed after reading, including after a failed read, so no
                // ping process is left running.
                process?.destroy()
            }
            return str
        }

        /**
         * A null context is passed straight to DnsServersDetector.
         */
        private fun getServers(context: Context?): Array<String> {
            return DnsServersDetector(context).getServers()
        }
    }

    /**
     * @param packetLoss packet loss (integer)
     * @param packetsTransmitted amount of all packets transmitted (integer)
     * @param packetsReceived amount of received packets (integer)
     * @param rttAvg average round trip time (integer)
     * @param jitter mdev link jitter (float)
     * @param averageTimeMs average time (milliseconds) spent on measuring ip host
     */
    class ParsedTransportMeasurement(
        var hostIp: String,
        val packetsTransmitted: Int,
        val packetsReceived: Int,
        var packetLoss: Int,
        var rttAvg: Int,
        val jitter: Float,
        val averageTimeMs: Float
    )
}
