/*
 * Rebuilds the text an edit would leave and cancels the edit when more than maxDecimalPlaces
 * characters follow the first '.' or ','.
 */
package com.aldenex.fastfiltermodals

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects edits that would leave more than [maxDecimalPlaces] digits after the
 * first '.' or ',' separator.
 */
class DecimalDigitsInputFilter(
    private val maxDecimalPlaces: Int
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val newVal = dest.substring(0, dstart) +
                source.subSequence(start, end) +
                dest.substring(dend)
        val dotPosition = newVal.indexOfFirst { it == '.' || it == ',' }
        // With a limit of 2, typing '5' after "1.23" gives "1.235", and 5 - 1 - 1 = 3 exceeds 2,
        // so returning "" drops the insertion, while returning null keeps it.
        if (dotPosition >= 0 && newVal.length - dotPosition - 1 > maxDecimalPlaces) {
            return ""
        }
        return null
    }
}
