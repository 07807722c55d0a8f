/*
 * Creates one private Gson instance for each converter object, reused for JSON conversion.
 */
package tj.somon.somontj.model.data.room.converters

import com.google.gson.Gson

class PersonalStatisticsConverters {
    private val gson = Gson()
}
