/*
 * Builds a Gson that maps snake_case JSON keys to camelCase fields and decodes Attribute values
 * with AttributeDeserializer; each get() call creates a new instance.
 */
package tj.somon.somontj.toothpick.provider

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import tj.somon.somontj.domain.favorites.searches.Attribute
import tj.somon.somontj.helper.AttributeDeserializer
import javax.inject.Inject
import javax.inject.Provider

class GsonProvider @Inject constructor() : Provider<Gson> {

    override fun get(): Gson {
        // LOWER_CASE_WITH_UNDERSCORES maps a field such as userName to the key user_name, for both
        // reading and writing.
        return GsonBuilder()
            .registerTypeAdapter(
                TypeToken.get(Attribute::class.java).type,
                AttributeDeserializer()
            )
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }
}
