/*
 * Builds a display string from the raw field text by filtering it according to keyboard type,
 * grouping the integer part in threes and trimming decimals. It then pairs that string with an
 * OffsetMapping that counts non-separator characters in it, so the cursor moves between the raw
 * and displayed text. The raw value itself is left unchanged.
 */
package com.syverix.storybook.components.textfields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

@Deprecated("")
class ThousandSeparatorTransformation(
    private val thousandSeparator: Char,
    private val decimalSeparator: Char,
    private val keyboardType: KeyboardType,
    private val maxDecimals: Int,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Number keeps digits only. Decimal also keeps the first decimal separator and drops any
        // later ones. Every other keyboard type passes through as typed.
        val filtered = text.text
            .let {
                when (keyboardType) {
                    KeyboardType.Number -> it.filter { ch -> ch.isDigit() }
                    // keep digits and only the first decimal separator
                    KeyboardType.Decimal -> it.filterIndexed { index, ch ->
                        (ch.isDigit() || (ch == decimalSeparator && it.indexOf(decimalSeparator) == index))
                    }
                    else -> it
                }
            }
        // With ',' grouping, '.' decimal and maxDecimals 2, "1234567.891" splits into "1234567"
        // and "891". Reversing gives "7654321", chunking gives 765/432/1, and joining and
        // reversing back gives "1,234,567", followed by ".89". A trailing separator, as in
        // "1234.", displays as "1,234.".
        val transformed = filtered
            .split(decimalSeparator, limit = 2)
            .let { it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty().take(maxDecimals) }
            .run {
                "${this.first.reversed().chunked(3).joinToString(thousandSeparator.toString()).reversed()}${
                    when {
                        keyboardType == KeyboardType.Decimal && filtered.endsWith(decimalSeparator) -> decimalSeparator
                        this.second.isNotEmpty() -> "$decimalSeparator${this.second}"
                        else -> ""
                    }
                }"
            }
        val corr = transformed.toCharArray()
        val offsetMapping = object : OffsetMapping {
            // Steps through the display text until offset non-separator characters are passed. For
            // "1,234" and offset 2, it passes '1', ',' and '2' and returns 3.
            override fun originalToTransformed(offset: Int): Int {
                var transformedOffset = 0
                var nonSeparatorCount = 0

                for (i in corr.indices) {
                    if (nonSeparatorCount >= offset) {
                        break
                    }
                    if (corr[i] != thousandSeparator) {
                        nonSeparatorCount++
                    }
                    transformedOffset++
                }
                return transformedOffset
            }

            // Counts the non-separator characters before offset, so offset 3 in "1,234" gives 2.
            // The result is clamped to the filtered text's length.
            override fun transformedToOriginal(offset: Int): Int {
                var originalOffset = 0
                for (i in 0 until minOf(offset, corr.size)) {
                    if (corr[i] != thousandSeparator) {
                        originalOffset++
                    }
                }
                return originalOffset.coerceIn(0, filtered.length)
            }
        }
        return TransformedText(AnnotatedString(transformed), offsetMapping)
    }
}
