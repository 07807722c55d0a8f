/*
 * Lets Gson read a reasons list that may come as an array, a single object or null, and always
 * returns a list.
 */
package com.syverix.advert.review.data.dto

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ReasonsBlockListDeserializer : JsonDeserializer<List<ReasonsBlockDto>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): List<ReasonsBlockDto> =
        when {
            json.isJsonArray -> context.deserialize(json, object : TypeToken<List<ReasonsBlockDto>>() {}.type)
            // A lone object becomes a one-element list, so callers handle just one shape.
            json.isJsonObject -> listOf(context.deserialize(json, ReasonsBlockDto::class.java))
            // Null, and any primitive caught by the else branch, gives an empty list instead of
            // failing.
            json.isJsonNull -> emptyList()
            else -> emptyList()
        }
}
