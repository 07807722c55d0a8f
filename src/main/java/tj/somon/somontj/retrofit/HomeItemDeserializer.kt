/*
 * Picks the HomeItemRemote subtype from the type field of each JSON object, then lets Gson
 * deserialize that object as the chosen subtype.
 */
package tj.somon.somontj.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import java.lang.reflect.Type

class HomeItemDeserializer : JsonDeserializer<HomeItemRemote> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HomeItemRemote {
        return json.asJsonObject.let {
            // A missing type yields null, which falls to the else branch and fails with Unknown
            // type: null; a non-object element has already thrown in asJsonObject.
            val type = it?.get("type")?.asString
            when (type) {
                "custom_gallery" -> context.deserialize<HomeItemRemote>(it, HomeItemRemote.GalleryRemote::class.java)
                "rubric_view" -> context.deserialize<HomeItemRemote>(it, HomeItemRemote.RubricViewRemote::class.java)
                "recommendation_ads" -> context.deserialize<HomeItemRemote>(it, HomeItemRemote.RecommendationAdsRemote::class.java)
                else -> throw JsonParseException("Unknown type: $type")
            }
        }
    }
}
