/*
 * Reduces a nested user object to its numeric id when reading, and writes an Int back as {"id":
 * n}. The id may arrive as a number or as a numeric string, so "42" and 42 both give 42.
 */
package tj.somon.somontj.retrofit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class MyAdsUserAdapter : JsonDeserializer<Int>, JsonSerializer<Int> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Int {
        // Every failure ends in 0: non-object input, a missing or non-primitive id, or a string
        // that is not numeric.
        return try {
            val userObject = json.asJsonObject
            userObject?.get("id")?.let { idElement ->
                if (idElement.isJsonPrimitive) {
                    val primitive = idElement.asJsonPrimitive
                    // A non-local return: it leaves deserialize directly from inside the let
                    // lambda, so the 0 below is reached only when no primitive id was found.
                    return if (primitive.isNumber) primitive.asInt else primitive.asString.toInt()
                }
            }
            0
        } catch (e: Exception) {
            0
        }
    }

    override fun serialize(src: Int, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonObject().apply {
            addProperty("id", src)
        }
    }
}
