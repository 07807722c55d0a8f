/*
 * Returns wall-clock time in milliseconds since the Unix epoch.
 */
package com.aldenex.compose

fun currentTimeMillis(): Long {
    return System.currentTimeMillis()
}
