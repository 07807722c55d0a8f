/*
 * Gson adapter that builds RemoteAdvertDetailResponse by hand from a JSON object. Scalar fields
 * are read directly, with fallbacks. The action_bar, bottom_bar and permissions objects are handed
 * back to the deserialization context to be read as their own types.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class AdvertDetailResponseDeserializer : JsonDeserializer<RemoteAdvertDetailResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RemoteAdvertDetailResponse? {
        // The input must be a JSON object; asJsonObject throws IllegalStateException for arrays or
        // primitives.
        val jsonObject = json.asJsonObject
        // A null or missing ad_id or share_url becomes an empty string, but rubric_id falls back
        // to "0". The three flags are read only from primitives, so null or an object gives false,
        // while "true" or a string "true" gives true.
        return RemoteAdvertDetailResponse(
            adId = jsonObject.get("ad_id")?.takeIf { !it.isJsonNull }?.asString.orEmpty(),
            rubricId = jsonObject.get("rubric_id")?.takeIf { !it.isJsonNull }?.asString ?: "0",
            shareUrl = jsonObject.get("share_url")?.takeIf { !it.isJsonNull }?.asString.orEmpty(),
            actionBar = jsonObject.get("action_bar")?.let { 
                // An absent key leaves the field null; a present value goes through the context,
                // so any adapter registered for that type applies.
                context.deserialize<RemoteActionBar>(it, RemoteActionBar::class.java) 
            },
            bottomBar = jsonObject.get("bottom_bar")?.let { 
                context.deserialize<RemoteBottomBar>(it, RemoteBottomBar::class.java) 
            },
            permissions = jsonObject.get("permissions")?.let { 
                context.deserialize<RemotePermissions>(it, RemotePermissions::class.java) 
            },
            drivingLicenseEnabled = jsonObject.get("driving_license_enabled")
                ?.takeIf(JsonElement::isJsonPrimitive)
                ?.asBoolean
                ?: false,
            inTop = jsonObject.get("in_top")
                ?.takeIf(JsonElement::isJsonPrimitive)
                ?.asBoolean
                ?: false,
            inPremium = jsonObject.get("in_premium")
                ?.takeIf(JsonElement::isJsonPrimitive)
                ?.asBoolean
                ?: false,
        )
    }
}
