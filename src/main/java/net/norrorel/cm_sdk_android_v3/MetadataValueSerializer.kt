package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Serializer personalizzato per convertire valori String o Int nella classe sealed MetadataValue
 */
object MetadataValueSerializer : JsonTransformingSerializer<MetadataValue>(MetadataValue.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Any exception while reshaping yields an empty string value.
        return try {
            val typeField = when {
                element is JsonPrimitive && element.isString -> "string"
                (element is JsonPrimitive && (element.intOrNull != null || element.doubleOrNull != null)) -> "int"
                else -> "string"
            }

            // Ensure the "value" field is a valid JsonElement
            val valueField = when {
                // Numbers are truncated toward zero and clamped to Int range: 3.9 gives 3, -2.7
                // gives -2, 1e12 gives 2147483647.
                element is JsonPrimitive && !element.isString && element.doubleOrNull != null -> JsonPrimitive(element.double.toInt())
                // A JSON null becomes an empty string value instead of failing.
                element is JsonNull -> JsonPrimitive("")  // Replace null with default string
                else -> element
            }

            // Wraps the raw element in the type/value object the sealed serializer reads; the
            // labels match the @SerialName tags.
            JsonObject(mapOf("type" to JsonPrimitive(typeField), "value" to valueField))
        } catch (e: Exception) {
            // Fallback in case of parsing issues
            JsonObject(mapOf("type" to JsonPrimitive("string"), "value" to JsonPrimitive("")))
        }
    }
}
