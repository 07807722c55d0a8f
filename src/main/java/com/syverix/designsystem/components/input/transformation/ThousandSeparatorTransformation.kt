/*
 * Formats a numeric field for display. It drops characters the keyboard type does not allow,
 * groups the integer digits in threes with the thousand separator, and cuts the fraction to
 * maxDecimals digits. It also supplies an offset mapping so the cursor steps over the inserted
 * separators.
 */
package com.syverix.designsystem.components.input.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ThousandSeparatorTransformation(
    private val thousandSeparator: Char,
    private val decimalSeparator: Char,
    private val keyboardType: KeyboardType,
    private val maxDecimals: Int
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        var input = text.text

        // Фильтруем символы в зависимости от KeyboardType
        input = when (keyboardType) {
            KeyboardType.Number -> input.filter { it.isDigit() }
            KeyboardType.Decimal -> {
                // Only the first decimal separator survives. With none, dotIndex equals the
                // length, so no character matches that index.
                val dotIndex = input.indexOf(decimalSeparator).takeIf { it >= 0 } ?: input.length
                input.filterIndexed { index, char ->
                    char.isDigit() || (char == decimalSeparator && index == dotIndex)
                }
            }
            else -> input
        }

        val (integerPart, decimalPart) = input.split(decimalSeparator, limit = 2).let {
            Pair(it.getOrNull(0).orEmpty(), it.getOrNull(1).orEmpty().take(maxDecimals))
        }

        // Grouping runs from the right: "1234567" reverses to "7654321", chunks to 765/432/1,
        // joins as "765,432,1" and reverses back to "1,234,567".
        val reversedInteger = integerPart.reversed()
        val chunked = reversedInteger.chunked(3)
        val formattedInteger = chunked.joinToString(thousandSeparator.toString()).reversed()

        val output = when {
            // Keeps a trailing separator the user has just typed before any fraction digits exist,
            // so it stays visible.
            keyboardType == KeyboardType.Decimal && input.endsWith(decimalSeparator) ->
                "$formattedInteger$decimalSeparator"
            decimalPart.isNotEmpty() ->
                "$formattedInteger$decimalSeparator$decimalPart"
            else -> formattedInteger
        }

        val outputChars = output.toCharArray()

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var transformedOffset = 0
                var originalOffset = 0
                // Walks the output, counting only non-separator characters, until offset original
                // characters are passed. For "1,234", offset 2 maps to 3, past the comma.
                while (originalOffset < offset && transformedOffset < outputChars.size) {
                    if (outputChars[transformedOffset] != thousandSeparator) {
                        originalOffset++
                    }
                    transformedOffset++
                }
                return transformedOffset
            }

            override fun transformedToOriginal(offset: Int): Int {
                var originalOffset = 0
                for (i in 0 until minOf(offset, outputChars.size)) {
                    if (outputChars[i] != thousandSeparator) {
                        originalOffset++
                    }
                }
                // Counts the non-separator characters before offset, then clamps the result to the
                // filtered input's length.
                return originalOffset.coerceIn(0, input.length)
            }
        }

        return TransformedText(AnnotatedString(output), offsetMapping)
    }
}
