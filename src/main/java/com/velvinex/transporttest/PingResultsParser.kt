/*
 * Turns the text printed by a ping command into a ParsedTransportMeasurement. parse first tries a
 * strict pattern that needs the rtt summary line. If that fails, it falls back to a looser pattern
 * that reads only the packet counts. Both paths derive jitter and mean reply time from the
 * per-reply time= values, and parse logs every field before returning.
 */
package com.velvinex.transporttest

import com.velvinex.domain.Log
import com.velvinex.transporttest.VigoTransportTest.ParsedTransportMeasurement
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.roundToInt

internal class PingResultsParser {
    fun parse(
        str: String,
        url: String,
    ): ParsedTransportMeasurement {
        // The strict parse returns null on any failure, so the loose parse runs. The loose parse
        // returns a value even when nothing matches, with zero or empty fields.
        val data =
            tryToParseSuccessfulOutput(str)
                ?: tryToParseFailedOutput(str)
                ?: ParsedTransportMeasurement(url, 0, 0, 10, 0, 0.0f, 0.0f)
        Log.d(
            "Raw ping output: $str \n" +
                "Url: $url " +
                "\npacketLoss = ${data.packetLoss}" +
                "\ntransmitted = ${data.packetsTransmitted}" +
                "\nreceived = ${data.packetsReceived}" +
                "\nhostIp = ${data.hostIp}" +
                "\njitter = ${data.jitter}" +
                "\nrttAvg = ${data.rttAvg}",
        )
        return data
    }

    fun tryToParseSuccessfulOutput(output: String): ParsedTransportMeasurement? {
        return try {
            // Groups: 1 is the token after PING, 2 the parenthesised address, 3 transmitted, 4
            // received, 5 loss percent, and 6 the avg field of the rtt summary.
            Pattern
                .compile(
                    "PING ([^ ]+) \\(([^)]+)\\).*?(\\d+) packets transmitted, (\\d+) received, (\\d+)% packet loss.*?rtt min/avg/max/mdev = [^/]+/([^/]+)/[^ ]+",
                    Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL,
                ).matcher(output)
                .run {
                    // The result of find is not checked. With no match, the first group call
                    // outside runCatching throws, and the catch below returns null.
                    find()
                    val hostIp = runCatching { group(1) ?: "" }.getOrDefault("")
                    val packetsTransmitted = runCatching { group(3).toInt() }.getOrDefault(0)
                    // Loss becomes a truncated packet count: 10 transmitted at 20% gives 2, and 3
                    // transmitted at 33% gives 0.
                    val packetLoss = packetsTransmitted * group(5).toInt() / 100
                    val packetsReceived = group(4).toInt()
                    // A summary avg of 12.6 becomes 13.
                    val rttAvg = group(6).toFloat().roundToInt()

                    // Reply times feed both jitter and averageTimeMs, which is kept apart from the
                    // rounded summary rttAvg.
                    val timeValues = Regex("time=(\\d+(?:\\.\\d+)?)").findAll(output).mapNotNull { it.groups[1]?.value?.toFloat() }.toList()
                    val jitter = calculateJitter(timeValues)
                    val avgRtt = runCatching { timeValues.sum() / timeValues.size }.getOrDefault(0.0f)
                    ParsedTransportMeasurement(
                        hostIp = hostIp,
                        packetsTransmitted = packetsTransmitted,
                        packetsReceived = packetsReceived,
                        packetLoss = packetLoss,
                        rttAvg = rttAvg,
                        jitter = jitter,
                        averageTimeMs = avgRtt,
                    )
                }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each stage has its own try, so fields set by an earlier stage survive a later failure.
     * rttAvg is always 0 here.
     */
    fun tryToParseFailedOutput(output: String): ParsedTransportMeasurement {
        var ipFailed = ""
        var packetsTransmitted = 0
        var packetsReceived = 0
        var packetLoss = 0
        var jitter = 0.0f
        var avgRtt = 0.0f

        Pattern
            .compile(
                "PING\\s+(\\S+).*?(\\d+)\\s+packets\\s+transmitted,\\s+(\\d+)\\s+received,\\s+(\\d+)%\\s+packet\\s+loss",
                Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL,
            ).matcher(output)?.apply {
                try {
                    // Without a match, group throws and every field keeps its default.
                    find()
                    ipFailed = group(1)
                } catch (e: Exception) {
                    return@apply
                }
                try {
                    packetsTransmitted = group(2).toInt()
                    packetsReceived = group(3).toInt()
                    packetLoss = packetsTransmitted * group(4).toInt() / 100
                } catch (e: Exception) {
                    return@apply
                }
                try {
                    val times =
                        Regex("time=(\\d+(?:\\.\\d+)?)")
                            .findAll(output)
                            .mapNotNull { it.groups[1]?.value?.toFloat() }
                            .toList()
                    jitter = calculateJitter(times)
                    // With no reply times, the average is 0 instead of a division by zero.
                    avgRtt = if (times.isEmpty()) 0.0f else times.sum() / times.size
                } catch (e: Exception) {
                    // Values that could not be computed stay at their defaults
                }
            }

        return ParsedTransportMeasurement(
            hostIp = ipFailed,
            packetsTransmitted = packetsTransmitted,
            packetsReceived = packetsReceived,
            packetLoss = packetLoss,
            rttAvg = 0,
            jitter = jitter,
            averageTimeMs = avgRtt,
        )
    }

    /**
     * Averages the absolute change between consecutive samples and skips equal pairs: 10, 12, 12,
     * 15 gives (2 + 3) / 2 = 2.5. Fewer than two samples, or all-equal samples, give 0.
     */
    fun calculateJitter(time: List<Float>): Float {
        var max = 0.0f
        var counter = 0
        for (i in 0..time.size - 2) {
            if (time[i] != time[i + 1]) {
                max += abs(time[i] - time[i + 1])
                counter++
            }
        }
        return if (counter != 0) max / counter else 0.0f
    }
}
