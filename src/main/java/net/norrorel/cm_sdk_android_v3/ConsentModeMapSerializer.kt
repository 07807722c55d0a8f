package net.norrorel.cm_sdk_android_v3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Custom serializer that reads a JSON object of consent types to statuses,
 * skipping unknown consent types and entries that can't be parsed
 */
object ConsentModeMapSerializer : KSerializer<Map<ConsentType, ConsentModeStatus>> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ConsentModeMap")

    /**
     * Reading only: throws SerializationException if the decoder is not JSON or the element is not
     * an object. A bad entry never throws; it is just left out of the result.
     */
    override fun deserialize(decoder: Decoder): Map<ConsentType, ConsentModeStatus> {
        // Try to deserialize as JSON object to handle partial maps
        val jsonDecoder = decoder as? JsonDecoder 
            ?: throw SerializationException("ConsentModeMapSerializer can only be used with JSON")
        
        val jsonObject = jsonDecoder.decodeJsonElement() as? JsonObject
            ?: throw SerializationException("Expected JSON object")

        // Only include values that are present in the API response
        // Don't add default "denied" values for missing keys
        return jsonObject.jsonObject.entries.mapNotNull { (key, value) ->
            try {
                // Find the matching ConsentType enum
                val consentType = ConsentType.entries.find { 
                    // Matching ignores case and underscores, so "AD_STORAGE", "ad_storage" and
                    // "adStorage" all resolve to AD_STORAGE.
                    it.name.equals(key, ignoreCase = true) || 
                    it.name.replace("_", "").equals(key.replace("_", ""), ignoreCase = true)
                }
                if (consentType != null) {
                    // jsonPrimitive throws on objects and arrays, so the catch below drops those
                    // entries.
                    val statusString = value.jsonPrimitive.content.lowercase()
                    // Any value other than "granted" counts as DENIED. That includes true, numbers
                    // and JSON null, which reads as "null".
                    val status = when (statusString) {
                        "granted" -> ConsentModeStatus.GRANTED
                        "denied" -> ConsentModeStatus.DENIED
                        else -> ConsentModeStatus.DENIED
                    }
                    // If two keys resolve to the same type, such as "ad_storage" and "adstorage",
                    // toMap keeps the later one.
                    consentType to status
                } else {
                    null // Skip unknown consent types
                }
            } catch (e: Exception) {
                null // Skip entries that can't be parsed
            }
        }.toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<ConsentType, ConsentModeStatus>) {
        throw NotImplementedError("Serializing ConsentMode map is not implemented")
    }
}
