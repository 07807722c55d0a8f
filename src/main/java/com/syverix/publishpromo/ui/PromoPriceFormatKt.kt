package com.syverix.publishpromo.ui

import kotlin.math.roundToLong

/**
 * Builds a [PromoPriceFormat] from a locale `price` template (`"%1\$s ₽"`, `"%1\$s₽"`, `"₽%1\$s"`,
 * …) plus the given separators. A template without the amount token yields an empty prefix and
 * suffix, which [orIsoFallback] can fill with the currency code.
 */
internal fun promoPriceFormatOf(
    priceTemplate: String,
    decimalSeparator: Char,
    groupingSeparator: Char?,
): PromoPriceFormat {
    // Only this positional token is matched; a template using a bare "%s" leaves prefix and suffix
    // empty.
    val amountToken = "%1\$s"
    val i = priceTemplate.indexOf(amountToken)
    val prefix = if (i >= 0) priceTemplate.substring(0, i) else ""
    // For "%1\$s ₽" this gives prefix "" and suffix " ₽".
    val suffix = if (i >= 0) priceTemplate.substring(i + amountToken.length) else ""
    return PromoPriceFormat(
        prefix = prefix,
        suffix = suffix,
        decimalSeparator = decimalSeparator,
        groupingSeparator = groupingSeparator,
    )
}

/**
 * ISO-4217 fallback: when the template carries no placement (`prefix` and `suffix` both blank),
 * append the currency code when it is non-blank. A non-blank template is returned untouched —
 * the currency is never appended twice.
 */
internal fun PromoPriceFormat.orIsoFallback(isoCode: String?): PromoPriceFormat {
    if (prefix.isNotBlank() || suffix.isNotBlank()) return this
    // A null or blank code keeps the suffix empty, so the amount stands alone.
    val iso = isoCode?.takeIf { it.isNotBlank() } ?: return copy(suffix = "")
    return copy(suffix = " $iso")
}

/**
 * Renders [amount] between the format's prefix and suffix.
 */
internal fun PromoPriceFormat.formatPrice(amount: Double): String =
    prefix + formatAmount(amount, decimalSeparator, groupingSeparator) + suffix

internal fun formatAmount(amount: Double, decimalSeparator: Char, groupingSeparator: Char?): String {
    // Works in whole cents on the absolute value: 1234.567 becomes 123457 cents, giving whole 1234
    // and frac 57; the sign is added afterwards, so grouping never sees '-'.
    val totalCents = (kotlin.math.abs(amount) * 100.0).roundToLong()
    val whole = (totalCents / 100).toString()
    val wholeStr = groupingSeparator?.let { whole.groupDigits(it) } ?: whole
    val frac = (totalCents % 100).toInt()
    // An amount such as -0.004 rounds to zero cents and prints as "0", not "-0".
    val sign = if (amount < 0 && totalCents != 0L) "-" else ""
    // Trailing zeros of the fraction are dropped: .50 → .5, .00 → nothing.
    val fraction = when {
        frac == 0 -> ""
        // frac 50 gives ".5"; frac 5 falls through and is padded to ".05".
        frac % 10 == 0 -> "${decimalSeparator}${frac / 10}"
        else -> "$decimalSeparator${frac.toString().padStart(2, '0')}"
    }
    return "$sign$wholeStr$fraction"
}

private fun String.groupDigits(separator: Char): String {
    if (length <= 3) return this
    // Groups from the right: "1234567" with ' ' becomes "1 234 567".
    return reversed().chunked(3).joinToString(separator.toString()).reversed()
}
