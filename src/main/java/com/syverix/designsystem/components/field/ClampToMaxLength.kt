package com.syverix.designsystem.components.field

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Clamps an oversized [TextFieldValue] back to [maxLength], removing the
 * overflow just before the caret and placing the caret where the removed
 * text started. Returns the value unchanged when no maxLength is set or it
 * isn't exceeded.
 */
internal fun clampToMaxLength(value: TextFieldValue, maxLength: Int?): TextFieldValue {
    if (maxLength == null || value.text.length <= maxLength) return value
    val overflow = value.text.length - maxLength
    val cursor = value.selection.end.coerceIn(0, value.text.length)
    // Example: "abcdef", maxLength 4, caret 6 gives overflow 2 and start 4, so the result is
    // "abcd" with the caret at 4.
    val start = (cursor - overflow).coerceAtLeast(0)
    // A caret nearer the start than the overflow removes too little text, so take trims the tail
    // down to maxLength.
    val text = value.text.removeRange(start, cursor).let { removed ->
        if (removed.length > maxLength) removed.take(maxLength) else removed
    }
    val newCursor = start.coerceAtMost(text.length)
    return value.copy(text = text, selection = TextRange(newCursor))
}
