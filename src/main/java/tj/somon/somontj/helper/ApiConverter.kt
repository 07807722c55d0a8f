package tj.somon.somontj.helper

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the server's date strings: ISO 8601 date-times with or without fraction and zone, or a bare
 * date. Times without a zone are taken as UTC.
 */
class ApiConverter {

    private val patterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd",
    )

    @Throws(ParseException::class)
    fun parseDateAsEpoch(date: String): Long {
        // Fractions longer than milliseconds are cut to three digits, which SimpleDateFormat reads.
        val text = date.replace(Regex("(\\.\\d{3})\\d+"), "$1").replace(Regex("Z$"), "+00:00")
        for (pattern in patterns) {
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            val position = ParsePosition(0)
            val parsed = format.parse(text, position)
            if (parsed != null && position.index == text.length) return parsed.time
        }
        throw ParseException("Unparseable date: $date", 0)
    }
}
