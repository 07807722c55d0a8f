/*
 * Adjusts cursor offsets for a visual transformation: original offsets pass through unchanged,
 * while transformed offsets past the end of text are clamped to its length.
 */
package tj.somon.somontj.ui.filter.filterredesign

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

class SuffixOffsetMapping(val text: AnnotatedString) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int =
        offset

    override fun transformedToOriginal(offset: Int): Int =
        offset.coerceAtMost(text.length)
}
