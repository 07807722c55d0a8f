package com.syverix.publishpromo.ui

/**
 * Price formatting for promo tariffs: the text around the amount plus the decimal/grouping
 * separators. [promoPriceFormatOf] derives it from a locale template (`"%1\$s ₽"`, `"%1\$s₽"`,
 * `"֏%1\$s"`, …). Amounts are rendered with up to 2 decimals.
 */
data class PromoPriceFormat(
    val prefix: String = "",
    val suffix: String = "",
    val decimalSeparator: Char = '.',
    val groupingSeparator: Char? = null,
) {
    companion object {
        /**
         * No prefix or suffix, '.' decimals and no grouping, so 1234.5 renders as "1234.5".
         */
        val AmountOnly = PromoPriceFormat()
    }
}
