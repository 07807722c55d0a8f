package tj.somon.somontj.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SocialProofDeserializer : JsonDeserializer<SocialProof?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SocialProof? {
        // Missing or JSON null input yields no social proof instead of an error.
        if (json == null || json.isJsonNull) return null

        val jsonObject = json.asJsonObject

        // Explicit nulls are skipped because asString and asInt throw on JsonNull.
        val type = jsonObject.get("type")
            ?.takeIf { !it.isJsonNull }
            ?.asString

        val label = jsonObject.get("label")
            ?.takeIf { !it.isJsonNull }
            ?.asString

        val value = jsonObject.get("value")
            ?.takeIf { !it.isJsonNull }
            ?.asInt

        return SocialProofDto(
            type = type,
            label = label,
            value = value,
        ).toDomainOrNull()
    }
}
