/*
 * Sends one DNS A-record query over UDP to a given server, times the round trip and reports the
 * outcome as a categorized measurement. resolveDNS checks its inputs, then on the shared executor
 * builds the query from a fixed header, the encoded hostname and a fixed question tail. It stamps
 * a random transaction id on the query, sends it and waits up to two seconds for a reply. The
 * reply is matched by id and judged by its answer count. The category, with a time stat or a
 * failure counter, goes through addDnsMeasurement to the UI log and, when set, to the event
 * receiver.
 */
package com.velvinex.transporttest

import android.net.TrafficStats
import android.os.SystemClock
import com.velvinex.domain.Log
import com.velvinex.domain.MeasurementCounterStats
import com.velvinex.domain.MeasurementTimeStats
import com.velvinex.domain.UiLogger
import com.velvinex.domain.VigoTimeMeasurement
import com.velvinex.transporttest.models.TestType
import com.velvinex.transporttest.models.TransportTestType
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.ExecutorService

object VigoDnsResolver {
    private const val TAG = "VigoDnsResolver"

    private val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

    /**
     * Optional sink for measurements; when null, addDnsMeasurement only writes the UI log record.
     */
    var transportTestEventReceiver: TransportTestEventReceiver? = null
    /**
     * Twelve-byte header shared by every query; the id bytes stay zero here because each request
     * is a fresh array made by concatenation and gets its own id.
     */
    private val REQUEST_BEGINNING = byteArrayOf(
        0x00.toByte(), 0x00.toByte(), // Transaction ID:
        0x01.toByte(), 0x00.toByte(), // Flags: standard query, recursion desired
        0x00.toByte(), 0x01.toByte(), // Question: 1
        0x00.toByte(), 0x00.toByte(), // Anwser RRs: 0
        0x00.toByte(), 0x00.toByte(), // Authority RRs: 0
        0x00.toByte(), 0x00.toByte()  // Addtional RRs: 0
    )
    private val REQUEST_ENDING = byteArrayOf(
        0x00.toByte(), // End of name
        0x00.toByte(),0x01.toByte(), // Type: A
        0x00.toByte(),0x01.toByte() // Class: IN
    )

    fun hostnameToByteArray(name: String): ByteArray {
        val keys: List<String> = name.split(".")
        val clearedKeys: List<String> = keys.dropLastWhile { it.isEmpty() }

        val array: ByteArray = clearedKeys
            .fold(byteArrayOf()) { acc, key ->
                val firstByte = byteArrayOf(key.length.toByte())
                val remainingBytes = key.toByteArray()
                concatenateByteArrays(acc, concatenateByteArrays(firstByte, remainingBytes))
            }
        return array
    }

    @JvmStatic
    @JvmOverloads
    fun resolveDNS(transportTestType: TransportTestType,
                   testingPoint: TestType,
                   name: String,
                   dns: String,
                   isReferenceDNS: Boolean = false,
                   onFinished: () -> Unit = {}) {
        Log.d(TAG, "ResolveDNS procedure for:$name via $dns")
        // Names that are already IP addresses are rejected too; on any rejection onFinished runs
        // at once on the caller's thread, while otherwise it runs later on the executor thread.
        if (!isValidHostname(name) || !isValidHostname(dns) || isValidIP(name)) {
            Log.d(TAG, String.format("Invalid hostname: %s or dns: %s", name, dns))
            onFinished()
            return
        }
        val executor: ExecutorService = transportExecutor
        executor.submit {
            // Timing starts before the query is built, so requestTime covers building, sending and
            // waiting.
            val beginTimestamp = SystemClock.elapsedRealtime()
            val request = concatenateByteArrays(REQUEST_BEGINNING,
                concatenateByteArrays(hostnameToByteArray(name), REQUEST_ENDING))
            // Tags this thread's socket traffic with the thread id for traffic accounting.
            TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
            Log.d(TAG, "DNS resolving for: $name (DNS server: $dns)")
            try {
                generateDnsTransactionId(request)
                val requestPacket = DatagramPacket(request, request.size, InetAddress.getByName(dns), 53)
                val buf = ByteArray(1024)
                val responsePacket = DatagramPacket(buf, buf.size)
                // use closes the socket on success and failure; with the 2000 ms timeout, receive
                // throws when no reply comes, which lands in the catch branch, and
                // responsePacket.data is the same 1024-byte buf.
                val responseBytes = DatagramSocket().use { socket ->
                    socket.send(requestPacket)
                    socket.soTimeout = 2000
                    socket.receive(responsePacket)
                    responsePacket.data
                }
                // A reply carrying another id raises IOException, so it is recorded as an error
                // rather than as an answer.
                if (!equalTransactionId(request, responseBytes)) {
                    throw IOException("Different transaction ids")
                }
                // Low byte of the answer count
                val responseReplyCode = responseBytes[7]
                val requestTime = (SystemClock.elapsedRealtime() - beginTimestamp).toInt()
                val category: Byte
                // A zero answer count counts as failure; for each testing point the success code
                // is the failure code plus one, e.g. service host with the reference server gives
                // 120 on failure and 121 on success, while other testing points get 119 either
                // way.
                if (responseReplyCode == 0x00.toByte()) {
                    Log.d(TAG, "DNS failed: $testingPoint $requestTime $name $transportTestType (DNS server: $dns)")
                    category = if (testingPoint == TestType.DNS_TEST_OF_SERVICE_HOST) {
                        if (isReferenceDNS) {
                            120.toByte()
                        } else {
                            124.toByte()
                        }
                    } else if (testingPoint == TestType.DNS_TEST_OF_REFERENCE_HOST) {
                        if (isReferenceDNS) {
                            122.toByte()
                        } else {
                            126.toByte()
                        }
                    } else {
                        119.toByte()
                    }
                } else {
                    Log.d(TAG, "DNS success: $testingPoint $requestTime $name $transportTestType (DNS server: $dns)")
                    category = if (testingPoint == TestType.DNS_TEST_OF_SERVICE_HOST) {
                        if (isReferenceDNS) {
                            121.toByte()
                        } else {
                            125.toByte()
                        }
                    } else if (testingPoint == TestType.DNS_TEST_OF_REFERENCE_HOST) {
                        if (isReferenceDNS) {
                            123.toByte()
                        } else {
                            127.toByte()
                        }
                    } else {
                        119.toByte()
                    }
                }
                addDnsMeasurement(category,
                    transportTestType,
                    requestTime,
                    dns,
                    name,
                    MeasurementTimeStats(1, requestTime))
                onFinished()
            } catch (e: Exception) {
                Log.d(TAG, "DNS Resolve error: " + e.message)
                // Any exception, such as an unknown dns host, a send failure, a timeout or an id
                // mismatch, records 118 for the reference server and 119 otherwise, with time 0
                // and a counter of one instead of a time stat.
                addDnsMeasurement(if (isReferenceDNS) {
                    118.toByte()
                } else {
                    119.toByte()
                },
                    transportTestType,
                    0,
                    dns,
                    name,
                    MeasurementCounterStats(1))
                onFinished()
            }
        }
    }

    fun addDnsMeasurement(
        category: Byte,
        type: TransportTestType,
        requestTime: Int,
        dnsName: String,
        hostToResolve: String,
        data: VigoTimeMeasurement.VigoMeasurementData
    ) {
        // The UI record is written on every call, whether or not a receiver is set.
        UiLogger.addRecord("Measurement result (category: $category)", data.toString())

        if (transportTestEventReceiver != null) {
            Log.d(TAG, "adding host to extensions: $hostToResolve")
            // The resolved host name is passed as the measurement's extension bytes.
            val extensions = hostToResolve.toByteArray()
            transportTestEventReceiver?.addTransportMeasurement(type, category, dnsName, extensions, data)
        }
    }

    /**
    Writes a random 2-byte transaction id at the start of the packet.
     */
    fun generateDnsTransactionId(packet: ByteArray) {
        // Math.random() is below 1, so the id falls in 0..65535.
        val transactionID = (Math.random() * 65536.0).toInt()
        // Only the first two bytes of the packet are overwritten, in place.
        System.arraycopy(integerToTwoBytes(transactionID), 0, packet, 0, 2)
    }

    fun equalTransactionId(request: ByteArray, response: ByteArray): Boolean {
        // Only the two id bytes are compared; nothing else in the reply is checked here.
        return request[0] == response[0] && request[1] == response[1]
    }

    /**
     * Returns a new array; neither input is changed.
     */
    fun concatenateByteArrays(
        a: ByteArray,
        b: ByteArray
    ) = a + b
}
