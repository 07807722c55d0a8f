package com.syverix.sellercabinet.data.remote.dto.promotion

import co.touchlab.kermit.Logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder

/**
 * Lenient deserialization for a `promotion_blocks` list.
 *
 * `promotion_blocks` is a heterogeneous list discriminated by `view_type`.
 * Each element is parsed independently and any block that fails to decode is
 * logged and skipped, so one bad block never fails the whole list. A
 * non-array value yields an empty list.
 */
internal object PromotionBlocksSerializer : KSerializer<List<PromotionBlockDto>> {
    private val delegate = ListSerializer(PromotionBlockDto.serializer())
    override val descriptor: SerialDescriptor = delegate.descriptor

    override fun deserialize(decoder: Decoder): List<PromotionBlockDto> {
        // Formats other than JSON cannot hand over a JsonElement, so they fall back to strict list
        // decoding, where one bad block fails all.
        val jsonDecoder = decoder as? JsonDecoder ?: return delegate.deserialize(decoder)
        val elements = jsonDecoder.decodeJsonElement() as? JsonArray ?: return emptyList()
        return elements.mapNotNull { element ->
            runCatching {
                // Reusing the decoder's own Json keeps its configuration for each element.
                jsonDecoder.json.decodeFromJsonElement(PromotionBlockDto.serializer(), element)
            }.getOrElse { error ->
                Logger.w("PromotionBlocks") { "Skipping unparseable promotion block: ${error.message}" }
                // A null lets mapNotNull drop just this block.
                null
            }
        }
    }

    override fun serialize(encoder: Encoder, value: List<PromotionBlockDto>) =
        delegate.serialize(encoder, value)
}
