package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.intOrNull

object FlexibleIdSerializer : JsonTransformingSerializer<FlexibleId>(FlexibleId.serializer()) {
    /**
     * Checking isString first keeps quoted digits like "42" as StringId. Only unquoted numbers
     * within Int range become IntId; decimals, booleans, null and objects throw.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // The "type" key must match each subclass's @SerialName, so a bare value becomes the
        // tagged form the sealed serializer reads.
        return when {
            // For values that are strings, map them to the "string" type
            element is JsonPrimitive && element.isString ->
                JsonObject(mapOf("type" to JsonPrimitive("string"), "value" to element))

            // For values that are ints, map them to the "int" type
            element is JsonPrimitive && element.intOrNull != null ->
                JsonObject(mapOf("type" to JsonPrimitive("int"), "value" to element))

            // For invalid IDs, throw a serialization exception
            else -> throw SerializationException("Invalid ID format")
        }
    }
}
