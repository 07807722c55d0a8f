package com.syverix.creditapplication.ui.util

import com.syverix.creditapplication.domain.model.NumberFormat
import java.math.BigDecimal
import kotlin.math.pow
import kotlin.math.roundToLong

fun formatAmount(amount: Double, numberFormat: NumberFormat?): String {
    // Without a format, the value is rounded to a whole number with no separators.
    if (numberFormat == null) return amount.roundToLong().toString()
    
    // Format number with specified decimal places
    val formatted = if (numberFormat.decimalPlaces > 0) {
        // With 2 places, 1234.567 becomes 123456.7, rounds to 123457, then to 1234.57. Trailing
        // zeros are not padded, so 1234.5 stays "1234.5".
        val multiplier = 10.0.pow(numberFormat.decimalPlaces)
        // Plain notation so large values are not rendered in exponent form
        BigDecimal.valueOf((amount * multiplier).roundToLong() / multiplier).toPlainString()
    } else {
        amount.roundToLong().toString()
    }
    
    // Split into integer and fractional parts
    val parts = formatted.split(".")
    val integerPart = parts[0]
    val fractionalPart = if (parts.size > 1 && numberFormat.decimalPlaces > 0) parts[1] else null
    
    // Add thousands separators to integer part
    val formattedInteger = StringBuilder()
    // Grouping runs on the reversed digits, so "1234567" with ',' becomes "1,234,567".
    integerPart.reversed().forEachIndexed { index, char ->
        if (index > 0 && index % 3 == 0) {
            formattedInteger.append(numberFormat.thousandsSeparator)
        }
        formattedInteger.append(char)
    }
    
    val result = formattedInteger.toString().reversed()
    
    // Add fractional part with custom decimal separator
    return if (fractionalPart != null) {
        "$result${numberFormat.decimalSeparator}$fractionalPart"
    } else {
        result
    }
}
