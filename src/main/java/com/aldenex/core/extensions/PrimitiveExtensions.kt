/*
 * Null-handling extensions: orDefault swaps null for a per-type fallback, and normalizeZeroString
 * turns all-zero strings into null.
 */
package com.aldenex.core.extensions

fun String?.normalizeZeroString(): String? {
    return when (this) {
        null -> null
        else -> if (this.all { it == '0' }) null else this
    }
}

fun Boolean?.orDefault(default: Boolean = false): Boolean {
    return this ?: default
}

fun Int?.orDefault(default: Int = 0): Int {
    return this ?: default
}

fun Long?.orDefault(default: Long = 0): Long {
    return this ?: default
}

fun Float?.orDefault(default: Float = 0f): Float {
    return this ?: default
}

fun Double?.orDefault(default: Double = 0.0): Double {
    return this ?: default
}
