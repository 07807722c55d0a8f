package com.syverix.sellercabinet.ui.screen.myads

/** Bucket ценового диапазона для [priceRaw]; `null`, если цены нет. */
fun priceBucket(priceRaw: Double?): String? = when {
    priceRaw == null -> null
    // Zero and negative prices both map to "0". Lower bounds are inclusive, so 100.0 falls in
    // "100-1k".
    priceRaw <= 0.0 -> "0"
    priceRaw < 100.0 -> "0-100"
    priceRaw < 1_000.0 -> "100-1k"
    priceRaw < 10_000.0 -> "1k-10k"
    priceRaw < 100_000.0 -> "10k-100k"
    priceRaw < 1_000_000.0 -> "100k-1m"
    else -> "1m+"
}
