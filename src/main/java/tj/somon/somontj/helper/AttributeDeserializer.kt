/*
 * Turns a JSON object with a name and a value into an Attribute whose value is always a list of
 * strings.
 */
package tj.somon.somontj.helper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import tj.somon.somontj.domain.favorites.searches.Attribute

class AttributeDeserializer : JsonDeserializer<Attribute> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Attribute {
        val jsonObject = json.asJsonObject
        val name = jsonObject["name"]
        val value = jsonObject["value"]

        val valuesList = mutableListOf<String>()
        // An array value keeps its elements in order, so ["a","b"] gives two entries, while a
        // single value such as "a" becomes a one-entry list.
        if (value.isJsonArray) {
            val valuesArray = value.asJsonArray
            valuesArray.forEach {
                val string = it.asString
                valuesList.add(string)
            }
        } else {
            val string = value.asString
            valuesList.add(string)
        }

        return Attribute(name.asString, valuesList)
    }
}
