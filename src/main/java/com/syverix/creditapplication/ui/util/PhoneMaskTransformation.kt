package com.syverix.creditapplication.ui.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.ranges.coerceAtMost

/** Converts a mask like `+7 7XX-XXX-XXXX` into a [VisualTransformation].
 *  Literal chars are inserted automatically as the user types; 'X' slots are filled with digits.
*/
class PhoneMaskTransformation(mask: String) : VisualTransformation {
    // Literal part of the mask before the first digit slot.
    private val prefix = mask.indexOf('X').let { if (it >= 0) mask.substring(0, it) else mask }
    /**
     * With no 'X' in the mask, the prefix is the whole mask, digitMask is empty and maxDigits is
     * 0.
     */
    private val digitMask = mask.substring(prefix.length)   // e.g. "XX-XXX-XXXX"

    val maxDigits = digitMask.count { it == 'X' }

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val formatted = buildString {
            append(prefix)
            var di = 0
            for (mc in digitMask) {
                // The loop stops before the next slot once digits run out. Input "12" renders "+7
                // 712", and the dash appears only after a third digit. Characters past the last
                // slot are dropped.
                if (di >= digits.length) break
                if (mc == 'X') {
                    append(digits[di++])
                } else {
                    append(mc)   // insert literal separator (e.g. '-')
                }
            }
        }
        return TransformedText(AnnotatedString(formatted), object : OffsetMapping {
            // Maps a count of typed digits to the position just after that many digit slots. For
            // "+7 712-3" (mask "+7 7XX-XXX-XXXX"), offset 2 gives 6, before the dash, and offset 0
            // gives the prefix length.
            override fun originalToTransformed(offset: Int): Int {
                // walk through formatted string counting consumed digit slots
                var ti = prefix.length
                var consumed = 0
                while (ti < formatted.length) {
                    if (consumed == offset) break
                    if (ti < formatted.length) {
                        val mc = digitMask.getOrNull(ti - prefix.length)
                        if (mc == 'X') consumed++
                    }
                    ti++
                }
                // Offsets beyond the typed digits clamp to the end of the text.
                return ti.coerceAtMost(formatted.length)
            }

            override fun transformedToOriginal(offset: Int): Int {
                // A cursor inside the fixed prefix maps to before the first digit.
                if (offset <= prefix.length) return 0
                var consumed = 0
                var ti = prefix.length
                // Counts only digit slots left of the cursor, so "+7 712-|" maps back to 2.
                while (ti < offset.coerceAtMost(formatted.length)) {
                    val mc = digitMask.getOrNull(ti - prefix.length)
                    if (mc == 'X') consumed++
                    ti++
                }
                return consumed
            }
        })
    }
}
