/*
 * Converts dates to and from day-only strings in the year-month-day pattern, using UTC so that a
 * stored day does not move with the device time zone.
 */
package tj.somon.somontj.helper

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTypeAdapter : TypeAdapter<Date>() {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    init {
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun write(writer: JsonWriter, value: Date) {
        // Any time of day is dropped when a date is written.
        writer.value(dateFormat.format(value))
    }

    override fun read(reader: JsonReader): Date {
        try {
            val dateString = reader.nextString()
            return dateFormat.parse(dateString)
        } catch (e: ParseException) {
            // Parse errors are rethrown as IOException, the failure type that TypeAdapter.read
            // declares.
            throw IOException("Failed to parse date", e)
        }
    }
}
