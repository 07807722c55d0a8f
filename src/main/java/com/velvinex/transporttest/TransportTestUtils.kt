package com.velvinex.transporttest

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared pool of the transport test: pings, DNS resolutions and bandwidth runs are submitted here.
 */
val transportExecutor: ExecutorService = Executors.newFixedThreadPool(4)

private val HOSTNAME = Regex("^(?=.{1,253}\$)[A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*\\.?\$")
private val IPV4 = Regex("^((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)\$")
private val IPV6 = Regex("^[0-9A-Fa-f]{0,4}(:[0-9A-Fa-f]{0,4}){2,7}\$")

/**
 * True for a plain host name or IPv4 address (letters, digits, '-' and '.'), so the value can go
 * to the ping command line and into a DNS query as it is.
 */
fun isValidHostname(host: String): Boolean = HOSTNAME.matches(host)

@JvmName("isValidHostnameExt")
fun String.isValidHostname(): Boolean = isValidHostname(this)

fun isValidIP(host: String): Boolean = IPV4.matches(host) || IPV6.matches(host)

/** The low 16 bits of value, big-endian. */
fun integerToTwoBytes(value: Int): ByteArray = byteArrayOf((value shr 8).toByte(), value.toByte())
