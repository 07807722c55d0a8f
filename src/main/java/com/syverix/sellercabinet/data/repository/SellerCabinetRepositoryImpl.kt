package com.syverix.sellercabinet.data.repository

/**
 * "1,234.50 $" gives 1234.5, "12,5" gives 12.5, no digits gives null.
 */
fun String.parseFormattedAmount(): Double? {
    val normalized = replace(Regex("[^0-9,.]"), "")
        .trim(',', '.')

    if (normalized.isEmpty()) return null

    // With both separators present the comma is taken as a thousands separator, otherwise as the decimal one.
    val cleaned = if (normalized.contains(',') && normalized.contains('.')) {
        normalized.replace(",", "")
    } else {
        normalized.replace(',', '.')
    }

    return cleaned.toDoubleOrNull()
}
