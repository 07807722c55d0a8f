@file:JvmName("MindboxAnalyticsKt")

package tj.somon.somontj.statistic

import java.math.BigDecimal

/**
 * Matches digits with an optional fraction of at least one digit. "12" and "12.5" pass, while
 * "-3", "1e3", ".5", "12." and "1,5" fail.
 */
internal val MINDBOX_DECIMAL_REGEX = Regex("^\\d+(\\.\\d+)?$")

/** Returns the value as a [BigDecimal] if it is a plain non-negative decimal number, otherwise null. */
internal fun sanitizeMindboxDecimalPrice(raw: Any?): BigDecimal? {
    // Null becomes an empty string, which fails the regex. Surrounding whitespace is ignored, so "
    // 12 " is accepted.
    val s = raw?.toString()?.trim().orEmpty()
    if (!MINDBOX_DECIMAL_REGEX.matches(s)) return null
    // Text that passed the regex always parses, and the scale is kept, so "12.50" stays 12.50.
    return s.toBigDecimalOrNull()
}
