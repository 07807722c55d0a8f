/*
 * Converts a list of city districts to and from one comma-joined String for Gson. On read, a JSON
 * array of strings becomes "a,b", JSON null becomes "" and any other shape throws
 * JsonParseException. On write, the string is split back into an array.
 */
package tj.somon.somontj.retrofit.deserializer

import android.text.TextUtils

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class CityDistrictsAdapter : JsonSerializer<String>, JsonDeserializer<String> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): String {
        if (jsonElement.isJsonArray) {
            // Parse the array of city districts
            val array = jsonElement.asJsonArray
            // Each element must be a primitive, or asString throws. TextUtils ties this code to
            // the Android runtime.
            val districts = array.map { it.asString }
            return TextUtils.join(",", districts)
        } else if (jsonElement.isJsonNull) {
            return ""
        } else {
            throw JsonParseException("Expected array for city_districts")
        }
    }

    override fun serialize(src: String, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val array = JsonArray()
        // An empty string gives [] rather than [""]. A district name that contains a comma is
        // split into two elements, so a read followed by a write does not always round-trip.
        if (src.isNotEmpty()) src.split(",").forEach { array.add(it) }
        return array
    }
}
