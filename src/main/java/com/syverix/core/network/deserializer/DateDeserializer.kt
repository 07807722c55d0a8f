package com.syverix.core.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException

/**
 * Reads the server's dates into local date-times: ISO date-times with or without an offset
 * (converted to the device's zone), or a bare date at the start of the day.
 */
class DateDeserializer : JsonDeserializer<LocalDateTime> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDateTime {
        val text = json.asString
        return try {
            OffsetDateTime.parse(text).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
        } catch (e: DateTimeParseException) {
            try {
                LocalDateTime.parse(text)
            } catch (e: DateTimeParseException) {
                try {
                    LocalDate.parse(text).atStartOfDay()
                } catch (e: DateTimeParseException) {
                    throw JsonParseException("Unparseable date: $text", e)
                }
            }
        }
    }
}
