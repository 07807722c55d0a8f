package tj.somon.somontj.ui.chat.common

import kotlin.ranges.IntRange

object ChatLcLinkPattern {

    /** Matches full `lc://…` targets (everything after the scheme until whitespace). */
    private val LC_TARGET = Regex(pattern = "lc://\\S+", option = RegexOption.IGNORE_CASE)

    fun lcTargetRanges(text: CharSequence): List<IntRange> =
        LC_TARGET.findAll(text)
            .map { match ->
                val start = match.range.first
                val minEnd = start + "lc://".length
                var end = match.range.last
                // Trailing punctuation is not part of the link
                while (end > minEnd && text[end] in TRAILING_PUNCT) {
                    end--
                }
                IntRange(start, end)
            }
            .toList()

    private const val TRAILING_PUNCT = ".,;:!?)]}»\"'"
}
