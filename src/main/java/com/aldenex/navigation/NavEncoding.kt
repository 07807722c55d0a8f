package com.aldenex.navigation

import android.net.Uri
import kotlinx.serialization.json.Json

/**
 * Json for values carried in navigation routes: fields a newer screen adds are skipped on read.
 */
val defaultNavJson: Json = Json { ignoreUnknownKeys = true }

/**
 * Percent-encodes [value] for use inside a route; [urlDecode] reverses it.
 */
fun urlEncode(value: String): String = Uri.encode(value)

fun urlDecode(value: String): String = Uri.decode(value)
