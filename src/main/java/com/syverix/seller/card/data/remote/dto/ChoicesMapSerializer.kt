/*
 * Decodes filter choices into a value-to-label map and accepts several JSON shapes. Encoding
 * always writes a plain string map.
 */
package com.syverix.seller.card.data.remote.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Filter choices as value → label. The backend sends them as an object (`{"1": "New"}`), as a list
 * of `[value, label]` pairs, or as null; anything else gives an empty map.
 */
object ChoicesMapSerializer : KSerializer<Map<String, String>> {
    /**
     * Serves the descriptor, encoding, and decoding from formats other than JSON.
     */
    private val delegate = MapSerializer(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): Map<String, String> {
        // A decoder that is not JSON has no element to inspect, so it reads the plain map format.
        val element = (decoder as? JsonDecoder)?.decodeJsonElement() ?: return delegate.deserialize(decoder)
        // For example, [["1","New"],["2"]] gives {"1":"New"}, because the short pair is dropped.
        // For a repeated value in the list form, the later pair wins. An object value that is not
        // a primitive becomes "".
        return when (element) {
            is JsonObject -> element.mapValues { (_, v) -> (v as? JsonPrimitive)?.content.orEmpty() }
            is JsonArray -> element.mapNotNull { pair ->
                (pair as? JsonArray)?.takeIf { it.size >= 2 }
                    ?.let { it[0].jsonPrimitive.content to it[1].jsonPrimitive.content }
            }.toMap()
            is JsonNull, is JsonPrimitive -> emptyMap()
        }
    }

    /**
     * Output is always a JSON object, so input in list form does not come back in its original
     * shape.
     */
    override fun serialize(encoder: Encoder, value: Map<String, String>) = delegate.serialize(encoder, value)
}
