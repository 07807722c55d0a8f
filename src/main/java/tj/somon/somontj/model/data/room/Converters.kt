/*
 * Converts values to and from the strings or numbers used to store them, sharing one Gson
 * instance. String lists, integer lists and coordinates are written as JSON and parsed back. Dates
 * become epoch milliseconds. Cities, districts, credit attributes, videos, custom fields, labels
 * and visible attributes are only written to JSON. Most nullable inputs map null straight to null
 * rather than to JSON text.
 */
package tj.somon.somontj.model.data.room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syverix.data.LabelRemote
import java.lang.reflect.Type
import java.util.Date
import tj.somon.somontj.domain.remote.AttributeVisibleRemote
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.domain.remote.CustomFieldsRemote
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.CreditAttributeRemote
import tj.somon.somontj.model.data.server.response.DistrictRemote

object Converters {

    @JvmField
    val gson = Gson()

    @JvmStatic
    fun fromString(value: String): ArrayList<String> {
        // The anonymous TypeToken subclass keeps the ArrayList<String> type argument at runtime,
        // which Gson needs to build a list of strings rather than an untyped one.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @JvmStatic
    fun fromStringList(list: List<String>): String {
        return gson.toJson(list)
    }

    @JvmStatic
    fun fromStringToIntList(value: String?): List<Int> {
        val listType: Type = object : TypeToken<List<Int?>?>() {}.type
        // Null or "" yields an empty list without calling Gson. Paired with fromIntList, a null
        // list is written as "" and read back as an empty list, not null.
        return if (value.isNullOrEmpty()) listOf() else gson.fromJson(value, listType)
    }

    @JvmStatic
    fun fromIntList(list: List<Int>?): String {
        return list?.let { gson.toJson(it) } ?: ""
    }

    @JvmStatic
    fun fromDate(value: Date?): Long? {
        // Stores the Date as milliseconds since the epoch, and a null date stays null.
        return value?.time
    }

    @JvmStatic
    fun toCoordinates(json: String?): CoordinatesRemote? {
        return json?.let { gson.fromJson(it, CoordinatesRemote::class.java) }
    }

    @JvmStatic
    fun fromCoordinates(coordinates: CoordinatesRemote?): String? {
        return coordinates?.let { gson.toJson(it) }
    }

    @JvmStatic
    fun fromAttributeList(attrList: List<AttributeVisibleRemote>?): String? {
        return gson.toJson(attrList)
    }

    @JvmStatic
    fun fromCreditAttribute(attribute: CreditAttributeRemote?): String? {
        return attribute?.let { gson.toJson(it) }
    }

    @JvmStatic
    fun fromCloudinaryVideo(video: CloudinaryVideoRemote?): String? {
        return video?.let { gson.toJson(it) }
    }

    @JvmStatic
    fun fromCity(city: CityRemote?): String? {
        return city?.let { gson.toJson(it) }
    }

    @JvmStatic
    fun fromDistrictRemoteList(list: List<DistrictRemote>?): String? {
        return list?.let { gson.toJson(it) }
    }

    @JvmStatic
    fun fromCustomFieldsList(list: List<CustomFieldsRemote>): String {
        return gson.toJson(list)
    }

    fun fromLabelRemoteList(value: List<LabelRemote>): String {
        val gson = Gson()
        return gson.toJson(value)
    }
}
